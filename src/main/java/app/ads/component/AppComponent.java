/*
 * Builds the ad component's object graph. The constructor turns the injected AppModule,
 * CoreModule, DataModule and LifecycleModule, plus four modules it creates itself, into a chain of
 * InstanceSource factories. Each factory receives the sources it depends on, and most are wrapped
 * in CachingSource. For each listener kind, SetSource merges the single-binding sources and the
 * set-valued sources into one set, and that set feeds a hub source. The overridden build and get
 * methods then call get() on these sources to hand out hubs or to assemble an AdPresenter. They
 * read only fields the constructor assigns.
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
 * Holds one public final source per binding in the graph, so the build and get methods below, and
 * any caller with access to the fields, resolve objects through the same source instances.
 */
public final class AppComponent extends BaseComponent {
  public final AppModule appModule;
  public final CoreModule coreModule;
  /**
   * Created by this component rather than injected. The pool load listener, the pool lifecycle
   * listener and the click-tracker failure binding all receive this same instance.
   */
  public final PoolModule threadPool;
  public final DataModule dataStore;
  public final LifecycleModule lifecycle;
  /**
   * Created in the constructor. Only the consent-form source receives it.
   */
  public final binding.BindingModule bindingCache;
  /**
   * Created in the constructor. Only the consent-state source receives it.
   */
  public final view.ViewModule viewCache;
  /**
   * Built directly from dataStore with no CachingSource around it, yet passed to more factories
   * than any other source, from the shared state through the consent state.
   */
  public final InstanceSource<NetworkState> networkStateProvider;
  /**
   * Raw-typed, so its product type is not declared here. The pool load-listener factory and the
   * pool lifecycle-listener factory both read it.
   */
  public final InstanceSource sharedStateProvider;
  public final InstanceSource<ListenerBinding<LoadListener>> loadListenerProvider;
  public final InstanceSource<AdConfig> configProvider;
  public final InstanceSource<JSONObject> jsonConfigProvider;
  public final InstanceSource<AdClient> clientProvider;
  public final InstanceSource<AdStorage> storageProvider;
  public final InstanceSource<AdCache> cacheProvider;
  /**
   * Combines config, storage, background executor, cache and time source. It feeds the load,
   * impression, failure and viewability listener sets and the assembler.
   */
  public final InstanceSource<AdRequester> requestProvider_2;
  public final InstanceSource<Set<ListenerBinding<LoadListener>>> loadListenersProvider;
  /**
   * Comes straight from lifecycle, unwrapped. Both the state token source and the overlay loader
   * read it.
   */
  public final InstanceSource<AdState> stateHolder;
  public final InstanceSource<StateToken> lazyTokenProvider;
  public final InstanceSource<ListenerBinding<LoadListener>> stateLoadListenerProvider;
  public final InstanceSource<Set<ListenerBinding<LoadListener>>> loadListenerSetProvider;
  public final InstanceSource<LoadEventHub> loadEventHubProvider;
  /**
   * One registry, wrapped in CachingSource. It is paired with the background executor to make the
   * click, impression, exposure, app-event, playback, failure and open bindings.
   * buildComponentState also passes it to each AdController.
   */
  public final InstanceSource<ListenerRegistry> listenerRegistryProvider;
  public final InstanceSource<ListenerBinding<ClickListener>> registryClickListenerProvider;
  public final InstanceSource<ResponseMeta> responseMetaProvider;
  public final InstanceSource<ResponseDetails> responseDetailsProvider;
  public final InstanceSource<ResponseTracker> responseTrackerProvider;
  public final InstanceSource<View> adViewProvider;
  /**
   * Holds an InteractionHandler. It is the base of the interaction click, impression, app-event,
   * lifecycle and open bindings.
   */
  public final InstanceSource<InteractionHandler> factoryProvider;
  public final InstanceSource<ListenerBinding<ClickListener>> interactionClickListenerProvider;
  public final InstanceSource<ReportSender> reportSenderProvider;
  public final InstanceSource<TrackingSender> trackingSenderProvider;
  public final InstanceSource<ListenerBinding<ImpressionListener>> reportImpressionListenerProvider;
  public final InstanceSource<ListenerBinding<ImpressionListener>> registryImpressionListenerProvider;
  public final InstanceSource<ListenerBinding<ExposureListener>> registryExposureListenerProvider;
  public final InstanceSource<Set<ListenerBinding<ExposureListener>>> exposureListenerSetProvider;
  /**
   * Despite its name, this holds the ExposureEventHub built from the exposure listener set and the
   * network state.
   */
  public final InstanceSource<ExposureEventHub> settingsHolder;
  public final InstanceSource<ListenerBinding<ImpressionListener>> exposureImpressionListenerProvider;
  public final InstanceSource<ListenerBinding<ImpressionListener>> interactionImpressionListenerProvider;
  public final InstanceSource<Set<ListenerBinding<ImpressionListener>>> requesterImpressionListenersProvider;
  public final InstanceSource<Set<ListenerBinding<ImpressionListener>>> impressionListenerSetProvider;
  /**
   * Holds the ImpressionEventHub. The impression monitor below is built on top of it.
   */
  public final InstanceSource<ImpressionEventHub> analyticsProvider;
  /**
   * Holds the ImpressionMonitor. It feeds the click set, the reward set and the open set, and
   * buildComponentState passes it to lifecycle.readyListenersFor.
   */
  public final InstanceSource<ImpressionMonitor> analyticsHolder;
  public final InstanceSource<Set<ListenerBinding<ClickListener>>> monitorClickListenersProvider;
  public final InstanceSource<AdContainer> adsProvider_2;
  public final InstanceSource<View> containerViewProvider;
  public final InstanceSource<AdViewLoader> adsLoaderProvider;
  public final InstanceSource<ListenerBinding<ClickListener>> viewLoaderClickListenerProvider;
  public final InstanceSource<Set<ListenerBinding<ClickListener>>> clickListenerSetProvider;
  /**
   * Holds the ClickEventHub. The click tracker and the assembler also read it, besides the bundle
   * and snapshot methods.
   */
  public final InstanceSource<ClickEventHub> adsHolder;
  public final InstanceSource<ListenerBinding<AppEventListener>> reportAppEventListenerProvider;
  public final InstanceSource<ListenerBinding<AppEventListener>> registryAppEventListenerProvider;
  public final InstanceSource<ListenerBinding<AppEventListener>> interactionAppEventListenerProvider;
  public final InstanceSource<Set<ListenerBinding<AppEventListener>>> appEventListenerSetProvider;
  public final InstanceSource<AppEventHub> appEventHubProvider;
  public final InstanceSource<VideoListener> scheduleProvider;
  public final InstanceSource<ListenerBinding<VideoListener>> scheduleBindingProvider;
  public final InstanceSource<Set<ListenerBinding<VideoListener>>> scheduleSetProvider_2;
  public final InstanceSource<VideoEventHub> scheduleHolder;
  public final InstanceSource<ListenerBinding<PlaybackListener>> registryPlaybackListenerProvider;
  public final InstanceSource<Set<ListenerBinding<PlaybackListener>>> playbackListenerSetProvider;
  public final InstanceSource<PlaybackEventHub> playbackEventHubProvider;
  public final InstanceSource<ListenerBinding<LifecycleListener>> poolLifecycleListenerProvider;
  public final InstanceSource<ListenerBinding<LifecycleListener>> interactionLifecycleListenerProvider;
  public final InstanceSource<OverlayLoader> dialogLoader;
  public final InstanceSource<ListenerBinding<LifecycleListener>> overlayLifecycleListenerProvider;
  public final InstanceSource<ListenerBinding<LifecycleListener>> moduleLifecycleListenerProvider;
  public final InstanceSource<Set<ListenerBinding<LifecycleListener>>> lifecycleListenerSetProvider;
  /**
   * Holds the LifecycleEventHub built from the lifecycle listener set.
   */
  public final InstanceSource<LifecycleEventHub> dialogHolder;
  public final InstanceSource<ClickTracker> clickTrackerProvider;
  public final InstanceSource<ListenerBinding<ads.FailureListener>> trackerFailureListenerProvider;
  public final InstanceSource<ListenerBinding<ads.FailureListener>> registryFailureListenerProvider;
  public final InstanceSource<Set<ListenerBinding<ads.FailureListener>>> requesterFailureListenersProvider;
  public final InstanceSource<ListenerBinding<ads.FailureListener>> overlayFailureListenerProvider;
  public final InstanceSource<Set<ListenerBinding<ads.FailureListener>>> failureListenerSetProvider;
  /**
   * Holds the FailureEventHub. It feeds the event coordinator and the assembler.
   */
  public final InstanceSource<FailureEventHub> bannerSetHolder;
  public final InstanceSource<Set<ListenerBinding<client.PlaybackController.Callback>>> controlCallbackSetProvider;
  /**
   * Holds the PlaybackControlHub, built only from coreModule's control callbacks.
   */
  public final InstanceSource<PlaybackControlHub> rewardHolder;
  public final InstanceSource<ListenerBinding<RewardListener>> reportRewardListenerProvider;
  public final InstanceSource<Set<ListenerBinding<RewardListener>>> monitorRewardListenersProvider;
  public final InstanceSource<Set<ListenerBinding<RewardListener>>> rewardListenerSetProvider;
  /**
   * Holds the RewardEventHub.
   */
  public final InstanceSource<RewardEventHub> interstitialHolder;
  public final InstanceSource<ListenerBinding<OpenListener>> registryOpenListenerProvider;
  public final InstanceSource<ListenerBinding<OpenListener>> interactionOpenListenerProvider;
  public final InstanceSource<Set<ListenerBinding<OpenListener>>> monitorOpenListenersProvider;
  public final InstanceSource<Set<ListenerBinding<OpenListener>>> openListenerSetProvider;
  /**
   * Holds the OpenEventHub. It is not wrapped and is only read through the open monitor.
   */
  public final InstanceSource<OpenEventHub> nativeHolder;
  public final InstanceSource<ListenerBinding<DismissListener>> reportDismissListenerProvider;
  public final InstanceSource<Set<ListenerBinding<DismissListener>>> dismissListenerSetProvider;
  /**
   * Holds the OpenEventMonitor, which combines the open hub with the dismiss listener set.
   */
  public final InstanceSource<OpenEventMonitor> openHolder;
  public final InstanceSource<PaidListener> appOpenProvider;
  public final InstanceSource<Set<ListenerBinding<PaidListener>>> paidListenersProvider;
  public final InstanceSource<Set<ListenerBinding<PaidListener>>> paidListenerSetProvider;
  /**
   * Holds the PaidEventHub at the end of the chain that starts at the load hub.
   */
  public final InstanceSource<PaidEventHub> appOpenHolder;
  /**
   * Holds the EventCoordinator built from the failure hub and the paid hub.
   */
  public final InstanceSource<EventCoordinator> permissionHolder;
  public final InstanceSource<Set<ListenerBinding<ViewabilityListener>>> requesterViewabilityListenersProvider;
  public final InstanceSource<Set<ListenerBinding<ViewabilityListener>>> viewabilityListenerSetProvider;
  public final InstanceSource<ViewabilityEventHub> viewabilityHubProvider;
  public final InstanceSource<ConsentState> consentStateProvider;
  public final InstanceSource<consent.ConsentForm> consentFormProvider;
  public final InstanceSource<ListenerBinding<ResumeListener>> resumeListenerProvider;
  public final InstanceSource<Set<ListenerBinding<ResumeListener>>> resumeListenerSetProvider;
  /**
   * Holds the ResumeEventHub.
   */
  public final InstanceSource<ResumeEventHub> privacyHolder;
  /**
   * Holds the AdAssembler. It is the last source built, because it reads seventeen other sources.
   */
  public final InstanceSource<AdAssembler> appHolder;

