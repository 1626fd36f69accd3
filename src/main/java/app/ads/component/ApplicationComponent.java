/*
 * Builds the dependency graph for one ad component from four modules: app, data, UI and activity.
 * The constructor creates providers in dependency order, and most generic factories are wrapped in
 * CachingProvider. For each event kind, single-entry providers and whole-set providers go into a
 * ProviderSetFactory, and that set factory feeds an emitter provider. The overridden getters and
 * createScreen call get() on those providers, or read module fields directly, to build a Renderer,
 * Snapshot, Screen or emitter. createBindings assembles the ad listener set by hand each time it
 * is called.
 */
package app.ads.component;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Every field is final and assigned once in the constructor, so the provider graph cannot be
 * rewired after construction; later methods only call get() on it or read module fields.
 */
public final class ApplicationComponent extends ApplicationComponentBase
{
    public final AppComponent appModule;
    public final DataComponent dataModule;
    /**
     * Built here with 8 rather than passed in; shared by ClickEntryFactory for dataSourceProvider
     * and by ListenerModuleFactory for modelAdEntryProvider and reporterOverlayEntryProvider.
     */
    public final ListenerSetModule setFactory;
    public final ActivityModule activityModule;
    public final UiModule uiModule;
    public final cache.CacheModule cacheFactory;
    public final mapping.MapModule mapFactory;
    /**
     * Assigned unwrapped and passed to many factories below. createScreen and createBindings
     * bypass it and read uiModule.adModel directly.
     */
    public final Provider<AdModel> modelFactory;
    /**
     * Raw Provider combining the data context, the ad model and session info; it feeds
     * dataSourceProvider and modelAdEntryProvider.
     */
    public final Provider contextProvider;
    public final Provider<ListenerEntry<ClickListener>> dataSourceProvider;
    public final Provider<SignalStore> signalStoreProvider;
    public final Provider<JSONObject> jsonProvider;
    public final Provider<AdResponse> uiStateProvider;
    public final Provider<ResponseHandler> responseHandlerProvider;
    public final Provider<ResponseMonitor> responseMonitorProvider;
    public final Provider<ResponseProcessor> responseProcessorProvider;
    public final Provider<Set<ListenerEntry<ClickListener>>> clickListenersProvider;
    public final Provider<ActivityState> activityStateProvider;
    public final Provider<ActivityTracker> activityTrackerProvider;
    public final Provider<ListenerEntry<ClickListener>> clickEntryProvider;
    public final Provider<Set<ListenerEntry<ClickListener>>> clickListenerSetFactory;
    public final Provider<ClickEmitter> clickEmitterProvider;
    public final Provider<EventRecorder> eventRecorderProvider;
    public final Provider<ListenerEntry<ImpressionListener>> impressionEntryProvider;
    public final Provider<RequestSettings> requestSettingsProvider;
    public final Provider<AdUnitInfo> adUnitInfoProvider;
    public final Provider<AdMonitor> adMonitorProvider;
    public final Provider<View> viewProvider;
    public final Provider<AdController> adControllerProvider;
    public final Provider<ListenerEntry<ImpressionListener>> controllerImpressionEntryProvider;
    public final Provider<Set<ListenerEntry<ImpressionListener>>> impressionListenerSetFactory;
    public final Provider<ImpressionEmitter> impressionEmitterProvider;
    public final Provider<ClickTracker> clickTrackerProvider;
    public final Provider<ReportTracker> reportTrackerProvider;
    public final Provider<ListenerEntry<LoadListener>> trackerLoadEntryProvider;
    public final Provider<ListenerEntry<LoadListener>> recorderLoadEntryProvider;
    public final Provider<ListenerEntry<LoadListener>> controllerLoadEntryProvider;
    public final Provider<Set<ListenerEntry<LoadListener>>> loadListenerSetFactory;
    public final Provider<LoadEmitter> loadEmitterProvider;
    public final Provider<AdStatusTracker> adStatusTrackerProvider;
    public final Provider<ListenerEntry<LifecycleListener>> activityLifecycleEntryProvider;
    public final Provider<ListenerEntry<LifecycleListener>> trackerLifecycleEntryProvider;
    public final Provider<ListenerEntry<LifecycleListener>> recorderLifecycleEntryProvider;
    public final Provider<ListenerEntry<CloseListener>> recorderCloseEntryProvider;
    public final Provider<Set<ListenerEntry<CloseListener>>> closeListenerSetFactory;
    public final Provider<CloseEmitter> closeEmitterProvider;
    public final Provider<ListenerEntry<LifecycleListener>> closeLifecycleEntryProvider;
    public final Provider<ListenerEntry<LifecycleListener>> controllerLifecycleEntryProvider;
    public final Provider<Set<ListenerEntry<LifecycleListener>>> responseLifecycleEntriesProvider;
    public final Provider<Set<ListenerEntry<LifecycleListener>>> lifecycleListenerSetFactory;
    public final Provider<LifecycleEmitter> lifecycleEmitterProvider;
    public final Provider<RewardListener> rewardListenerProvider;
    public final Provider<ListenerEntry<RewardListener>> rewardEntryProvider;
    public final Provider<Set<ListenerEntry<RewardListener>>> rewardListenerSetFactory;
    public final Provider<RewardEmitter> rewardEmitterProvider;
    public final Provider<ListenerEntry<ResumeListener>> resumeEntryProvider;
    public final Provider<Set<ListenerEntry<ResumeListener>>> resumeListenerSetFactory;
    public final Provider<ResumeEmitter> resumeEmitterProvider;
    public final Provider<ListenerEntry<OpenListener>> recorderOpenEntryProvider;
    public final Provider<ListenerEntry<OpenListener>> closeOpenEntryProvider;
    public final Provider<Set<ListenerEntry<OpenListener>>> openListenerSetFactory;
    public final Provider<OpenEmitter> openEmitterProvider;
    public final Provider<AdStateMonitor> adStateMonitorProvider;
    public final Provider<ListenerEntry<AdListener>> modelAdEntryProvider;
    public final Provider<ImpressionReporter> impressionReporterProvider;
    public final Provider<ListenerEntry<overlay.OverlayListener>> reporterOverlayEntryProvider;
    public final Provider<ListenerEntry<overlay.OverlayListener>> recorderOverlayEntryProvider;
    public final Provider<Set<ListenerEntry<overlay.OverlayListener>>> overlayListenerSetFactory;
    public final Provider<OverlayEmitter> overlayEmitterProvider;
    public final Provider<Set<ListenerEntry<playback.PlaybackController.Callback>>> playbackCallbackSetFactory;
    public final Provider<PlaybackEmitter> playbackEmitterProvider;
    public final Provider<ListenerEntry<PaidEventListener>> paidEventEntryProvider;
    public final Provider<Set<ListenerEntry<PaidEventListener>>> paidEventListenerSetFactory;
    public final Provider<PaidEventEmitter> paidEventEmitterProvider;
    public final Provider<ListenerEntry<ShowListener>> recorderShowEntryProvider;
    public final Provider<ListenerEntry<ShowListener>> controllerShowEntryProvider;
    public final Provider<Set<ListenerEntry<ShowListener>>> showListenerSetFactory;
    /**
     * Assigned straight from ShowEmitterFactory without the CachingProvider wrapping most emitter
     * providers get; failureEmitterProvider takes it as its first input.
     */
    public final Provider<ShowEmitter> showEmitterProvider;
    public final Provider<ListenerEntry<FailureListener>> failureEntryProvider;
    public final Provider<Set<ListenerEntry<FailureListener>>> failureListenerSetFactory;
    public final Provider<FailureEmitter> failureEmitterProvider;
    public final Provider<Set<ListenerEntry<AdListener>>> stateAdEntriesProvider;
    public final Provider<ListenerEntry<AdListener>> statusAdEntryProvider;
    public final Provider<ListenerEntry<AdListener>> contextAdEntryProvider;
    public final Provider<ListenerEntry<AdListener>> controllerAdEntryProvider;
    public final Provider<Set<ListenerEntry<AdListener>>> adListenerSetFactory;
    /**
     * Built by ActivityListenerFactory over adListenerSetFactory. getRenderer, createSnapshot and
     * createScreen do not read it; they call createBindings, which builds its own ad listener set.
     */
    public final Provider<AdEmitter> adEmitterProvider;
    public final Provider<String> adUnitIdProvider;
    public final Provider<AdMetadata> adMetadataProvider;
    public final Provider<Set<ListenerEntry<MetadataListener>>> metadataListenerSetFactory;
    public final Provider<MetadataEmitter> metadataEmitterProvider;
    public final Provider<AdBindings> bindingsProvider;
    public final Provider<ActivityHost> activityHostProvider;
    public final Provider<ActivityRenderer> activityRendererProvider;
    /**
     * Created empty and bound later in the constructor through DelegateProvider.setDelegate,
     * because the screen factories that receive it must exist before its own factory can be built.
     */
    public final Provider<ScreenLoader> screenLoaderProvider;
    /**
     * Raw Provider produced by ScreenFactory; screenProvider wraps it together with
     * activityModule.
     */
    public final Provider rendererProvider;
    public final Provider<Screen> screenProvider;
    public final Provider<Set<ListenerEntry<AppEventListener>>> activityAppEventEntriesProvider;
    public final Provider<ClickHandler> clickHandlerProvider;
    public final Provider<ClickDispatcher> clickDispatcherProvider;
    public final Provider<ListenerEntry<AppEventListener>> dispatcherAppEventEntryProvider;
    public final Provider<Set<ListenerEntry<AppEventListener>>> responseAppEventEntriesProvider;
    public final Provider<Set<ListenerEntry<AppEventListener>>> appEventListenerSetFactory;
    public final Provider<AppEventEmitter> appEventEmitterProvider;
    public final Provider<SignalBundle> signalBundleProvider;
    public final Provider<media.MediaSession> mediaSessionProvider;
    public final Provider<ListenerEntry<VisibilityListener>> visibilityEntryProvider;
    public final Provider<Set<ListenerEntry<VisibilityListener>>> visibilityListenerSetFactory;
    public final Provider<VisibilityEmitter> visibilityEmitterProvider;
    public final Provider<AdPresenter> presenterProvider;

