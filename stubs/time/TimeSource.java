// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package time;

public record TimeSource(Object... inputs)
{
}
