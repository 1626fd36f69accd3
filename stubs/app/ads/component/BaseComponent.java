// Stand-in for the Google Mobile Ads SDK's abstract ad graph that AppComponent implements (no registry serves it).
package app.ads.component;

public abstract class BaseComponent
{
    public abstract EventBundle buildEventBundle();

    public abstract EventSnapshot buildEventSnapshot();

    public abstract AdPresenter buildComponentState();

    public abstract LoadEventHub getAnalytics();

    public abstract AppEventHub getSessionState();

    public abstract ImpressionEventHub getRouter();

    public abstract VideoEventHub getWorkerState();

    public abstract FailureEventHub getNavigation();

    public abstract EventCoordinator getPermissions();

    public abstract AdAssembler getSettings();
}
