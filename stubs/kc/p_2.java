// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package kc;

public record p_2(Object... inputs)
{
}
