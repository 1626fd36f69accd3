// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package mapping;

public record MapModule(Object... inputs)
{
}
