// Stand-in for the Google Mobile Ads SDK's event recorder source (no registry serves it): builds a new EventRecorder per get().
package app.ads.component;

public final class EventRecorders
{
    public static final Provider<EventRecorder> PROVIDER = EventRecorder::new;
}
