// Stand-in for the Google Mobile Ads SDK's internal TimeSource type (no registry serves it).
package app.ads.component;

public final class TimeSource
{
}
