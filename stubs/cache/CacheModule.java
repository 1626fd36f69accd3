// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package cache;

public record CacheModule(Object... inputs)
{
}
