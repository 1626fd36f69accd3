// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package u4;

public record rq0(Object... inputs)
{
}
