// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package links;

public record LinkOpener(Object... inputs)
{
}