  /**
   * Every source is created only after every source passed to it exists, because later factories
   * read the earlier final fields and locals. Moving a line above a source it uses fails to
   * compile or hands out an unassigned value, so the order here follows the dependency chain.
   * Sources taken from appModule and coreModule are used as given and never re-wrapped.
   */
  public AppComponent(AppModule appModule, CoreModule coreModule, DataModule dataStore,
      LifecycleModule lifecycle) {

    this.appModule = appModule;
    this.coreModule = coreModule;
    this.threadPool = new PoolModule(8);
    // Kept as a local, not a field. Only the state load-listener factory receives it.
    EventModule eventModule = new EventModule(5);
    this.dataStore = dataStore;
    this.lifecycle = lifecycle;
    this.bindingCache = new binding.BindingModule(10);
    this.viewCache = new view.ViewModule(4);
    // Left unwrapped, so each get() goes straight to NetworkStateFactory.
    this.networkStateProvider = new NetworkStateFactory(dataStore);
    InstanceSource<Context> contextSource = coreModule.contextProvider;
    InstanceSource<SdkSettings> sdkSettings = appModule.sdkSettingsProvider;
    // Combines context, network state and SDK settings. It is typed raw, so the wrap below assigns
    // without a cast.
    InstanceSource sharedSource = new factory.TripleFactory(contextSource, networkStateProvider, sdkSettings, 18);
    Object unsetMarker = CachingSource.SENTINEL;
    // Every source that is not already caching gets wrapped so its instance is created once.
    this.sharedStateProvider = !(sharedSource instanceof CachingSource) ? new CachingSource<>(sharedSource) : sharedSource;
    LoadListenerFactory poolLoadListenerSource = new LoadListenerFactory(this.threadPool, this.sharedStateProvider);
    // The cast to Object lets instanceof compile against the concrete factory type. The raw double
    // cast then retypes the result to the field's generic type.
    this.loadListenerProvider = (Object) poolLoadListenerSource instanceof CachingSource ? (InstanceSource<ListenerBinding<LoadListener>>) (InstanceSource) poolLoadListenerSource : new CachingSource<>(poolLoadListenerSource);
    InstanceSource<ReportingConfig> reportingConfig = appModule.reportingConfigProvider;
    InstanceSource configSource = new SingleFactory(reportingConfig, 11);
    this.configProvider = !(configSource instanceof CachingSource) ? new CachingSource<>(configSource) : configSource;
    // The JSON config is derived from the network state alone.
    SingleFactory jsonConfigSource = new SingleFactory(networkStateProvider, 12);
    this.jsonConfigProvider = (Object) jsonConfigSource instanceof CachingSource ? (InstanceSource<JSONObject>) (InstanceSource) jsonConfigSource : new CachingSource<>(jsonConfigSource);
    InstanceSource<RequestContext> requestContext = appModule.requestContextProvider;
    ConfigParser configParser = ConfigParserHolder.INSTANCE;
    InstanceSource<AdConfig> config = this.configProvider;
    InstanceSource<JSONObject> jsonConfig = this.jsonConfigProvider;
    // The client combines network state, request context, the JSON config and the shared
    // ConfigParser instance.
    InstanceSource clientSource = new QuadFactory(networkStateProvider, requestContext, jsonConfig, configParser, 0);
    this.clientProvider = !(clientSource instanceof CachingSource) ? new CachingSource<>(clientSource) : clientSource;
    InstanceSource<Context> appContext = coreModule.appContextProvider;
    // Storage needs the client, so the client source must already exist here.
    PairFactory storageSource = new PairFactory(appContext, clientProvider, 1);
    this.storageProvider = (Object) storageSource instanceof CachingSource ? (InstanceSource<AdStorage>) (InstanceSource) storageSource : new CachingSource<>(storageSource);
    FormatFactory formatFactory = FormatFactoryHolder.INSTANCE;
    InstanceSource cacheSource = new factory.TripleFactory(clientProvider, config, formatFactory, 4);
    this.cacheProvider = !(cacheSource instanceof CachingSource) ? new CachingSource<>(cacheSource) : cacheSource;
    InstanceSource<Executor> executor = appModule.backgroundExecutorProvider;
    InstanceSource<time.TimeSource> timeSource = appModule.timeSourceProvider;
    // The requester depends on config, storage, the background executor, cache and the time
    // source, so all five are built before it.
    QuintFactory requesterSource = new QuintFactory(config, this.storageProvider, executor, this.cacheProvider, timeSource, 1);
    this.requestProvider_2 = (Object) requesterSource instanceof CachingSource ? (InstanceSource<AdRequester>) (InstanceSource) requesterSource : new CachingSource<>(requesterSource);
    ExecutorFactory executorFactory = ExecutorFactoryHolder.INSTANCE;
    // The requester, executorFactory and JSON config trio recurs for the impression, failure and
    // viewability sets. Each use creates a separate wrapped source rather than sharing this one.
    InstanceSource loadListenersSource = new factory.TripleFactory(requestProvider_2, executorFactory, jsonConfig, 6);
    this.loadListenersProvider = !(loadListenersSource instanceof CachingSource) ? new CachingSource<>(loadListenersSource) : loadListenersSource;
    // The state chain runs lifecycle to AdState, then StateToken, then a load-listener binding.
    // None of its three sources is wrapped.
    this.stateHolder = new AdStateFactory(lifecycle);
    this.lazyTokenProvider = new StateTokenFactory(stateHolder);
    // The same LoadListenerFactory class as the pool binding above, here fed the local eventModule
    // and the state token.
    this.stateLoadListenerProvider = (InstanceSource<ListenerBinding<LoadListener>>) (InstanceSource) new LoadListenerFactory(eventModule, this.lazyTokenProvider);
    int setMarker = SetSource.SENTINEL;
    // The load set gets two single bindings (the pool and state load listeners) and three set
    // sources (two from coreModule plus the requester set). The list capacities of 2 and 3 match
    // those counts, and each list keeps its own add order.
    ArrayList loadSingles = new ArrayList<>(2);
    ArrayList loadSets = new ArrayList<>(3);
    loadSets.add(coreModule.primaryLoadListeners);
    loadSets.add(coreModule.secondaryLoadListeners);
    loadSingles.add(this.loadListenerProvider);
    loadSets.add(this.loadListenersProvider);
    loadSingles.add(stateLoadListenerProvider);
    this.loadListenerSetProvider = new SetSource<>(loadSingles, loadSets);
    // The load hub is built from the merged set and wrapped. The paid chain near the end also
    // starts from it.
    InstanceSource loadHubSource = new SingleFactory(loadListenerSetProvider, 19);
    this.loadEventHubProvider = !(loadHubSource instanceof CachingSource) ? new CachingSource<>(loadHubSource) : loadHubSource;
    // The registry comes from a shared factory instance, wrapped unless it is already a
    // CachingSource.
    InstanceSource registrySource = ListenerRegistryFactory.INSTANCE;
    this.listenerRegistryProvider = !(registrySource instanceof CachingSource) ? new CachingSource<>(registrySource) : registrySource;
    InstanceSource<Executor> registryExecutor = appModule.backgroundExecutorProvider;
    DuoFactory registryClickSource = new DuoFactory(this.listenerRegistryProvider, registryExecutor, 8);
    this.registryClickListenerProvider = (Object) registryClickSource instanceof CachingSource ? (InstanceSource<ListenerBinding<ClickListener>>) (InstanceSource) registryClickSource : new CachingSource<>(registryClickSource);
    // Meta and details come straight from dataStore, unwrapped.
    this.responseMetaProvider = new ResponseMetaFactory(dataStore);
    this.responseDetailsProvider = new ResponseDetailsFactory(dataStore);
    InstanceSource<TaskScheduler> taskScheduler = appModule.taskSchedulerProvider;
    InstanceSource<EventRecorder> eventRecorder = appModule.eventRecorderProvider;
    InstanceSource<ResponseMeta> responseMeta = this.responseMetaProvider;
    // The tracker combines the task scheduler, the event recorder, network state and response
    // details.
    InstanceSource trackerSource = new QuadFactory(taskScheduler, eventRecorder, networkStateProvider, this.responseDetailsProvider, 28);
    this.responseTrackerProvider = !(trackerSource instanceof CachingSource) ? new CachingSource<>(trackerSource) : trackerSource;
    // The ad view is created from lifecycle with no caching wrapper.
    this.adViewProvider = (InstanceSource<View>) (InstanceSource) new AdViewFactory(lifecycle);
    InstanceSource<Context> handlerContext = coreModule.appContextProvider;
    InstanceSource<Executor> handlerExecutor = appModule.backgroundExecutorProvider;
    InstanceSource<ScheduledExecutorService> scheduledExecutor = appModule.scheduledExecutorProvider;
    InstanceSource<InteractionRecorder> interactionRecorder = coreModule.interactionRecorderProvider;
    InstanceSource<ListenerBinding<ClickListener>> registryClickListener = this.registryClickListenerProvider;
    InstanceSource<ListeningExecutor> listeningExecutor = appModule.listeningExecutorProvider;
    InstanceSource<AdMetadata> adMetadata = coreModule.adMetadataProvider;
    InstanceSource<ads.ViewTracker> viewTracker = appModule.viewTrackerProvider;
    InstanceSource<AdRequester> requester = requestProvider_2;
    // The handler takes twelve sources, so the response tracker, the ad view and the response meta
    // must all exist before this line.
    InstanceSource handlerSource = new InteractionHandlerFactory(handlerContext, executorFactory, handlerExecutor, scheduledExecutor, responseMeta, networkStateProvider, interactionRecorder, responseTrackerProvider, adViewProvider, listeningExecutor, adMetadata, viewTracker, 0);
    this.factoryProvider = !(handlerSource instanceof CachingSource) ? new CachingSource<>(handlerSource) : handlerSource;
    // The interaction click binding is left unwrapped and is also added to the click set later.
    this.interactionClickListenerProvider = (InstanceSource<ListenerBinding<ClickListener>>) (InstanceSource) new PairFactory(factoryProvider, executorFactory, 4);
    InstanceSource<Context> reportContext = coreModule.appContextProvider;
    InstanceSource<UrlPinger> pinger = appModule.pingerProvider;
    InstanceSource<TraceLogger> traceLogger = appModule.traceLoggerProvider;
    InstanceSource<TaskScheduler> reportScheduler = appModule.taskSchedulerProvider;
    // The report sender and the tracking sender share the pinger, response meta, network state and
    // task scheduler.
    InstanceSource reportSource = new ReportSenderFactory(reportContext, pinger, traceLogger, responseMeta, networkStateProvider, reportScheduler, 1);
    this.reportSenderProvider = !(reportSource instanceof CachingSource) ? new CachingSource<>(reportSource) : reportSource;
    InstanceSource<Context> trackingContext = coreModule.appContextProvider;
    InstanceSource<UrlPinger> trackingPinger = appModule.pingerProvider;
    InstanceSource<TaskScheduler> trackingScheduler = appModule.taskSchedulerProvider;
    InstanceSource<PerformanceMonitor> performanceMonitor = appModule.performanceMonitorProvider;
    InstanceSource<String> adUnitId = coreModule.adUnitIdProvider;
    InstanceSource<ListenerBinding<ClickListener>> interactionClickListener = interactionClickListenerProvider;
    InstanceSource trackingSource = new TrackingSenderFactory(trackingContext, trackingPinger, responseMeta, networkStateProvider, trackingScheduler, performanceMonitor, adUnitId, 2);
    this.trackingSenderProvider = !(trackingSource instanceof CachingSource) ? new CachingSource<>(trackingSource) : trackingSource;
    // The report sender, executorFactory and tracking sender trio also builds the app-event,
    // reward and dismiss bindings. Each is a separate wrapped source.
    InstanceSource reportImpressionSource = new factory.TripleFactory(reportSenderProvider, executorFactory, trackingSenderProvider, 16);
    this.reportImpressionListenerProvider = !(reportImpressionSource instanceof CachingSource) ? new CachingSource<>(reportImpressionSource) : reportImpressionSource;
    InstanceSource<Executor> impressionExecutor = appModule.backgroundExecutorProvider;
    InstanceSource registryImpressionSource = new DuoFactory(this.listenerRegistryProvider, impressionExecutor, 9);
    this.registryImpressionListenerProvider = !(registryImpressionSource instanceof CachingSource) ? new CachingSource<>(registryImpressionSource) : registryImpressionSource;
    InstanceSource<Executor> exposureExecutor = appModule.backgroundExecutorProvider;
    InstanceSource registryExposureSource = new DuoFactory(this.listenerRegistryProvider, exposureExecutor, 11);
    this.registryExposureListenerProvider = !(registryExposureSource instanceof CachingSource) ? new CachingSource<>(registryExposureSource) : registryExposureSource;
    // The exposure set has one single (the registry binding) and one set (from coreModule).
    ArrayList exposureSingles = new ArrayList<>(1);
    ArrayList exposureSets = new ArrayList<>(1);
    exposureSets.add(coreModule.exposureListeners);
    exposureSingles.add(registryExposureListenerProvider);
    this.exposureListenerSetProvider = new SetSource<>(exposureSingles, exposureSets);
    // The exposure hub pairs the exposure set with network state. Its own binding then joins the
    // impression set, so exposure must be wired before impressions.
    InstanceSource exposureHubSource = new PairFactory(exposureListenerSetProvider, networkStateProvider, 10);
    this.settingsHolder = !(exposureHubSource instanceof CachingSource) ? new CachingSource<>(exposureHubSource) : exposureHubSource;
    this.exposureImpressionListenerProvider = (InstanceSource<ListenerBinding<ImpressionListener>>) (InstanceSource) new PairFactory(settingsHolder, executorFactory, 2);
    this.interactionImpressionListenerProvider = (InstanceSource<ListenerBinding<ImpressionListener>>) (InstanceSource) new PairFactory(factoryProvider, executorFactory, 5);
    InstanceSource requesterImpressionSource = new factory.TripleFactory(requester, executorFactory, jsonConfig, 5);
    this.requesterImpressionListenersProvider = !(requesterImpressionSource instanceof CachingSource) ? new CachingSource<>(requesterImpressionSource) : requesterImpressionSource;
    // The impression set has six singles: two from coreModule, then report, registry, exposure and
    // interaction. It has three sets: two from coreModule plus the requester set. The capacities
    // of 6 and 3 match these counts.
    ArrayList impressionSingles = new ArrayList<>(6);
    ArrayList impressionSets = new ArrayList<>(3);
    impressionSingles.add(this.coreModule.primaryImpressionListener);
    impressionSingles.add(this.coreModule.secondaryImpressionListener);
    impressionSets.add(this.coreModule.primaryImpressionListeners);
    impressionSets.add(this.coreModule.secondaryImpressionListeners);
    impressionSingles.add(reportImpressionListenerProvider);
    impressionSingles.add(registryImpressionListenerProvider);
    impressionSingles.add(exposureImpressionListenerProvider);
    impressionSingles.add(interactionImpressionListenerProvider);
    impressionSets.add(requesterImpressionListenersProvider);
    this.impressionListenerSetProvider = new SetSource<>(impressionSingles, impressionSets);
    SingleFactory impressionHubSource = new SingleFactory(impressionListenerSetProvider, 18);
    this.analyticsProvider = (Object) impressionHubSource instanceof CachingSource ? (InstanceSource<ImpressionEventHub>) (InstanceSource) impressionHubSource : new CachingSource<>(impressionHubSource);
    InstanceSource<ScheduledExecutorService> monitorExecutor = this.appModule.scheduledExecutorProvider;
    // The monitor wraps the impression hub. The click, reward and open graphs all read it, which
    // is why impressions are wired before them.
    InstanceSource monitorSource = new QuadFactory(analyticsProvider, networkStateProvider, monitorExecutor, executorFactory, 4);
    this.analyticsHolder = !(monitorSource instanceof CachingSource) ? new CachingSource<>(monitorSource) : monitorSource;
    // The raw double cast retypes this factory as a set source of click bindings. It is added to
    // the click set as a set, not a single.
    this.monitorClickListenersProvider = (InstanceSource<Set<ListenerBinding<ClickListener>>>) (InstanceSource) new LifecycleBindingFactory(lifecycle, analyticsHolder, 2);
    InstanceSource<Context> containerContext = this.coreModule.appContextProvider;
    InstanceSource<DisplaySpec> displaySpec = this.coreModule.displaySpecProvider;
    // Both the container and the container view come from lifecycle without caching. The view
    // loader below combines them.
    this.adsProvider_2 = new AdContainerFactory(lifecycle, containerContext, displaySpec);
    this.containerViewProvider = new ContainerViewFactory(lifecycle);
    InstanceSource<Context> loaderContext = this.coreModule.appContextProvider;
    InstanceSource<ContentCache> contentCache = this.appModule.contentCacheProvider;
    ViewFinder viewFinder = ViewFinderHolder.INSTANCE;
    // The view loader also uses the shared ViewFinder instance, which the overlay loader reuses
    // later.
    InstanceSource viewLoaderSource = new QuintFactory(adsProvider_2, loaderContext, contentCache, containerViewProvider, viewFinder, 4);
    this.adsLoaderProvider = !(viewLoaderSource instanceof CachingSource) ? new CachingSource<>(viewLoaderSource) : viewLoaderSource;
    this.viewLoaderClickListenerProvider = (InstanceSource<ListenerBinding<ClickListener>>) (InstanceSource) new ModuleTripleFactory(lifecycle, adsLoaderProvider, executorFactory);
    // The click set has five singles (two from coreModule, then registry, interaction and view
    // loader) and three sets (two from coreModule plus the monitor set).
    ArrayList clickSingles = new ArrayList<>(5);
    ArrayList clickSets = new ArrayList<>(3);
    clickSingles.add(this.coreModule.primaryClickListener);
    clickSets.add(this.coreModule.primaryClickListeners);
    clickSets.add(this.coreModule.secondaryClickListeners);
    clickSingles.add(this.coreModule.secondaryClickListener);
    clickSingles.add(registryClickListener);
    clickSingles.add(interactionClickListener);
    clickSets.add(monitorClickListenersProvider);
    clickSingles.add(viewLoaderClickListenerProvider);
    this.clickListenerSetProvider = new SetSource<>(clickSingles, clickSets);
    // The click hub is wrapped. The click tracker and the assembler read it through adsHolder.
    SingleFactory clickHubSource = new SingleFactory(clickListenerSetProvider, 20);
    this.adsHolder = (Object) clickHubSource instanceof CachingSource ? (InstanceSource<ClickEventHub>) (InstanceSource) clickHubSource : new CachingSource<>(clickHubSource);
    // This reuses the report trio for app events. The registry and interaction app-event bindings
    // are added below.
    InstanceSource reportAppEventSource = new factory.TripleFactory(reportSenderProvider, executorFactory, trackingSenderProvider, 15);
    this.reportAppEventListenerProvider = !(reportAppEventSource instanceof CachingSource) ? new CachingSource<>(reportAppEventSource) : reportAppEventSource;
    InstanceSource<Executor> appEventExecutor = this.appModule.backgroundExecutorProvider;
    InstanceSource registryAppEventSource = new PairFactory(this.listenerRegistryProvider, appEventExecutor, 6);
    this.registryAppEventListenerProvider = !(registryAppEventSource instanceof CachingSource) ? new CachingSource<>(registryAppEventSource) : registryAppEventSource;
    this.interactionAppEventListenerProvider = (InstanceSource<ListenerBinding<AppEventListener>>) (InstanceSource) new DuoFactory(factoryProvider, executorFactory, 5);
    // The app-event set has five singles (two from coreModule plus report, registry and
    // interaction) and two sets from coreModule.
    ArrayList appEventSingles = new ArrayList<>(5);
    ArrayList appEventSets = new ArrayList<>(2);
    appEventSingles.add(this.coreModule.primaryAppEventListener);
    appEventSingles.add(this.coreModule.secondaryAppEventListener);
    appEventSets.add(this.coreModule.primaryAppEventListeners);
    appEventSets.add(this.coreModule.secondaryAppEventListeners);
    appEventSingles.add(reportAppEventListenerProvider);
    appEventSingles.add(registryAppEventListenerProvider);
    appEventSingles.add(interactionAppEventListenerProvider);
    this.appEventListenerSetProvider = new SetSource<>(appEventSingles, appEventSets);
    InstanceSource appEventHubSource = new SingleFactory(appEventListenerSetProvider, 17);
    this.appEventHubProvider = !(appEventHubSource instanceof CachingSource) ? new CachingSource<>(appEventHubSource) : appEventHubSource;
    InstanceSource<EventRecorder> videoRecorder = this.appModule.eventRecorderProvider;
    // The video listener combines network state and the event recorder. It is wrapped, while its
    // binding at the next step is not.
    InstanceSource videoSource = new DuoFactory(networkStateProvider, videoRecorder, 12);
    this.scheduleProvider = !(videoSource instanceof CachingSource) ? new CachingSource<>(videoSource) : videoSource;
    this.scheduleBindingProvider = (InstanceSource<ListenerBinding<VideoListener>>) (InstanceSource) new PairFactory(scheduleProvider, executorFactory, 3);
    // The video set has one single (the video binding) and one set from coreModule.
    ArrayList videoSingles = new ArrayList<>(1);
    ArrayList videoSets = new ArrayList<>(1);
    videoSets.add(this.coreModule.videoListeners);
    videoSingles.add(scheduleBindingProvider);
    this.scheduleSetProvider_2 = new SetSource<>(videoSingles, videoSets);
    InstanceSource videoHubSource = new UnaryFactory(scheduleSetProvider_2, 1);
    this.scheduleHolder = !(videoHubSource instanceof CachingSource) ? new CachingSource<>(videoHubSource) : videoHubSource;
    InstanceSource<Executor> playbackExecutor = this.appModule.backgroundExecutorProvider;
    InstanceSource registryPlaybackSource = new PairFactory(this.listenerRegistryProvider, playbackExecutor, 9);
    this.registryPlaybackListenerProvider = !(registryPlaybackSource instanceof CachingSource) ? new CachingSource<>(registryPlaybackSource) : registryPlaybackSource;
    // The playback set has one single (the registry playback binding) and one set from coreModule.
    // Its hub goes to the assembler and to both bundle methods.
    ArrayList playbackSingles = new ArrayList<>(1);
    ArrayList playbackSets = new ArrayList<>(1);
    playbackSets.add(this.coreModule.playbackListeners);
    playbackSingles.add(registryPlaybackListenerProvider);
    this.playbackListenerSetProvider = new SetSource<>(playbackSingles, playbackSets);
    InstanceSource playbackHubSource = new UnaryFactory(playbackListenerSetProvider, 0);
    this.playbackEventHubProvider = !(playbackHubSource instanceof CachingSource) ? new CachingSource<>(playbackHubSource) : playbackHubSource;
    // Uses the same threadPool and shared state as the pool load listener, but a different factory
    // class.
    PoolBindingFactory poolLifecycleSource = new PoolBindingFactory(this.threadPool, this.sharedStateProvider, 1);
    this.poolLifecycleListenerProvider = (Object) poolLifecycleSource instanceof CachingSource ? (InstanceSource<ListenerBinding<LifecycleListener>>) (InstanceSource) poolLifecycleSource : new CachingSource<>(poolLifecycleSource);
    this.interactionLifecycleListenerProvider = (InstanceSource<ListenerBinding<LifecycleListener>>) (InstanceSource) new DuoFactory(factoryProvider, executorFactory, 7);
    InstanceSource<Context> overlayContext = this.coreModule.appContextProvider;
    InstanceSource<RequestContext> overlayRequestContext = this.appModule.requestContextProvider;
    // The overlay loader reads stateHolder and the shared ViewFinder. It is wrapped, and both the
    // overlay lifecycle binding and the overlay failure binding are built on it.
    QuintFactory overlaySource = new QuintFactory(overlayContext, stateHolder, networkStateProvider, overlayRequestContext, viewFinder, 3);
    this.dialogLoader = (Object) overlaySource instanceof CachingSource ? (InstanceSource<OverlayLoader>) (InstanceSource) overlaySource : new CachingSource<>(overlaySource);
    this.overlayLifecycleListenerProvider = (InstanceSource<ListenerBinding<LifecycleListener>>) (InstanceSource) new LifecycleListenerFactory(lifecycle, dialogLoader, 1);
    InstanceSource<Context> moduleContext = this.coreModule.contextProvider;
    InstanceSource<RequestContext> moduleRequestContext = this.appModule.requestContextProvider;
    InstanceSource<DisplaySpec> moduleDisplaySpec = this.coreModule.displaySpecProvider;
    InstanceSource<ListenerBinding<LifecycleListener>> overlayLifecycleListener = this.overlayLifecycleListenerProvider;
    // Assigned directly with no CachingSource check, unlike the consent-state ModuleQuadFactory
    // further down.
    this.moduleLifecycleListenerProvider = new ModuleQuadFactory(lifecycle, moduleContext, moduleRequestContext, networkStateProvider, moduleDisplaySpec);
    // The lifecycle set has eight singles (four from coreModule plus pool, interaction, overlay
    // and module) and three sets from coreModule. That makes it the largest single list here.
    ArrayList lifecycleSingles = new ArrayList<>(8);
    ArrayList lifecycleSets = new ArrayList<>(3);
    lifecycleSingles.add(this.coreModule.firstLifecycleListener);
    lifecycleSingles.add(this.coreModule.secondLifecycleListener);
    lifecycleSingles.add(this.coreModule.thirdLifecycleListener);
    lifecycleSets.add(this.coreModule.firstLifecycleListeners);
    lifecycleSets.add(this.coreModule.secondLifecycleListeners);
    lifecycleSets.add(this.coreModule.thirdLifecycleListeners);
    lifecycleSingles.add(this.coreModule.fourthLifecycleListener);
    lifecycleSingles.add(this.poolLifecycleListenerProvider);
    lifecycleSingles.add(interactionLifecycleListenerProvider);
    lifecycleSingles.add(overlayLifecycleListener);
    lifecycleSingles.add(moduleLifecycleListenerProvider);
    this.lifecycleListenerSetProvider = new SetSource<>(lifecycleSingles, lifecycleSets);
    InstanceSource lifecycleHubSource = new SingleFactory(this.lifecycleListenerSetProvider, 21);
    this.dialogHolder = !(lifecycleHubSource instanceof CachingSource) ? new CachingSource<>(lifecycleHubSource) : lifecycleHubSource;
    // The click tracker needs the click hub, so the click graph must come before this. Its failure
    // binding is paired with threadPool.
    InstanceSource clickTrackerSource = new SingleFactory(adsHolder, 15);
    this.clickTrackerProvider = !(clickTrackerSource instanceof CachingSource) ? new CachingSource<>(clickTrackerSource) : clickTrackerSource;
    this.trackerFailureListenerProvider = new PoolBindingFactory(this.threadPool, this.clickTrackerProvider, 0);
    InstanceSource<Executor> failureExecutor = this.appModule.backgroundExecutorProvider;
    InstanceSource registryFailureSource = new DuoFactory(this.listenerRegistryProvider, failureExecutor, 10);
    this.registryFailureListenerProvider = !(registryFailureSource instanceof CachingSource) ? new CachingSource<>(registryFailureSource) : registryFailureSource;
    InstanceSource requesterFailureSource = new factory.TripleFactory(requestProvider_2, executorFactory, this.jsonConfigProvider, 8);
    this.requesterFailureListenersProvider = !(requesterFailureSource instanceof CachingSource) ? new CachingSource<>(requesterFailureSource) : requesterFailureSource;
    this.overlayFailureListenerProvider = (InstanceSource<ListenerBinding<ads.FailureListener>>) (InstanceSource) new LifecycleBindingFactory(lifecycle, dialogLoader, 1);
    // The failure set has three singles (tracker, registry, overlay) and two sets (coreModule and
    // requester).
    ArrayList failureSingles = new ArrayList<>(3);
    ArrayList failureSets = new ArrayList<>(2);
    failureSets.add(this.coreModule.failureListeners);
    failureSingles.add(trackerFailureListenerProvider);
    failureSingles.add(registryFailureListenerProvider);
    failureSets.add(requesterFailureListenersProvider);
    failureSingles.add(overlayFailureListenerProvider);
    this.failureListenerSetProvider = new SetSource<>(failureSingles, failureSets);
    SingleFactory failureHubSource = new SingleFactory(failureListenerSetProvider, 24);
    this.bannerSetHolder = (Object) failureHubSource instanceof CachingSource ? (InstanceSource<FailureEventHub>) (InstanceSource) failureHubSource : new CachingSource<>(failureHubSource);
    // There are no single bindings for control callbacks, so an empty list is passed and
    // coreModule's set is the only input.
    List controlSingles = Collections.emptyList();
    ArrayList controlSets = new ArrayList<>(1);
    controlSets.add(this.coreModule.controlCallbacks);
    this.controlCallbackSetProvider = new SetSource<>(controlSingles, controlSets);
    InstanceSource controlHubSource = new ControlHubFactory(controlCallbackSetProvider);
    this.rewardHolder = !(controlHubSource instanceof CachingSource) ? new CachingSource<>(controlHubSource) : controlHubSource;
    InstanceSource reportRewardSource = new factory.TripleFactory(reportSenderProvider, executorFactory, trackingSenderProvider, 14);
    this.reportRewardListenerProvider = !(reportRewardSource instanceof CachingSource) ? new CachingSource<>(reportRewardSource) : reportRewardSource;
    // The same factory class as the monitor click set, here giving reward bindings from the same
    // monitor.
    this.monitorRewardListenersProvider = new LifecycleBindingFactory(lifecycle, analyticsHolder, 0);
    // The reward set has one single (the report reward binding) and one set (from the monitor).
    ArrayList rewardSingles = new ArrayList<>(1);
    ArrayList rewardSets = new ArrayList<>(1);
    rewardSingles.add(reportRewardListenerProvider);
    rewardSets.add(monitorRewardListenersProvider);
    this.rewardListenerSetProvider = new SetSource<>(rewardSingles, rewardSets);
    InstanceSource rewardHubSource = new SingleFactory(rewardListenerSetProvider, 26);
    this.interstitialHolder = !(rewardHubSource instanceof CachingSource) ? new CachingSource<>(rewardHubSource) : rewardHubSource;
    InstanceSource<Executor> openExecutor = this.appModule.backgroundExecutorProvider;
    InstanceSource registryOpenSource = new PairFactory(this.listenerRegistryProvider, openExecutor, 7);
    this.registryOpenListenerProvider = !(registryOpenSource instanceof CachingSource) ? new CachingSource<>(registryOpenSource) : registryOpenSource;
    this.interactionOpenListenerProvider = (InstanceSource<ListenerBinding<OpenListener>>) (InstanceSource) new DuoFactory(factoryProvider, executorFactory, 6);
    // The open set takes the registry and interaction bindings as singles, and coreModule's and
    // the monitor's sets.
    this.monitorOpenListenersProvider = new LifecycleListenerFactory(lifecycle, analyticsHolder, 0);
    ArrayList openSingles = new ArrayList<>(2);
    ArrayList openSets = new ArrayList<>(2);
    openSets.add(this.coreModule.openListeners);
    openSingles.add(registryOpenListenerProvider);
    openSingles.add(interactionOpenListenerProvider);
    openSets.add(monitorOpenListenersProvider);
    this.openListenerSetProvider = new SetSource<>(openSingles, openSets);
    this.nativeHolder = new OpenHubFactory(openListenerSetProvider);
    InstanceSource reportDismissSource = new factory.TripleFactory(reportSenderProvider, executorFactory, trackingSenderProvider, 13);
    this.reportDismissListenerProvider = !(reportDismissSource instanceof CachingSource) ? new CachingSource<>(reportDismissSource) : reportDismissSource;
    ArrayList dismissSingles = new ArrayList<>(1);
    // Dismiss has no set sources, so an empty list is passed and the report binding is its only
    // member.
    List dismissSets = Collections.emptyList();
    dismissSingles.add(reportDismissListenerProvider);
    this.dismissListenerSetProvider = new SetSource<>(dismissSingles, dismissSets);
    InstanceSource<ScheduledExecutorService> openMonitorExecutor = this.appModule.scheduledExecutorProvider;
    // The open monitor combines the open hub with the dismiss set. That is why both are built just
    // before it.
    InstanceSource openMonitorSource = new QuadFactory(nativeHolder, dismissListenerSetProvider, executorFactory, openMonitorExecutor, 5);
    this.openHolder = !(openMonitorSource instanceof CachingSource) ? new CachingSource<>(openMonitorSource) : openMonitorSource;
    // The paid chain runs from the load hub to a wrapped PaidListener, then an unwrapped set of
    // paid bindings, then the paid set (that set is its only input), then the paid hub.
    InstanceSource paidSource = new UnaryFactory(this.loadEventHubProvider, 5);
    this.appOpenProvider = !(paidSource instanceof CachingSource) ? new CachingSource<>(paidSource) : paidSource;
    this.paidListenersProvider = (InstanceSource<Set<ListenerBinding<PaidListener>>>) (InstanceSource) new UnaryFactory(appOpenProvider, 3);
    List paidSingles = Collections.emptyList();
    ArrayList paidSets = new ArrayList<>(1);
    paidSets.add(paidListenersProvider);
    this.paidListenerSetProvider = new SetSource<>(paidSingles, paidSets);
    InstanceSource paidHubSource = new SingleFactory(paidListenerSetProvider, 29);
    this.appOpenHolder = !(paidHubSource instanceof CachingSource) ? new CachingSource<>(paidHubSource) : paidHubSource;
    // The coordinator needs both the failure hub and the paid hub, so it is wired after both.
    InstanceSource coordinatorSource = new PairFactory(bannerSetHolder, appOpenHolder, 11);
    this.permissionHolder = !(coordinatorSource instanceof CachingSource) ? new CachingSource<>(coordinatorSource) : coordinatorSource;
    InstanceSource requesterViewabilitySource = new factory.TripleFactory(requestProvider_2, executorFactory, this.jsonConfigProvider, 7);
    this.requesterViewabilityListenersProvider = !(requesterViewabilitySource instanceof CachingSource) ? new CachingSource<>(requesterViewabilitySource) : requesterViewabilitySource;
    // Viewability has no single bindings. Its set merges coreModule's set with the requester set.
    List viewabilitySingles = Collections.emptyList();
    ArrayList viewabilitySets = new ArrayList<>(2);
    viewabilitySets.add(this.coreModule.viewabilityListeners);
    viewabilitySets.add(requesterViewabilityListenersProvider);
    this.viewabilityListenerSetProvider = new SetSource<>(viewabilitySingles, viewabilitySets);
    InstanceSource<Context> viewabilityContext = this.coreModule.contextProvider;
    // The viewability hub adds context and network state to the merged set.
    factory.TripleFactory viewabilityHubSource = new factory.TripleFactory(viewabilityContext, viewabilityListenerSetProvider, networkStateProvider, 19);
    this.viewabilityHubProvider = (Object) viewabilityHubSource instanceof CachingSource ? (InstanceSource<ViewabilityEventHub>) (InstanceSource) viewabilityHubSource : new CachingSource<>(viewabilityHubSource);
    InstanceSource<Context> consentContext = this.coreModule.contextProvider;
    InstanceSource<RequestContext> consentRequestContext = this.appModule.requestContextProvider;
    InstanceSource<signals.SignalCollector> signalCollector = this.appModule.signalCollectorProvider;
    // The consent state uses the viewCache module with context, request context, network state and
    // the signal collector. The consent form below reads it, so it must come first.
    ModuleQuadFactory consentStateSource = new ModuleQuadFactory(viewCache, consentContext, consentRequestContext, networkStateProvider, signalCollector);
    this.consentStateProvider = (Object) consentStateSource instanceof CachingSource ? (InstanceSource<ConsentState>) (InstanceSource) consentStateSource : new CachingSource<>(consentStateSource);
    InstanceSource<Context> formContext = this.coreModule.contextProvider;
    ModuleTripleFactory consentFormSource = new ModuleTripleFactory(this.bindingCache, formContext, consentStateProvider);
    this.consentFormProvider = (Object) consentFormSource instanceof CachingSource ? (InstanceSource<consent.ConsentForm>) (InstanceSource) consentFormSource : new CachingSource<>(consentFormSource);
    InstanceSource<Executor> resumeExecutor = this.appModule.backgroundExecutorProvider;
    // The resume binding pairs lifecycle with the background executor. It is the only single in
    // the resume set.
    this.resumeListenerProvider = (InstanceSource<ListenerBinding<ResumeListener>>) (InstanceSource) new LifecycleListenerFactory(lifecycle, resumeExecutor, 3);
    ArrayList resumeSingles = new ArrayList<>(1);
    ArrayList resumeSets = new ArrayList<>(1);
    resumeSets.add(this.coreModule.resumeListeners);
    resumeSingles.add(resumeListenerProvider);
    this.resumeListenerSetProvider = new SetSource<>(resumeSingles, resumeSets);
    InstanceSource resumeHubSource = new SingleFactory(resumeListenerSetProvider, 25);
    this.privacyHolder = !(resumeHubSource instanceof CachingSource) ? new CachingSource<>(resumeHubSource) : resumeHubSource;
    InstanceSource<ServerResponse> serverResponse = this.coreModule.serverResponseProvider;
    InstanceSource<MediationState> mediationState = this.coreModule.mediationStateProvider;
    InstanceSource<Executor> assemblerExecutor = this.appModule.backgroundExecutorProvider;
    InstanceSource<ListeningExecutor> assemblerListeningExecutor = this.appModule.listeningExecutorProvider;
    InstanceSource<TaskScheduler> assemblerScheduler = this.appModule.taskSchedulerProvider;
    InstanceSource<EventRecorder> assemblerRecorder = this.appModule.eventRecorderProvider;
    InstanceSource<TraceLogger> assemblerLogger = this.appModule.traceLoggerProvider;
    InstanceSource<PerformanceMonitor> assemblerMonitor = this.appModule.performanceMonitorProvider;
    // The assembler reads the app-event, click, failure, viewability, resume and playback hubs,
    // the requester and both consent sources. It is therefore the final source created.
    InstanceSource assemblerSource = new AdAssemblerFactory(appEventHubProvider, adsHolder, serverResponse, bannerSetHolder, mediationState, assemblerExecutor, viewabilityHubProvider, requestProvider_2, consentFormProvider, consentStateProvider, assemblerListeningExecutor, privacyHolder, assemblerScheduler, assemblerRecorder, assemblerLogger, assemblerMonitor, this.playbackEventHubProvider, 1);
    this.appHolder = !(assemblerSource instanceof CachingSource) ? new CachingSource<>(assemblerSource) : assemblerSource;
  }

