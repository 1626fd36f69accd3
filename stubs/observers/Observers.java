// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package observers;

public record Observers(Object... inputs)
{
}