    /**
     * Builds every provider in an order where each one exists before any factory that receives it,
     * since factories take provider references when constructed. Modules are stored first because
     * later factories read their fields. The constructor calls get() on no provider, so building
     * the component creates the graph without producing any graph object.
     */
    public ApplicationComponent(AppComponent appModule, DataComponent dataModule, UiModule uiModule, ActivityModule activityModule)
    {
        this.appModule = appModule;
        this.dataModule = dataModule;
        this.setFactory = new ListenerSetModule(8);
        // Local only: its single use is the ClickEntryFactory that builds clickEntryProvider, so
        // it is not kept as a field.
        EventModule eventModule = new EventModule(5);
        this.activityModule = activityModule;
        this.uiModule = uiModule;
        cacheFactory = new cache.CacheModule(10);
        mapFactory = new mapping.MapModule(4);
        // Not wrapped, unlike most factories below. Every factory that needs the ad model receives
        // this same instance.
        modelFactory = new AdModelFactory(uiModule);

        // Each factory is wrapped in a caching provider unless it already is one.
        Provider contextFactory = new inject.TernaryFactory(dataModule.context, modelFactory, appModule.sessionInfo, 18);
        // The same test-and-wrap pattern repeats for most factories: wrap in CachingProvider
        // unless the factory already is one, so no provider is wrapped twice.
        contextProvider = !(contextFactory instanceof CachingProvider) ? new CachingProvider<>(contextFactory) : contextFactory;
        Provider dataSourceFactory = new ClickEntryFactory(this.setFactory, contextProvider);
        this.dataSourceProvider = !(dataSourceFactory instanceof CachingProvider) ? new CachingProvider<>(dataSourceFactory) : dataSourceFactory;
        UnaryFactory signalStoreFactory = new UnaryFactory(appModule.signalSource, 11);
        // The cast to Object lets the instanceof test compile whatever the declared type of the
        // local factory is. The double cast through raw Provider then narrows the result to the
        // field's generic type.
        this.signalStoreProvider = (Object) signalStoreFactory instanceof CachingProvider ? (Provider<SignalStore>) (Provider) signalStoreFactory : new CachingProvider<>(signalStoreFactory);
        UnaryFactory jsonFactory = new UnaryFactory(modelFactory, 12);
        this.jsonProvider = (Object) jsonFactory instanceof CachingProvider ? (Provider<JSONObject>) (Provider) jsonFactory : new CachingProvider<>(jsonFactory);
        ResponseParser responseParser = ResponseParsers.DEFAULT;
        // Reads jsonProvider, so jsonProvider must be assigned on the line above before this runs;
        // uiStateProvider then feeds both the response handler and the response monitor.
        Provider uiStateFactory = new QuaternaryFactory(modelFactory, appModule.requestInfo, this.jsonProvider, responseParser, 0);
        uiStateProvider = !(uiStateFactory instanceof CachingProvider) ? new CachingProvider<>(uiStateFactory) : uiStateFactory;
        BinaryFactory responseHandlerFactory = new BinaryFactory(dataModule.appContext, uiStateProvider, 1);
        responseHandlerProvider = (Object) responseHandlerFactory instanceof CachingProvider ? (Provider<ResponseHandler>) (Provider) responseHandlerFactory : new CachingProvider<>(responseHandlerFactory);
        ResponseFilter responseFilter = ResponseFilters.DEFAULT;
        Provider responseMonitorFactory = new inject.TernaryFactory(uiStateProvider, this.signalStoreProvider, responseFilter, 4);
        this.responseMonitorProvider = !(responseMonitorFactory instanceof CachingProvider) ? new CachingProvider<>(responseMonitorFactory) : responseMonitorFactory;
        // Combines the signal store, response handler, executor, response monitor and task clock.
        // This processor is later paired with the scheduler and jsonProvider three times, with
        // trailing numbers 6, 5 and 7, to give the click listener set, the lifecycle entry set and
        // the app-event entry set.
        Provider responseProcessorFactory = new QuinaryFactory(this.signalStoreProvider, responseHandlerProvider, appModule.executor, this.responseMonitorProvider, appModule.taskClock, 1);
        responseProcessorProvider = !(responseProcessorFactory instanceof CachingProvider) ? new CachingProvider<>(responseProcessorFactory) : responseProcessorFactory;
        // One shared scheduler instance; every factory below that adapts a component into a
        // listener entry receives this same value.
        ListenerScheduler scheduler = ListenerSchedulers.DEFAULT;
        Provider clickListenersFactory = new inject.TernaryFactory(responseProcessorProvider, scheduler, this.jsonProvider, 6);
        this.clickListenersProvider = !(clickListenersFactory instanceof CachingProvider) ? new CachingProvider<>(clickListenersFactory) : clickListenersFactory;
        // These two providers and clickEntryProvider are assigned without the CachingProvider
        // wrapping.
        this.activityStateProvider = new ActivityStateFactory(activityModule);
        this.activityTrackerProvider = new ActivityTrackerFactory(this.activityStateProvider);
        // Only user of eventModule; the chain is eventModule and activityStateProvider, through
        // activityTrackerProvider, to the click entry.
        clickEntryProvider = (Provider<ListenerEntry<ClickListener>>) (Provider) new ClickEntryFactory(eventModule, this.activityTrackerProvider);

        // Set factories take single-entry providers first, then providers of whole sets.
        ArrayList clickEntries = new ArrayList<>(2);
        // Click set contributions: two single entries (dataSourceProvider, clickEntryProvider) and
        // three sets (base, extra, clickListenersProvider). The add calls interleave, but each
        // list receives only its own kind, as the ProviderSetFactory argument order requires.
        ArrayList clickSets = new ArrayList<>(3);
        clickSets.add(dataModule.baseClickListeners);
        clickSets.add(dataModule.extraClickListeners);
        clickEntries.add(this.dataSourceProvider);
        clickSets.add(this.clickListenersProvider);
        clickEntries.add(clickEntryProvider);
        clickListenerSetFactory = new ProviderSetFactory<>(clickEntries, clickSets);
        // The click emitter wraps the merged click set; getClickEmitter and createScreen both
        // obtain their emitter from this provider.
        Provider clickEmitterFactory = new UnaryFactory(clickListenerSetFactory, 19);
        clickEmitterProvider = !(clickEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(clickEmitterFactory) : clickEmitterFactory;
        Provider eventRecorderSource = EventRecorders.PROVIDER;
        // Wraps the shared EventRecorders.PROVIDER once. This single eventRecorderProvider then
        // feeds the impression, load, lifecycle, close, resume, open, overlay and show recorder
        // entries, the bindings factory and createScreen.
        this.eventRecorderProvider = !(eventRecorderSource instanceof CachingProvider) ? new CachingProvider<>(eventRecorderSource) : eventRecorderSource;
        Provider impressionEntryFactory = new PairFactory(this.eventRecorderProvider, appModule.executor, 8);
        this.impressionEntryProvider = !(impressionEntryFactory instanceof CachingProvider) ? new CachingProvider<>(impressionEntryFactory) : impressionEntryFactory;
        requestSettingsProvider = new RequestSettingsFactory(uiModule);
        this.adUnitInfoProvider = new AdUnitInfoFactory(uiModule);
        QuaternaryFactory adMonitorFactory = new QuaternaryFactory(appModule.reportSender, appModule.eventLogger, modelFactory, this.adUnitInfoProvider, 28);
        adMonitorProvider = (Object) adMonitorFactory instanceof CachingProvider ? (Provider<AdMonitor>) (Provider) adMonitorFactory : new CachingProvider<>(adMonitorFactory);
        viewProvider = new ActivityViewFactory(activityModule);
        // The controller takes twelve dependencies plus a trailing 0 and must exist before the
        // controller-based entries built from it below.
        Provider adControllerFactory = new AdControllerFactory(dataModule.appContext, scheduler, appModule.executor, appModule.scheduledExecutor, requestSettingsProvider, modelFactory, dataModule.loaderState, adMonitorProvider, viewProvider, appModule.workerPool, dataModule.interactionTracker, appModule.overlayManager, 0);
        adControllerProvider = !(adControllerFactory instanceof CachingProvider) ? new CachingProvider<>(adControllerFactory) : adControllerFactory;
        // The controller is adapted into listener entries for five event kinds: impression here,
        // then load, lifecycle, show and ad, each through a BinaryFactory or PairFactory paired
        // with the scheduler.
        controllerImpressionEntryProvider = (Provider<ListenerEntry<ImpressionListener>>) (Provider) new BinaryFactory(adControllerProvider, scheduler, 4);

        // Impression set: three single entries (the data module's listener, the recorder entry,
        // the controller entry) and two data-module sets. Each list's capacity matches the number
        // of providers added.
        ArrayList impressionEntries = new ArrayList<>(3);
        ArrayList impressionSets = new ArrayList<>(2);
        impressionEntries.add(dataModule.impressionListener);
        impressionSets.add(dataModule.baseImpressionListeners);
        impressionSets.add(dataModule.extraImpressionListeners);
        impressionEntries.add(this.impressionEntryProvider);
        impressionEntries.add(controllerImpressionEntryProvider);
        impressionListenerSetFactory = new ProviderSetFactory<>(impressionEntries, impressionSets);
        Provider impressionEmitterFactory = new UnaryFactory(impressionListenerSetFactory, 20);
        impressionEmitterProvider = !(impressionEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(impressionEmitterFactory) : impressionEmitterFactory;
        Provider clickTrackerFactory = new ClickTrackerFactory(dataModule.appContext, appModule.requestFactory, appModule.trackingClient, requestSettingsProvider, modelFactory, appModule.reportSender, 1);
        clickTrackerProvider = !(clickTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(clickTrackerFactory) : clickTrackerFactory;
        Provider reportTrackerFactory = new ReportTrackerFactory(dataModule.appContext, appModule.requestFactory, requestSettingsProvider, modelFactory, appModule.reportSender, appModule.timeSource, dataModule.requestId, 2);
        reportTrackerProvider = !(reportTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(reportTrackerFactory) : reportTrackerFactory;
        // The same three inputs (click tracker, scheduler, report tracker) are used with trailing
        // numbers 15, 16, 14 and 13. Those four results are stored as the load, lifecycle,
        // paid-event and failure entries, and only the trailing number differs between them.
        Provider trackerLoadEntryFactory = new inject.TernaryFactory(clickTrackerProvider, scheduler, reportTrackerProvider, 15);
        trackerLoadEntryProvider = !(trackerLoadEntryFactory instanceof CachingProvider) ? new CachingProvider<>(trackerLoadEntryFactory) : trackerLoadEntryFactory;
        // Local alias of the same provider, used by several recorder entry factories below.
        Provider<EventRecorder> eventRecorder = this.eventRecorderProvider;
        Provider recorderLoadEntryFactory = new BinaryFactory(eventRecorder, appModule.executor, 6);
        recorderLoadEntryProvider = !(recorderLoadEntryFactory instanceof CachingProvider) ? new CachingProvider<>(recorderLoadEntryFactory) : recorderLoadEntryFactory;
        // Controller load entry: the second of the five controller-based entries, after the
        // impression entry.
        controllerLoadEntryProvider = (Provider<ListenerEntry<LoadListener>>) (Provider) new PairFactory(adControllerProvider, scheduler, 5);

        // Load set: five single entries (two from the data module, the tracker, recorder and
        // controller entries) and two data-module sets.
        ArrayList loadEntries = new ArrayList<>(5);
        ArrayList loadSets = new ArrayList<>(2);
        loadEntries.add(dataModule.loadListener);
        loadEntries.add(dataModule.loadTracker);
        loadSets.add(dataModule.baseLoadListeners);
        loadSets.add(dataModule.extraLoadListeners);
        loadEntries.add(trackerLoadEntryProvider);
        loadEntries.add(recorderLoadEntryProvider);
        loadEntries.add(controllerLoadEntryProvider);
        loadListenerSetFactory = new ProviderSetFactory<>(loadEntries, loadSets);
        Provider loadEmitterFactory = new UnaryFactory(loadListenerSetFactory, 17);
        loadEmitterProvider = !(loadEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(loadEmitterFactory) : loadEmitterFactory;
        // adStatusTrackerProvider depends on the activity state provider built earlier; it feeds
        // the activity lifecycle entry here and the status ad entry later.
        Provider adStatusTrackerFactory = new QuaternaryFactory(this.dataModule.appContext, this.activityStateProvider, modelFactory, this.appModule.requestInfo, 3);
        adStatusTrackerProvider = !(adStatusTrackerFactory instanceof CachingProvider) ? new CachingProvider<>(adStatusTrackerFactory) : adStatusTrackerFactory;
        // ActivityListenerFactory is used with 1 here, with 0 for adEmitterProvider and with 2 for
        // activityAppEventEntriesProvider; each result is cast to the type of the field it fills.
        activityLifecycleEntryProvider = (Provider<ListenerEntry<LifecycleListener>>) (Provider) new ActivityListenerFactory(activityModule, adStatusTrackerProvider, 1);
        Provider trackerLifecycleEntryFactory = new inject.TernaryFactory(clickTrackerProvider, scheduler, reportTrackerProvider, 16);
        trackerLifecycleEntryProvider = !(trackerLifecycleEntryFactory instanceof CachingProvider) ? new CachingProvider<>(trackerLifecycleEntryFactory) : trackerLifecycleEntryFactory;
        Provider recorderLifecycleEntryFactory = new PairFactory(eventRecorder, this.appModule.executor, 9);
        recorderLifecycleEntryProvider = !(recorderLifecycleEntryFactory instanceof CachingProvider) ? new CachingProvider<>(recorderLifecycleEntryFactory) : recorderLifecycleEntryFactory;
        Provider recorderCloseEntryFactory = new PairFactory(eventRecorder, this.appModule.executor, 11);
        recorderCloseEntryProvider = !(recorderCloseEntryFactory instanceof CachingProvider) ? new CachingProvider<>(recorderCloseEntryFactory) : recorderCloseEntryFactory;

        // Close set: the recorder close entry plus the data module's close listeners.
        ArrayList closeEntries = new ArrayList<>(1);
        ArrayList closeSets = new ArrayList<>(1);
        closeSets.add(this.dataModule.closeListeners);
        closeEntries.add(recorderCloseEntryProvider);
        closeListenerSetFactory = new ProviderSetFactory<>(closeEntries, closeSets);
        // The close emitter takes the close set and the ad model. It is then adapted, with the
        // scheduler, into a lifecycle entry and an open entry, so it must be built before both the
        // lifecycle set and the open set.
        Provider closeEmitterFactory = new BinaryFactory(closeListenerSetFactory, modelFactory, 10);
        closeEmitterProvider = !(closeEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(closeEmitterFactory) : closeEmitterFactory;
        closeLifecycleEntryProvider = (Provider<ListenerEntry<LifecycleListener>>) (Provider) new BinaryFactory(closeEmitterProvider, scheduler, 2);
        controllerLifecycleEntryProvider = (Provider<ListenerEntry<LifecycleListener>>) (Provider) new BinaryFactory(adControllerProvider, scheduler, 5);
        // Local alias kept for the status ad entry built further down.
        Provider<AdStatusTracker> adStatusTracker = adStatusTrackerProvider;
        Provider responseLifecycleEntriesFactory = new inject.TernaryFactory(responseProcessorProvider, scheduler, this.jsonProvider, 5);
        responseLifecycleEntriesProvider = !(responseLifecycleEntriesFactory instanceof CachingProvider) ? new CachingProvider<>(responseLifecycleEntriesFactory) : responseLifecycleEntriesFactory;

        // Lifecycle is the largest merge: seven single entries (two from the data module, then
        // activity, tracker, recorder, close and controller entries) and three sets, the last
        // being the response processor's lifecycle entries.
        ArrayList lifecycleEntries = new ArrayList<>(7);
        ArrayList lifecycleSets = new ArrayList<>(3);
        lifecycleEntries.add(this.dataModule.lifecycleListener);
        lifecycleEntries.add(this.dataModule.lifecycleTracker);
        lifecycleSets.add(this.dataModule.baseLifecycleListeners);
        lifecycleSets.add(this.dataModule.extraLifecycleListeners);
        lifecycleEntries.add(activityLifecycleEntryProvider);
        lifecycleEntries.add(trackerLifecycleEntryProvider);
        lifecycleEntries.add(recorderLifecycleEntryProvider);
        lifecycleEntries.add(closeLifecycleEntryProvider);
        lifecycleEntries.add(controllerLifecycleEntryProvider);
        lifecycleSets.add(responseLifecycleEntriesProvider);
        lifecycleListenerSetFactory = new ProviderSetFactory<>(lifecycleEntries, lifecycleSets);
        Provider lifecycleEmitterFactory = new UnaryFactory(lifecycleListenerSetFactory, 18);
        lifecycleEmitterProvider = !(lifecycleEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(lifecycleEmitterFactory) : lifecycleEmitterFactory;
        // The reward listener is built from the ad model and the event logger, then adapted into
        // an entry with the scheduler.
        Provider rewardListenerFactory = new PairFactory(modelFactory, this.appModule.eventLogger, 12);
        rewardListenerProvider = !(rewardListenerFactory instanceof CachingProvider) ? new CachingProvider<>(rewardListenerFactory) : rewardListenerFactory;
        rewardEntryProvider = (Provider<ListenerEntry<RewardListener>>) (Provider) new BinaryFactory(rewardListenerProvider, scheduler, 3);

        ArrayList rewardEntries = new ArrayList<>(1);
        ArrayList rewardSets = new ArrayList<>(1);
        rewardSets.add(this.dataModule.rewardListeners);
        rewardEntries.add(rewardEntryProvider);
        rewardListenerSetFactory = new ProviderSetFactory<>(rewardEntries, rewardSets);
        // Reward and resume emitters come from EmitterFactory with 1 and 0 rather than the
        // UnaryFactory used by most other emitters.
        Provider rewardEmitterFactory = new EmitterFactory(rewardListenerSetFactory, 1);
        rewardEmitterProvider = !(rewardEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(rewardEmitterFactory) : rewardEmitterFactory;
        Provider resumeEntryFactory = new BinaryFactory(eventRecorder, this.appModule.executor, 9);
        resumeEntryProvider = !(resumeEntryFactory instanceof CachingProvider) ? new CachingProvider<>(resumeEntryFactory) : resumeEntryFactory;

        // Resume set: the recorder resume entry plus the data module's resume listeners.
        ArrayList resumeEntries = new ArrayList<>(1);
        ArrayList resumeSets = new ArrayList<>(1);
        resumeSets.add(this.dataModule.resumeListeners);
        resumeEntries.add(resumeEntryProvider);
        resumeListenerSetFactory = new ProviderSetFactory<>(resumeEntries, resumeSets);
        Provider resumeEmitterFactory = new EmitterFactory(resumeListenerSetFactory, 0);
        resumeEmitterProvider = !(resumeEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(resumeEmitterFactory) : resumeEmitterFactory;
        Provider recorderOpenEntryFactory = new BinaryFactory(eventRecorder, this.appModule.executor, 8);
        recorderOpenEntryProvider = !(recorderOpenEntryFactory instanceof CachingProvider) ? new CachingProvider<>(recorderOpenEntryFactory) : recorderOpenEntryFactory;
        closeOpenEntryProvider = (Provider<ListenerEntry<OpenListener>>) (Provider) new PairFactory(closeEmitterProvider, scheduler, 3);

        // Open set: the recorder open entry, the close-emitter open entry and the data module's
        // open listeners.
        ArrayList openEntries = new ArrayList<>(2);
        ArrayList openSets = new ArrayList<>(1);
        openSets.add(this.dataModule.openListeners);
        openEntries.add(recorderOpenEntryProvider);
        openEntries.add(closeOpenEntryProvider);
        openListenerSetFactory = new ProviderSetFactory<>(openEntries, openSets);
        Provider openEmitterFactory = new UnaryFactory(openListenerSetFactory, 23);
        this.openEmitterProvider = !(openEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(openEmitterFactory) : openEmitterFactory;
        // Reads lifecycleEmitterProvider and openEmitterProvider, so both sets must be complete
        // before this line. The resulting monitor feeds the ad entry set, the activity app-event
        // entries and createBindings.
        Provider adStateMonitorFactory = new inject.TernaryFactory(modelFactory, lifecycleEmitterProvider, this.openEmitterProvider, 11);
        this.adStateMonitorProvider = !(adStateMonitorFactory instanceof CachingProvider) ? new CachingProvider<>(adStateMonitorFactory) : adStateMonitorFactory;
        Provider modelAdEntryFactory = new ListenerModuleFactory(this.setFactory, contextProvider, 1);
        modelAdEntryProvider = !(modelAdEntryFactory instanceof CachingProvider) ? new CachingProvider<>(modelAdEntryFactory) : modelAdEntryFactory;
        // Chain built on the impression emitter: the impression reporter wraps it, and an overlay
        // entry is then built on the reporter, so overlay entries depend on the impression graph
        // built earlier.
        Provider impressionReporterFactory = new UnaryFactory(impressionEmitterProvider, 15);
        impressionReporterProvider = !(impressionReporterFactory instanceof CachingProvider) ? new CachingProvider<>(impressionReporterFactory) : impressionReporterFactory;
        reporterOverlayEntryProvider = new ListenerModuleFactory(this.setFactory, impressionReporterProvider, 0);
        Provider recorderOverlayEntryFactory = new PairFactory(this.eventRecorderProvider, this.appModule.executor, 10);
        recorderOverlayEntryProvider = !(recorderOverlayEntryFactory instanceof CachingProvider) ? new CachingProvider<>(recorderOverlayEntryFactory) : recorderOverlayEntryFactory;

        // Overlay set: the reporter entry, the recorder entry and the data module's overlay
        // listeners.
        ArrayList overlayEntries = new ArrayList<>(2);
        ArrayList overlaySets = new ArrayList<>(1);
        overlaySets.add(this.dataModule.overlayListeners);
        overlayEntries.add(reporterOverlayEntryProvider);
        overlayEntries.add(recorderOverlayEntryProvider);
        this.overlayListenerSetFactory = new ProviderSetFactory<>(overlayEntries, overlaySets);
        Provider overlayEmitterFactory = new UnaryFactory(this.overlayListenerSetFactory, 24);
        this.overlayEmitterProvider = !(overlayEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(overlayEmitterFactory) : overlayEmitterFactory;

        // Playback has no single entries: an empty list is passed, and only the data module's
        // callback set contributes.
        List playbackEntries = Collections.emptyList();
        ArrayList playbackSets = new ArrayList<>(1);
        playbackSets.add(this.dataModule.playbackCallbacks);
        this.playbackCallbackSetFactory = new ProviderSetFactory<>(playbackEntries, playbackSets);
        Provider playbackEmitterFactory = new PlaybackEmitterFactory(this.playbackCallbackSetFactory);
        playbackEmitterProvider = !(playbackEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(playbackEmitterFactory) : playbackEmitterFactory;
        Provider paidEventEntryFactory = new inject.TernaryFactory(clickTrackerProvider, scheduler, reportTrackerProvider, 14);
        paidEventEntryProvider = !(paidEventEntryFactory instanceof CachingProvider) ? new CachingProvider<>(paidEventEntryFactory) : paidEventEntryFactory;

        ArrayList paidEventEntries = new ArrayList<>(1);
        // The reverse case: paid events have one single entry and no set providers.
        List paidEventSets = Collections.emptyList();
        paidEventEntries.add(paidEventEntryProvider);
        paidEventListenerSetFactory = new ProviderSetFactory<>(paidEventEntries, paidEventSets);
        Provider paidEventEmitterFactory = new UnaryFactory(paidEventListenerSetFactory, 26);
        paidEventEmitterProvider = !(paidEventEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(paidEventEmitterFactory) : paidEventEmitterFactory;
        Provider recorderShowEntryFactory = new BinaryFactory(this.eventRecorderProvider, this.appModule.executor, 7);
        recorderShowEntryProvider = !(recorderShowEntryFactory instanceof CachingProvider) ? new CachingProvider<>(recorderShowEntryFactory) : recorderShowEntryFactory;
        controllerShowEntryProvider = (Provider<ListenerEntry<ShowListener>>) (Provider) new PairFactory(adControllerProvider, scheduler, 6);

        ArrayList showEntries = new ArrayList<>(2);
        ArrayList showSets = new ArrayList<>(1);
        showSets.add(this.dataModule.showListeners);
        showEntries.add(recorderShowEntryProvider);
        showEntries.add(controllerShowEntryProvider);
        showListenerSetFactory = new ProviderSetFactory<>(showEntries, showSets);
        // The show emitter must exist before the failure emitter, which takes it as a dependency
        // together with the failure set, the scheduler and the scheduled executor.
        showEmitterProvider = new ShowEmitterFactory(showListenerSetFactory);
        Provider failureEntryFactory = new inject.TernaryFactory(clickTrackerProvider, scheduler, reportTrackerProvider, 13);
        failureEntryProvider = !(failureEntryFactory instanceof CachingProvider) ? new CachingProvider<>(failureEntryFactory) : failureEntryFactory;

        ArrayList failureEntries = new ArrayList<>(1);
        // Failure events, like paid events, have one single entry and no set providers.
        List failureSets = Collections.emptyList();
        failureEntries.add(failureEntryProvider);
        failureListenerSetFactory = new ProviderSetFactory<>(failureEntries, failureSets);
        Provider failureEmitterFactory = new QuaternaryFactory(showEmitterProvider, failureListenerSetFactory, scheduler, this.appModule.scheduledExecutor, 5);
        failureEmitterProvider = !(failureEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(failureEmitterFactory) : failureEmitterFactory;
        // Four ad contributions built from activity-level sources: a set from the state monitor,
        // and single entries from the status tracker, the module context and the controller.
        stateAdEntriesProvider = new ActivityEntryFactory(activityModule, this.adStateMonitorProvider, 0);
        statusAdEntryProvider = (Provider<ListenerEntry<AdListener>>) (Provider) new ActivityEntryFactory(activityModule, adStatusTracker, 1);
        // ModuleContextFactory here takes activityModule first; the same class later takes
        // mapFactory first to build the signal bundle.
        contextAdEntryProvider = new ModuleContextFactory(activityModule, this.dataModule.context, this.appModule.requestInfo, modelFactory, this.dataModule.deviceInfo);
        controllerAdEntryProvider = (Provider<ListenerEntry<AdListener>>) (Provider) new PairFactory(adControllerProvider, scheduler, 7);

        // Ad set: eight single entries and four sets, the largest set list. createBindings adds
        // the same kinds of contributions in the same order when it builds its own set.
        ArrayList adEntries = new ArrayList<>(8);
        ArrayList adSets = new ArrayList<>(4);
        adEntries.add(this.dataModule.adListener);
        adEntries.add(this.dataModule.adTracker);
        adEntries.add(this.dataModule.adReporter);
        adSets.add(this.dataModule.baseAdListeners);
        adSets.add(this.dataModule.extraAdListeners);
        adSets.add(this.dataModule.additionalAdListeners);
        adEntries.add(this.dataModule.adLogger);
        adSets.add(stateAdEntriesProvider);
        adEntries.add(statusAdEntryProvider);
        adEntries.add(contextAdEntryProvider);
        adEntries.add(modelAdEntryProvider);
        adEntries.add(controllerAdEntryProvider);
        adListenerSetFactory = new ProviderSetFactory<>(adEntries, adSets);
        // This emitter is built by ActivityListenerFactory around the merged ad set, not by a
        // UnaryFactory.
        adEmitterProvider = new ActivityListenerFactory(activityModule, adListenerSetFactory, 0);
        adUnitIdProvider = new AdUnitIdFactory(uiModule);
        // Unwrapped. createScreen builds its AdMetadata from the same four kinds of inputs, read
        // from uiModule and dataModule directly.
        adMetadataProvider = new AdMetadataFactory(modelFactory, adUnitIdProvider, this.dataModule.sessionTracker, this.adUnitInfoProvider);

        // Metadata set: the data module's single metadata listener plus its metadata listener set.
        ArrayList metadataEntries = new ArrayList<>(1);
        ArrayList metadataSets = new ArrayList<>(1);
        metadataSets.add(this.dataModule.metadataListeners);
        metadataEntries.add(this.dataModule.metadataListener);
        metadataListenerSetFactory = new ProviderSetFactory<>(metadataEntries, metadataSets);
        metadataEmitterProvider = new MetadataEmitterFactory(metadataListenerSetFactory);
        AdBindingsFactory bindingsFactory;
        // Chained assignment: the field gets the provider, and the local keeps the concrete
        // AdBindingsFactory type, which ScreenFactory receives on the renderer line.
        bindingsProvider = bindingsFactory = new AdBindingsFactory(requestSettingsProvider, modelFactory, clickEmitterProvider, adEmitterProvider, this.dataModule.adOptions, adMetadataProvider, this.eventRecorderProvider, metadataEmitterProvider);
        activityHostProvider = new ActivityHostFactory(activityModule);
        activityRendererProvider = new ActivityRendererFactory(activityModule);

        // The screen and its loader depend on each other; the loader is bound once the screen exists.
        screenLoaderProvider = new DelegateProvider<>();
        // ScreenFactory takes ten inputs, including screenLoaderProvider while it is still
        // unbound. createScreen passes AdScreen the same ten kinds of values in the same order.
        rendererProvider = new ScreenFactory(bindingsFactory, this.dataModule.context, activityHostProvider, viewProvider, this.activityStateProvider, activityRendererProvider, this.dataModule.viewInspector, rewardEmitterProvider, screenLoaderProvider, this.appModule.executor);
        screenProvider = new ScreenProviderFactory(activityModule, rendererProvider);
        // Closes the cycle: the loader needs screenProvider, which needs rendererProvider, which
        // already holds the loader. This runs inside the constructor, so the delegate is set
        // before the component is returned.
        DelegateProvider.setDelegate(screenLoaderProvider, new QuaternaryFactory(this.dataModule.context, this.dataModule.screenCallbacks, this.dataModule.deviceInfo, screenProvider, 19));
        activityAppEventEntriesProvider = (Provider<Set<ListenerEntry<AppEventListener>>>) (Provider) new ActivityListenerFactory(activityModule, this.adStateMonitorProvider, 2);
        clickHandlerProvider = new ClickHandlerFactory(activityModule, this.dataModule.appContext, this.dataModule.deviceInfo);
        Provider clickDispatcherFactory = new UnaryFactory(clickHandlerProvider, 13);
        clickDispatcherProvider = !(clickDispatcherFactory instanceof CachingProvider) ? new CachingProvider<>(clickDispatcherFactory) : clickDispatcherFactory;
        // ModuleProviderFactory is used with activityModule, the dispatcher and the scheduler
        // here, and later with cacheFactory, the context and the signal bundle for the media
        // session.
        dispatcherAppEventEntryProvider = new ModuleProviderFactory(activityModule, clickDispatcherProvider, scheduler);
        Provider responseAppEventEntriesFactory = new inject.TernaryFactory(responseProcessorProvider, scheduler, this.jsonProvider, 7);
        responseAppEventEntriesProvider = !(responseAppEventEntriesFactory instanceof CachingProvider) ? new CachingProvider<>(responseAppEventEntriesFactory) : responseAppEventEntriesFactory;

        // App-event set: one single entry, the click dispatcher entry, and three sets (the data
        // module's listeners, the activity entries and the response processor's entries).
        ArrayList appEventEntries = new ArrayList<>(1);
        ArrayList appEventSets = new ArrayList<>(3);
        appEventSets.add(this.dataModule.appEventListeners);
        appEventSets.add(activityAppEventEntriesProvider);
        appEventEntries.add(dispatcherAppEventEntryProvider);
        appEventSets.add(responseAppEventEntriesProvider);
        appEventListenerSetFactory = new ProviderSetFactory<>(appEventEntries, appEventSets);
        inject.TernaryFactory appEventEmitterFactory = new inject.TernaryFactory(this.dataModule.context, appEventListenerSetFactory, modelFactory, 19);
        appEventEmitterProvider = (Object) appEventEmitterFactory instanceof CachingProvider ? (Provider<AppEventEmitter>) (Provider) appEventEmitterFactory : new CachingProvider<>(appEventEmitterFactory);
        // Signal bundle from the map module, context, request info, ad model and signal collector;
        // the media session on the next lines depends on it, so the order of these two must stay.
        ModuleContextFactory signalBundleFactory = new ModuleContextFactory(mapFactory, this.dataModule.context, this.appModule.requestInfo, modelFactory, this.appModule.signalCollector);
        this.signalBundleProvider = (Object) signalBundleFactory instanceof CachingProvider ? (Provider<SignalBundle>) (Provider) signalBundleFactory : new CachingProvider<>(signalBundleFactory);
        ModuleProviderFactory mediaSessionFactory = new ModuleProviderFactory(cacheFactory, this.dataModule.context, this.signalBundleProvider);
        this.mediaSessionProvider = (Object) mediaSessionFactory instanceof CachingProvider ? (Provider<media.MediaSession>) (Provider) mediaSessionFactory : new CachingProvider<>(mediaSessionFactory);
        this.visibilityEntryProvider = (Provider<ListenerEntry<VisibilityListener>>) (Provider) new ActivityEntryFactory(activityModule, this.dataModule.visibilityTracker, 2);

        // Visibility set: the activity-level visibility entry plus the data module's visibility
        // listeners.
        ArrayList visibilityEntries = new ArrayList<>(1);
        ArrayList visibilitySets = new ArrayList<>(1);
        visibilitySets.add(this.dataModule.visibilityListeners);
        visibilityEntries.add(this.visibilityEntryProvider);
        visibilityListenerSetFactory = new ProviderSetFactory<>(visibilityEntries, visibilitySets);
        Provider visibilityEmitterFactory = new UnaryFactory(visibilityListenerSetFactory, 25);
        visibilityEmitterProvider = !(visibilityEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(visibilityEmitterFactory) : visibilityEmitterFactory;
        // The presenter takes seventeen dependencies plus a trailing 1, including the load,
        // impression, overlay, app-event, visibility and resume emitters. It is built last because
        // the visibility emitter is only ready just above.
        Provider presenterFactory = new AdPresenterFactory(loadEmitterProvider, impressionEmitterProvider, this.dataModule.positionTracker, this.overlayEmitterProvider, this.dataModule.contentTracker, this.appModule.executor, appEventEmitterProvider, responseProcessorProvider, this.mediaSessionProvider, this.signalBundleProvider, this.appModule.workerPool, visibilityEmitterProvider, this.appModule.reportSender, this.appModule.eventLogger, this.appModule.trackingClient, this.appModule.timeSource, resumeEmitterProvider,
                1);
        this.presenterProvider = !(presenterFactory instanceof CachingProvider) ? new CachingProvider<>(presenterFactory) : presenterFactory;
    }

    @Override
    public final Renderer getRenderer()
    {
        // Java evaluates the arguments left to right, so the load emitter is obtained first and
        // createBindings runs fifth. An exception from any get() or from createBindings stops
        // construction. Each call builds a fresh AdEmitter through createBindings instead of using
        // adEmitterProvider.
        return new Renderer(loadEmitterProvider.get(), resumeEmitterProvider.get(), lifecycleEmitterProvider.get(), impressionEmitterProvider.get(), createBindings(),
                dataModule.contentTracker.get(), overlayEmitterProvider.get(), playbackEmitterProvider.get(), paidEventEmitterProvider.get(), failureEmitterProvider.get());
    }

    @Override
    public final Snapshot createSnapshot()
    {
        // Same ten arguments, in the same order and with a fresh createBindings call, as
        // getRenderer; only the constructed type differs.
        return new Snapshot(loadEmitterProvider.get(), resumeEmitterProvider.get(), lifecycleEmitterProvider.get(), impressionEmitterProvider.get(), createBindings(),
                dataModule.contentTracker.get(), overlayEmitterProvider.get(), playbackEmitterProvider.get(), paidEventEmitterProvider.get(), failureEmitterProvider.get());
    }

    @Override
    public final Screen createScreen()
    {
        // Each module value below is read directly rather than through the graph's providers.
        // requireNonNull throws a NullPointerException carrying this message when a module returns
        // null, so a missing value aborts screen creation before anything is built.
        RequestSettings requestSettings = (RequestSettings) uiModule.requestSettings;
        Objects.requireNonNull(requestSettings, "Cannot return null from a non-@Nullable @Provides method");
        AdModel adModel = (AdModel) uiModule.adModel;
        Objects.requireNonNull(adModel, "Cannot return null from a non-@Nullable @Provides method");
        ClickEmitter clickEmitter = clickEmitterProvider.get();
        AdEmitter adEmitter = createBindings();
        AdOptions adOptions = dataModule.listenerModule.adOptions;
        // The same uiModule.adModel field is read again for the metadata and gets its own null
        // check.
        AdModel metadataModel = (AdModel) uiModule.adModel;
        Objects.requireNonNull(metadataModel, "Cannot return null from a non-@Nullable @Provides method");
        String adUnitId = uiModule.getAdUnitId();
        SessionTracker sessionTracker = dataModule.sessionTracker.get();
        AdUnitInfo adUnitInfo = uiModule.getAdUnitInfo();
        // A new AdMetadata is built on every call from the model, unit id, session tracker and
        // unit info.
        AdMetadata metadata = new AdMetadata(metadataModel, adUnitId, sessionTracker, adUnitInfo);
        EventRecorder eventRecorder = eventRecorderProvider.get();
        // Capacity 2 matches the one set added with addAll plus the one recorder entry added after
        // it.
        ListenerSetBuilder metadataListeners = new ListenerSetBuilder<>(2);
        metadataListeners.addAll(dataModule.listenerModule.metadataListeners);
        MetadataRecorder metadataRecorder = dataModule.metadataRecorder.get();
        ListenerExecutor listenerExecutor = ListenerExecutors.DEFAULT;
        Objects.requireNonNull(listenerExecutor, "Cannot return null from a non-@Nullable @Provides method");
        // The metadata recorder is paired with ListenerExecutors.DEFAULT, which is null-checked
        // just above.
        metadataListeners.add(new ListenerEntry<>(metadataRecorder, listenerExecutor));
        ListenerSet listenerSet = metadataListeners.build();
        MetadataEmitter metadataEmitter = new MetadataEmitter(listenerSet);
        // Bindings are assembled by hand from the request settings, model, click emitter, a fresh
        // ad emitter, options, metadata, recorder and a new metadata emitter, in the argument
        // order AdBindingsFactory receives in the constructor.
        AdBindings bindings = new AdBindings(requestSettings, adModel, clickEmitter, adEmitter, adOptions, metadata, eventRecorder, metadataEmitter);
        Context context = dataModule.context.get();
        ActivityHost host = (ActivityHost) activityModule.host;
        Objects.requireNonNull(host, "Cannot return null from a non-@Nullable @Provides method");
        View view = (View) activityModule.view;
        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        ActivityModule module = activityModule;
        // The state is read from the module without the null check applied to host, view and
        // renderer.
        ActivityState state = (ActivityState) module.state;
        ActivityRenderer renderer = (ActivityRenderer) module.renderer;
        Objects.requireNonNull(renderer, "Cannot return null from a non-@Nullable @Provides method");
        ViewInspector viewInspector = (ViewInspector) dataModule.inspectorModule.viewInspector;
        Objects.requireNonNull(viewInspector, "Cannot return null from a non-@Nullable @Provides method");
        RewardEmitter rewardEmitter = rewardEmitterProvider.get();
        // The loader is passed as a LazyValue wrapping the delegate-bound screenLoaderProvider,
        // not as a resolved ScreenLoader.
        LazyValue screenLoader = CachingProvider.lazy(screenLoaderProvider);
        Executor executor = appModule.executor.get();
        // Each call returns a new AdScreen around a new AdBindings, while providers such as the
        // click emitter and reward emitter supply the objects they hold.
        return new AdScreen(bindings, context, host, view, state, renderer, viewInspector, rewardEmitter, screenLoader, executor);
    }

    /**
     * Builds a new ad listener set and emitter on each call. Capacity 12 equals the eight single
     * entries plus the four sets added below, the same split as adEntries and adSets in the
     * constructor. Values come from module fields and from providers; providers wrapped in
     * CachingProvider, such as the state monitor, status tracker and controller, supply the
     * objects they hold.
     */
    public final AdEmitter createBindings()
    {
        ActivityModule module = activityModule;
        ListenerSetBuilder listeners = new ListenerSetBuilder<>(12);
        listeners.add((ListenerEntry<AdListener>) dataModule.adListener.get());
        listeners.add((ListenerEntry<AdListener>) dataModule.adTracker.get());
        listeners.add((ListenerEntry<AdListener>) dataModule.adReporter.get());
        AdEventRecorder adEventRecorder = dataModule.adEventRecorder.get();
        ListenerExecutor listenerExecutor = ListenerExecutors.DEFAULT;
        Objects.requireNonNull(listenerExecutor, "Cannot return null from a non-@Nullable @Provides method");
        // The event recorder is wrapped as a one-entry set under the DEFAULT executor and added
        // through addAll, like the other set contributions.
        Set recorderEntries = ListenerSetModule.singletonEntry(adEventRecorder, listenerExecutor);
        Objects.requireNonNull(recorderEntries, "Cannot return null from a non-@Nullable @Provides method");
        listeners.addAll(recorderEntries);
        listeners.addAll(dataModule.listenerModule.adListeners);
        // An empty set is added, so it contributes no listeners.
        Set emptyEntries = Collections.emptySet();
        Objects.requireNonNull(emptyEntries, "Cannot return null from a non-@Nullable @Provides method");
        listeners.addAll(emptyEntries);
        listeners.add((ListenerEntry<AdListener>) dataModule.adLogger.get());
        AdStateMonitor adStateMonitor = adStateMonitorProvider.get();
        // The state monitor and, next, the status tracker are paired with
        // ListenerExecutors.MONITOR and STATUS rather than DEFAULT.
        Set monitorEntries = Collections.singleton(new ListenerEntry<>(adStateMonitor, ListenerExecutors.MONITOR));
        Objects.requireNonNull(monitorEntries, "Cannot return null from a non-@Nullable @Provides method");
        listeners.addAll(monitorEntries);
        AdStatusTracker adStatusTracker = adStatusTrackerProvider.get();
        listeners.add(new ListenerEntry<>(adStatusTracker, ListenerExecutors.STATUS));
        Context context = dataModule.context.get();
        RequestInfo requestInfo = (RequestInfo) appModule.requestModule.requestInfo;
        Objects.requireNonNull(requestInfo, "Cannot return null from a non-@Nullable @Provides method");
        AdModel adModel = (AdModel) uiModule.adModel;
        Objects.requireNonNull(adModel, "Cannot return null from a non-@Nullable @Provides method");
        // A new context-based entry is built from the context, request info, ad model and settings
        // read from dataModule.settingsModule.
        listeners.add(ActivityModule.newAdListenerEntry(context, requestInfo, adModel, AdSettings.from(dataModule.settingsModule)));
        listeners.add((ListenerEntry<AdListener>) modelAdEntryProvider.get());
        AdController adController = adControllerProvider.get();
        // The controller entry is added last, under the DEFAULT executor.
        listeners.add(new ListenerEntry<>(adController, listenerExecutor));
        // The activity module turns the finished set into the emitter, so each caller gets a
        // separate AdEmitter.
        return module.createAdEmitter(listeners.build());
    }

    @Override
    public final ClickEmitter getClickEmitter()
    {
        // Returns the click emitter that createScreen also puts into AdBindings.
        return clickEmitterProvider.get();
    }

    @Override
    public final LifecycleEmitter getState()
    {
        // Returns the lifecycle emitter built from the seven-entry, three-set lifecycle merge.
        return lifecycleEmitterProvider.get();
    }
}
