// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package u4;

public record fh0(Object... inputs)
{
}
