// Stand-in for the Google Mobile Ads SDK's abstract ad graph that AppComponent implements (no registry serves it).
// Its providers are what ApplicationComponent reads from the AppComponent it is given: real executors,
// named values holding this component, and plain values where the SDK would supply its own objects.
package app.ads.component;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public abstract class BaseComponent
{
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public final SessionModule requestModule = new SessionModule();
    public final Provider<Executor> executor = () -> AdExecutors.worker;
    public final Provider<ScheduledExecutorService> scheduledExecutor = () -> scheduler;
    public final Provider<RequestInfo> requestInfo = () -> requestModule.requestInfo();
    public final Provider<ReportSender> reportSender = () -> new ReportSender(this);
    public final Provider<time.TimeSource> timeSource = () -> new time.TimeSource(this);
    public final Provider<signals.SignalCollector> signalCollector = () -> new signals.SignalCollector(this);
    public final Provider<SignalSource> signalSource = () -> new SignalSource(this);
    public final Provider eventLogger = () -> new GraphValue(this);
    public final Provider sessionInfo = () -> new GraphValue(this);
    public final Provider taskClock = () -> new GraphValue(this);
    public final Provider trackingClient = () -> new GraphValue(this);
    public final Provider workerPool = () -> new GraphValue(this);
    public final Provider overlayManager = () -> new GraphValue(this);
    public final Provider requestFactory = () -> new GraphValue(this);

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
