// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package client;

public record PingListener(Object... inputs)
{
}
