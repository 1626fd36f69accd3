// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package ads;

public record ViewTracker(Object... inputs)
{
}
