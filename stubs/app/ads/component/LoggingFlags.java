// Stand-in for the Google Mobile Ads SDK's logging flags (no registry serves it).
package app.ads.component;

public final class LoggingFlags {
    public static final AdFlags verbose = new AdFlags("gads:verbose_logging:enabled", Boolean.FALSE);

    private LoggingFlags() {
    }
}
