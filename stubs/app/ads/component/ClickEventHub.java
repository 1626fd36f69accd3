// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package app.ads.component;

public record ClickEventHub(Object... inputs)
{
}
