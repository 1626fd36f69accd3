// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package view;

public record ViewModule(Object... inputs)
{
}
