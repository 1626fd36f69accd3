// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package handlers;

public record Handlers(Object... inputs)
{
}
