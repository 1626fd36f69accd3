// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package s2;

public record b_2(Object... inputs)
{
}
