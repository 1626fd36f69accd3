// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class ActivityTrackerFactory extends GraphFactory
{
    public ActivityTrackerFactory(Object state)
    {
        super(ActivityTracker::new, state);
    }
}
