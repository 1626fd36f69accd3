// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package v3;

public record b_2(Object... inputs)
{
}