  /**
   * Gathers ten values by calling get() on their sources. Nine come from this component's sources.
   * The mediation state is read from coreModule's source directly.
   */
  @Override
  public final EventBundle buildEventBundle() {
    return new EventBundle(
        appEventHubProvider.get(),
        playbackEventHubProvider.get(),
        analyticsProvider.get(),
        adsHolder.get(),
        dialogHolder.get(),
        coreModule.mediationStateProvider.get(),
        bannerSetHolder.get(),
        rewardHolder.get(),
        interstitialHolder.get(),
        openHolder.get()
    );
  }

  /**
   * Passes the same ten values in the same order as the bundle method, but builds an
   * EventSnapshot. Keeping the two argument lists aligned keeps the two types consistent.
   */
  @Override
  public final EventSnapshot buildEventSnapshot() {
    return new EventSnapshot(
        appEventHubProvider.get(),
        playbackEventHubProvider.get(),
        analyticsProvider.get(),
        adsHolder.get(),
        dialogHolder.get(),
        coreModule.mediationStateProvider.get(),
        bannerSetHolder.get(),
        rewardHolder.get(),
        interstitialHolder.get(),
        openHolder.get()
    );
  }

  /**
   * Creates a new AdPresenter and AdController on every call. The hubs, registry, tracker and
   * monitor come from sources, while the controller, the reporter and the attach and ready hubs
   * are built fresh. Fields read straight from dataStore and lifecycle are checked with
   * requireNonNull, which throws NullPointerException with the given message. That covers
   * responseMeta, both network-state reads, the ready listener set and viewHost. adState is not
   * checked.
   */
  @Override
  public final AdPresenter buildComponentState() {
    ResponseMeta responseMeta = (ResponseMeta) dataStore.responseMeta;
    Objects.requireNonNull(responseMeta, "Cannot return null from a non-@Nullable @Provides method");
    NetworkState networkState = (NetworkState) dataStore.networkState;
    Objects.requireNonNull(networkState, "Cannot return null from a non-@Nullable @Provides method");
    LoadEventHub loadEventHub = loadEventHubProvider.get();
    LifecycleEventHub lifecycleEventHub = dialogHolder.get();
    RequestParameters requestParameters = coreModule.sharedModule.requestParameters;
    // Reads the same dataStore field again for the reporter and checks it a second time.
    NetworkState reporterNetworkState = (NetworkState) dataStore.networkState;
    Objects.requireNonNull(reporterNetworkState, "Cannot return null from a non-@Nullable @Provides method");
    // The reporter combines this network state, the request id, the active-view state and the
    // response details.
    String requestId = dataStore.getRequestId();
    ActiveViewState activeViewState = coreModule.activeViewProvider.get();
    ResponseDetails responseDetails = dataStore.getResponseDetails();
    ResponseReporter responseReporter = new ResponseReporter(reporterNetworkState, requestId, activeViewState, responseDetails);
    ListenerRegistry listenerRegistry = listenerRegistryProvider.get();
    int fixedSetMarker = FixedSet.SENTINEL;
    // The attach set holds coreModule's shared attach listeners, plus the ad view attacher bound
    // to the PRIMARY executor after that executor is null-checked.
    FixedSetBuilder attachBuilder = new FixedSetBuilder<>(2);
    attachBuilder.addAll(coreModule.sharedModule.attachListeners);
    AdViewAttacher adViewAttacher = coreModule.adViewAttacherProvider.get();
    ListenerExecutor primaryExecutor = ListenerExecutors.PRIMARY;
    Objects.requireNonNull(primaryExecutor, "Cannot return null from a non-@Nullable @Provides method");
    attachBuilder.add(new ListenerBinding<>(adViewAttacher, primaryExecutor));
    FixedSet attachListeners = attachBuilder.build();
    AttachEventHub attachEventHub = new AttachEventHub(attachListeners);
    // The controller receives the new reporter and the new attach hub alongside the load hub,
    // lifecycle hub and registry taken from their sources.
    AdController adController = new AdController(responseMeta, networkState, loadEventHub, lifecycleEventHub, requestParameters, responseReporter, listenerRegistry, attachEventHub);
    Context context = coreModule.contextProvider.get();
    AdState adState = (AdState) lifecycle.adState;
    FixedSetBuilder readyBuilder = new FixedSetBuilder<>(2);
    // Lifecycle picks the ready listeners for the monitor instance returned by analyticsHolder.
    Set<ListenerBinding<ReadyListener>> readyListeners = lifecycle.readyListenersFor(analyticsHolder.get());
    Objects.requireNonNull(readyListeners, "Cannot return null from a non-@Nullable @Provides method");
    readyBuilder.addAll(readyListeners);
    // The view loader is added as one more ready listener, bound to the SECONDARY executor, which
    // is not null-checked.
    AdViewLoader adViewLoader = adsLoaderProvider.get();
    ListenerExecutor secondaryExecutor = ListenerExecutors.SECONDARY;
    readyBuilder.add(new ListenerBinding<>(adViewLoader, secondaryExecutor));
    FixedSet readyListenerSet = readyBuilder.build();
    ReadyEventHub readyEventHub = new ReadyEventHub(readyListenerSet);
    ViewHost viewHost = (ViewHost) lifecycle.viewHost;
    Objects.requireNonNull(viewHost, "Cannot return null from a non-@Nullable @Provides method");
    ClickTracker clickTracker = clickTrackerProvider.get();
    ResponseParser responseParser = this.appModule.responseParserProvider.get();
    OpenEventMonitor openEventMonitor = openHolder.get();
    // The presenter bundles the controller with context, state, the ready hub, viewHost, the click
    // tracker, the parser and the open monitor.
    return new AdPresenter(adController, context, adState, readyEventHub, viewHost, clickTracker, responseParser, openEventMonitor);
  }


  /**
   * Returns the load hub, despite the method name.
   */
  @Override
  public final LoadEventHub getAnalytics() {
    return loadEventHubProvider.get();
  }

  /**
   * Returns the app-event hub.
   */
  @Override
  public final AppEventHub getSessionState() {
    return appEventHubProvider.get();
  }

  /**
   * Returns the impression hub.
   */
  @Override
  public final ImpressionEventHub getRouter() {
    return analyticsProvider.get();
  }

  /**
   * Returns the video hub. This getter is the only place the video graph is read.
   */
  @Override
  public final VideoEventHub getWorkerState() {
    return scheduleHolder.get();
  }

  /**
   * Returns the failure hub.
   */
  @Override
  public final FailureEventHub getNavigation() {
    return bannerSetHolder.get();
  }

  /**
   * Returns the event coordinator built from the failure and paid hubs.
   */
  @Override
  public final EventCoordinator getPermissions() {
    return permissionHolder.get();
  }

  /**
   * Returns the assembler from the last source the constructor built.
   */
  @Override
  public final AdAssembler getSettings() {
    return appHolder.get();
  }

}
