// Stand-in for a Google Mobile Ads SDK graph value its code leaves unnamed (no registry serves it):
// like every value the graphs build, it keeps the inputs it was built from.
package app.ads.component;

public record GraphValue(Object... inputs)
{
}
