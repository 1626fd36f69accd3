// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package w3;

public record l_2(Object... inputs)
{
}
