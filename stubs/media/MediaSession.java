// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package media;

public record MediaSession(Object... inputs)
{
}
