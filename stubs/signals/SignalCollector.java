// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package signals;

public record SignalCollector(Object... inputs)
{
}
