// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package overlay;

public record OverlayListener(Object... inputs)
{
}
