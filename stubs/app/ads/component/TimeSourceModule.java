// Stand-in for the Google Mobile Ads SDK's TimeSource singleton (no registry serves it).
package app.ads.component;

public final class TimeSourceModule
{
    public static final TimeSource INSTANCE = new TimeSource();
}
