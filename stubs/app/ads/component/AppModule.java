// Stand-in for the Google Mobile Ads SDK's app-level module of its ad graphs (no registry serves it). Every provider can be
// replaced; by default executors are real, each named value holds this module, and the inputs the SDK
// would fill with its own objects are plain values holding this module.
package app.ads.component;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class AppModule
{
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public Provider deviceInfoProvider = () -> new GraphValue(this);
    public Provider settingsSourceProvider = () -> new GraphValue(this);
    public Provider versionInfoProvider = () -> new GraphValue(this);
    public Provider executorProvider = () -> AdExecutors.worker;
    public Provider clockProvider = () -> new GraphValue(this);
    public Provider reportQueueProvider = () -> new GraphValue(this);
    public Provider eventLoggerProvider = () -> new GraphValue(this);
    public Provider adSettingsProvider = () -> new GraphValue(this);
    public Provider requestParamsProvider = () -> new GraphValue(this);
    public Provider resultCacheProvider = () -> new GraphValue(this);
    public Provider analyticsProvider = () -> new GraphValue(this);
    public Provider contentViewBuilderProvider = () -> new GraphValue(this);
    public Provider preferencesProvider = () -> new GraphValue(this);
    public Provider<RuntimeFlags> runtimeFlagsProvider = () -> new RuntimeFlags(this);
    public InstanceSource<ScheduledExecutorService> scheduledExecutorProvider = () -> scheduler;
    public InstanceSource<TaskScheduler> taskSchedulerProvider = () -> new TaskScheduler(this);
    public InstanceSource<SdkSettings> sdkSettingsProvider = () -> new SdkSettings(this);
    public InstanceSource<ReportingConfig> reportingConfigProvider = () -> new ReportingConfig(this);
    public InstanceSource<RequestContext> requestContextProvider = () -> new RequestContext(this);
    public InstanceSource<Executor> backgroundExecutorProvider = () -> AdExecutors.worker;
    public InstanceSource<time.TimeSource> timeSourceProvider = () -> new time.TimeSource(this);
    public InstanceSource<EventRecorder> eventRecorderProvider = () -> new EventRecorder(this);
    public InstanceSource<ListeningExecutor> listeningExecutorProvider = () -> AdExecutors.worker::execute;
    public InstanceSource<ads.ViewTracker> viewTrackerProvider = () -> new ads.ViewTracker(this);
    public InstanceSource<UrlPinger> pingerProvider = () -> new UrlPinger(this);
    public InstanceSource<TraceLogger> traceLoggerProvider = () -> new TraceLogger(this);
    public InstanceSource<PerformanceMonitor> performanceMonitorProvider = () -> new PerformanceMonitor(this);
    public InstanceSource<ContentCache> contentCacheProvider = () -> new ContentCache(this);
    public InstanceSource<signals.SignalCollector> signalCollectorProvider = () -> new signals.SignalCollector(this);
    public InstanceSource<ResponseParser> responseParserProvider = () -> new ResponseParser(this);
}
