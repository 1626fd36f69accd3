/*
 * Builds the object graph for one ad and hands out the objects it yields. The constructor turns
 * four supplied modules into a chain of providers. Each event kind follows the same path: single
 * keyed listeners and listener sets are merged by a SetFactory, and that merged set feeds the
 * factory for the matching emitter. Later providers take earlier fields as inputs, so the order of
 * assignment in the constructor is a dependency order. The accessor methods read from these
 * providers, while controller() and eventRegistry() assemble new objects on each call.
 */
package app.ads.component;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import client.PingListener;
import factories.CombineFactory;
import handlers.Handlers;
import hooks.HookSource;
import links.LinkOpener;
import observers.Observers;

/**
 * Overrides the accessors of AdComponentBase. Every field is public and final and is assigned once
 * in the constructor, so which providers are wired together is fixed once construction ends.
 */
public final class AdComponent extends AdComponentBase {
   public final AppModule appModule;
   public final DataModule dataModule;
   /**
    * The same Cache instance goes to three factories: the tag listener factory, the cached frame
    * listener factory and the cached ping listener factory.
    */
   public final Cache cache;
   public final SessionModule sessionModule;
   public final ActivityModule activityModule;
   /**
    * Used only as the first input of the link opener factory.
    */
   public final Observers observers;
   /**
    * Used only as the first input of the link handler factory.
    */
   public final Handlers handlers;
   /**
    * Assigned without a DoubleCheck wrapper. It is the input shared most widely across the graph:
    * request JSON, record, render state, format handler, monitors, emitters and link handling all
    * take it.
    */
   public final Provider<RequestConfig> requestConfigProvider;
   /**
    * Left as a raw Provider because the conditional that may wrap it yields a raw type. It is read
    * by the tag and frame listener factories.
    */
   public final Provider requestContextProvider;
   public final Provider<Keyed<TagListener>> tagListenerProvider;
   public final Provider<Settings> settingsProvider;
   public final Provider<JSONObject> requestJsonProvider;
   public final Provider<RequestRecord> requestRecordProvider;
   public final Provider<StorageRecord> storageRecordProvider;
   public final Provider<Report> reportProvider;
   public final Provider<Loader> loaderProvider;
   /**
    * Yields a whole set of keyed tag listeners. SetFactory adds it as a set contribution, not as a
    * single element.
    */
   public final Provider<Set<Keyed<TagListener>>> loaderTagListenersProvider;
   public final Provider<AdBridge> bridgeProvider;
   public final Provider<AdSession> sessionProvider;
   public final Provider<Keyed<TagListener>> sessionTagListenerProvider;
   /**
    * Merged tag listener set. It is the only input of the tag emitter factory.
    */
   public final Provider<Set<Keyed<TagListener>>> tagListenersProvider;
   public final Provider<TagEmitter> tagEmitterProvider;
   public final Provider<SignalSource> signalSourceProvider;
   public final Provider<Keyed<CueListener>> signalCueListenerProvider;
   public final Provider<RequestTarget> requestTargetProvider;
   public final Provider<RequestInfo> requestInfoProvider;
   public final Provider<RenderState> renderStateProvider;
   public final Provider<View> adViewProvider;
   public final Provider<FormatHandler> formatHandlerProvider;
   public final Provider<Keyed<CueListener>> formatCueListenerProvider;
   public final Provider<LoadMonitor> loadMonitorProvider;
   public final Provider<ResultTracker> resultTrackerProvider;
   public final Provider<Keyed<SpanListener>> resultSpanListenerProvider;
   public final Provider<Keyed<SpanListener>> signalSpanListenerProvider;
   public final Provider<Keyed<WordListener>> signalWordListenerProvider;
   public final Provider<Set<Keyed<WordListener>>> wordListenersProvider;
   public final Provider<WordEmitter> wordEmitterProvider;
   public final Provider<Keyed<SpanListener>> wordSpanListenerProvider;
   public final Provider<Keyed<SpanListener>> formatSpanListenerProvider;
   public final Provider<Set<Keyed<SpanListener>>> loaderSpanListenersProvider;
   public final Provider<Set<Keyed<SpanListener>>> spanListenersProvider;
   public final Provider<SpanEmitter> spanEmitterProvider;
   public final Provider<Placement> placementProvider;
   public final Provider<Set<Keyed<CueListener>>> placementCueListenersProvider;
   public final Provider<ElementSource> elementSourceProvider;
   public final Provider<View> anchorViewProvider;
   public final Provider<ViewObserver> viewObserverProvider;
   public final Provider<Keyed<CueListener>> viewCueListenerProvider;
   public final Provider<Set<Keyed<CueListener>>> cueListenersProvider;
   public final Provider<CueEmitter> cueEmitterProvider;
   public final Provider<Keyed<ClipListener>> resultClipListenerProvider;
   public final Provider<Keyed<ClipListener>> signalClipListenerProvider;
   public final Provider<Keyed<ClipListener>> formatClipListenerProvider;
   public final Provider<Set<Keyed<ClipListener>>> clipListenersProvider;
   public final Provider<ClipEmitter> clipEmitterProvider;
   public final Provider<NoticeListener> noticeListenerProvider;
   public final Provider<Keyed<NoticeListener>> boundNoticeListenerProvider;
   public final Provider<Set<Keyed<NoticeListener>>> noticeListenersProvider;
   public final Provider<NoticeEmitter> noticeEmitterProvider;
   public final Provider<Keyed<KeyListener>> signalKeyListenerProvider;
   public final Provider<Set<Keyed<KeyListener>>> keyListenersProvider;
   public final Provider<KeyEmitter> keyEmitterProvider;
   public final Provider<Keyed<FrameListener>> cachedFrameListenerProvider;
   public final Provider<Keyed<FrameListener>> formatFrameListenerProvider;
   public final Provider<OverlayMonitor> overlayMonitorProvider;
   public final Provider<Keyed<FrameListener>> overlayFrameListenerProvider;
   public final Provider<Keyed<FrameListener>> moduleFrameListenerProvider;
   public final Provider<Set<Keyed<FrameListener>>> frameListenersProvider;
   public final Provider<FrameEmitter> frameEmitterProvider;
   /**
    * Built from the cue emitter. It is handed to controller() and to the cached ping listener
    * factory.
    */
   public final Provider<CueRelay> cueRelayProvider;
   public final Provider<Keyed<PingListener>> cachedPingListenerProvider;
   public final Provider<Keyed<PingListener>> signalPingListenerProvider;
   public final Provider<Set<Keyed<PingListener>>> loaderPingListenersProvider;
   public final Provider<Keyed<PingListener>> overlayPingListenerProvider;
   public final Provider<Set<Keyed<PingListener>>> pingListenersProvider;
   public final Provider<PingEmitter> pingEmitterProvider;
   public final Provider<Set<Keyed<HookSource.Listener>>> hookListenersProvider;
   public final Provider<HookEmitter> hookEmitterProvider;
   public final Provider<Keyed<ConfigListener>> resultConfigListenerProvider;
   public final Provider<Set<Keyed<ConfigListener>>> placementConfigListenersProvider;
   public final Provider<Set<Keyed<ConfigListener>>> configListenersProvider;
   public final Provider<ConfigEmitter> configEmitterProvider;
   public final Provider<Keyed<MarkListener>> signalMarkListenerProvider;
   public final Provider<Keyed<MarkListener>> formatMarkListenerProvider;
   public final Provider<Set<Keyed<MarkListener>>> placementMarkListenersProvider;
   public final Provider<Set<Keyed<MarkListener>>> markListenersProvider;
   public final Provider<MarkEmitter> markEmitterProvider;
   public final Provider<Keyed<TimerListener>> resultTimerListenerProvider;
   public final Provider<Set<Keyed<TimerListener>>> timerListenersProvider;
   public final Provider<TimerEmitter> timerEmitterProvider;
   public final Provider<BeaconListener> beaconListenerProvider;
   public final Provider<Set<Keyed<BeaconListener>>> boundBeaconListenersProvider;
   public final Provider<Set<Keyed<BeaconListener>>> beaconListenersProvider;
   public final Provider<BeaconEmitter> beaconEmitterProvider;
   /**
    * Joins the ping emitter and the beacon emitter. beaconMonitor() returns it.
    */
   public final Provider<BeaconMonitor> beaconMonitorProvider;
   public final Provider<CueDispatcher> cueDispatcherProvider;
   public final Provider<Keyed<NoteListener>> noteListenerProvider;
   public final Provider<Set<Keyed<NoteListener>>> noteListenersProvider;
   public final Provider<NoteEmitter> noteEmitterProvider;
   public final Provider<Set<Keyed<StateListener>>> loaderStateListenersProvider;
   public final Provider<Set<Keyed<StateListener>>> stateListenersProvider;
   public final Provider<StateEmitter> stateEmitterProvider;
   public final Provider<LinkHandler> linkHandlerProvider;
   public final Provider<LinkOpener> linkOpenerProvider;
   public final Provider<Keyed<RelayListener>> relayListenerProvider;
   public final Provider<Set<Keyed<RelayListener>>> relayListenersProvider;
   public final Provider<RelayEmitter> relayEmitterProvider;
   /**
    * Built last together with the event hub, because its factory reads seventeen providers
    * assigned earlier.
    */
   public final Provider<ResponseProcessor> responseProcessorProvider;
   /**
    * Holds the same eleven emitters, in the same order, that eventRegistry() passes to
    * EventRegistry.
    */
   public final Provider<EventHub> eventHubProvider;

   /**
    * Reads provider fields of appModule and dataModule while wiring, so passing null for either
    * throws a NullPointerException here. Each statement may only use fields assigned above it.
    * Moving an assignment below its first use would hand a null provider to a factory.
    */
   public AdComponent(AppModule appModule, DataModule dataModule, SessionModule sessionModule, ActivityModule activityModule) {
      this.appModule = appModule;
      this.dataModule = dataModule;
      // Created here rather than passed in, so each component owns its Cache, and the three
      // cache-backed listener factories share it.
      this.cache = new Cache(8);
      // A local, not a field. It reaches only the session tag listener factory at the tag listener
      // step.
      SessionCache sessionCache = new SessionCache(5);
      this.sessionModule = sessionModule;
      this.activityModule = activityModule;
      this.observers = new Observers(10);
      this.handlers = new Handlers(4);
      // Not wrapped. Every get() on this field goes straight to RequestConfigFactory.
      this.requestConfigProvider = new RequestConfigFactory(sessionModule);
      // Scoped providers are wrapped in a DoubleCheck unless they already are one.
      Provider rawRequestContext = new CombineFactory(dataModule.applicationContextProvider, this.requestConfigProvider, appModule.deviceInfoProvider, 18);
      Object emptyMarker = DoubleCheck.EMPTY;
      // A factory that already is a DoubleCheck is kept as it is, and any other factory is
      // wrapped, so no field ends up with two DoubleCheck layers. The same pattern repeats for
      // every wrapped field below.
      this.requestContextProvider = !(rawRequestContext instanceof DoubleCheck) ? new DoubleCheck<>(rawRequestContext) : rawRequestContext;
      ListenerFactory tagListenerFactory = new ListenerFactory(this.cache, this.requestContextProvider);
      // Same rule as the line above with the branches swapped. The cast to Object keeps the
      // instanceof test legal Java whatever ListenerFactory's relation to DoubleCheck is.
      this.tagListenerProvider = (Object) tagListenerFactory instanceof DoubleCheck ? (Provider<Keyed<TagListener>>) (Provider) tagListenerFactory : new DoubleCheck<>(tagListenerFactory);
      Provider rawSettings = new TransformFactory(appModule.settingsSourceProvider, 11);
      this.settingsProvider = !(rawSettings instanceof DoubleCheck) ? new DoubleCheck<>(rawSettings) : rawSettings;
      // TransformFactory is reused for many fields, for example 11 for settings and 12 for request
      // JSON. The trailing int is the only argument that tells these uses apart, so it must stay
      // paired with its field.
      TransformFactory requestJsonFactory = new TransformFactory(this.requestConfigProvider, 12);
      this.requestJsonProvider = (Object) requestJsonFactory instanceof DoubleCheck ? (Provider<JSONObject>) (Provider) requestJsonFactory : new DoubleCheck<>(requestJsonFactory);
      // Needs requestJsonProvider, so the request JSON must be assigned before this line. The
      // record then feeds storage and report.
      Provider rawRequestRecord = new RequestFactory(this.requestConfigProvider, appModule.versionInfoProvider, this.requestJsonProvider, dataModule.adUnitIdProvider, 0);
      this.requestRecordProvider = !(rawRequestRecord instanceof DoubleCheck) ? new DoubleCheck<>(rawRequestRecord) : rawRequestRecord;
      Provider rawStorageRecord = new StorageFactory(dataModule.contextProvider, this.requestRecordProvider, 1);
      this.storageRecordProvider = !(rawStorageRecord instanceof DoubleCheck) ? new DoubleCheck<>(rawStorageRecord) : rawStorageRecord;
      // TimeSourceModule.INSTANCE is passed where the report factory expects a time input.
      TimeSource timeSource = TimeSourceModule.INSTANCE;
      Provider rawReport = new CombineFactory(this.requestRecordProvider, this.settingsProvider, timeSource, 4);
      this.reportProvider = !(rawReport instanceof DoubleCheck) ? new DoubleCheck<>(rawReport) : rawReport;
      // The loader takes settings, storage record, executor, report and clock. All five must exist
      // before this line.
      LoaderFactory loaderFactory = new LoaderFactory(this.settingsProvider, this.storageRecordProvider, appModule.executorProvider, this.reportProvider, appModule.clockProvider, 1);
      this.loaderProvider = (Object) loaderFactory instanceof DoubleCheck ? (Provider<Loader>) (Provider) loaderFactory : new DoubleCheck<>(loaderFactory);
      // This one MainExecutorModule.INSTANCE is passed to many listener and emitter factories
      // below.
      MainExecutor mainExecutor = MainExecutorModule.INSTANCE;
      // The loader fans out through four CombineFactory instances with the same three inputs. They
      // use 6 for tag, 5 for span, 8 for ping and 7 for state listener sets.
      Provider rawLoaderTagListeners = new CombineFactory(this.loaderProvider, mainExecutor, this.requestJsonProvider, 6);
      this.loaderTagListenersProvider = !(rawLoaderTagListeners instanceof DoubleCheck) ? new DoubleCheck<>(rawLoaderTagListeners) : rawLoaderTagListeners;
      // Bridge, session and session tag listener are assigned unwrapped. The bridge is also an
      // input of the overlay monitor.
      this.bridgeProvider = new BridgeFactory(activityModule);
      this.sessionProvider = new SessionFactory(this.bridgeProvider);
      // Pairs the local sessionCache with the session provider, in contrast to the tag listener
      // above, which uses the shared cache.
      this.sessionTagListenerProvider = (Provider<Keyed<TagListener>>) (Provider) new ListenerFactory(sessionCache, this.sessionProvider);
      int setSizeHint = SetFactory.SIZE_HINT;
      // The capacities match what is added: two single listeners (shared-cache and session) and
      // three sets (two from dataModule, one from the loader).
      ArrayList individualTagListeners = new ArrayList<>(2);
      ArrayList tagListenerSets = new ArrayList<>(3);
      tagListenerSets.add(dataModule.tagListenerSetProvider);
      tagListenerSets.add(dataModule.extraTagListenerSetProvider);
      individualTagListeners.add(this.tagListenerProvider);
      tagListenerSets.add(this.loaderTagListenersProvider);
      individualTagListeners.add(this.sessionTagListenerProvider);
      // A SetFactory takes a list of single-element providers and a list of set providers. The
      // same two-list shape is used for every event kind below.
      this.tagListenersProvider = new SetFactory<>(individualTagListeners, tagListenerSets);
      Provider rawTagEmitter = new TransformFactory(this.tagListenersProvider, 19);
      this.tagEmitterProvider = !(rawTagEmitter instanceof DoubleCheck) ? new DoubleCheck<>(rawTagEmitter) : rawTagEmitter;
      // One DoubleCheck around the SignalSourceFactory instance. The signal source feeds cue,
      // span, word and ping listeners through ExecutorFactory (8, 9, 11, 10) and clip, key and
      // mark listeners through StorageFactory (6, 9, 7).
      Provider rawSignalSource = SignalSourceFactory.INSTANCE;
      this.signalSourceProvider = !(rawSignalSource instanceof DoubleCheck) ? new DoubleCheck<>(rawSignalSource) : rawSignalSource;
      ExecutorFactory signalCueListenerFactory = new ExecutorFactory(this.signalSourceProvider, appModule.executorProvider, 8);
      this.signalCueListenerProvider = (Object) signalCueListenerFactory instanceof DoubleCheck ? (Provider<Keyed<CueListener>>) (Provider) signalCueListenerFactory : new DoubleCheck<>(signalCueListenerFactory);
      // Request target and info come from sessionModule unwrapped. They are separate from the
      // sessionModule fields that controller() reads directly.
      this.requestTargetProvider = new RequestTargetFactory(sessionModule);
      this.requestInfoProvider = new RequestInfoFactory(sessionModule);
      // RequestFactory is reused with 0 for the request record, 28 here, 4 for placement and 5 for
      // the timer emitter.
      RequestFactory renderStateFactory = new RequestFactory(appModule.reportQueueProvider, appModule.eventLoggerProvider, this.requestConfigProvider, this.requestInfoProvider, 28);
      this.renderStateProvider = (Object) renderStateFactory instanceof DoubleCheck ? (Provider<RenderState>) (Provider) renderStateFactory : new DoubleCheck<>(renderStateFactory);
      // The ad view provider is unwrapped and its only use is as a format handler input.
      this.adViewProvider = (Provider<View>) (Provider) new AdViewFactory(activityModule);
      // The format handler takes twelve inputs. Its provider feeds cue (StorageFactory 4), span
      // (StorageFactory 5), clip (ExecutorFactory 5), frame (ExecutorFactory 7) and mark
      // (ExecutorFactory 6) listeners. Each of these is bound to mainExecutor and left unwrapped.
      Provider rawFormatHandler = new FormatHandlerFactory(dataModule.contextProvider, mainExecutor, appModule.executorProvider, appModule.scheduledExecutorProvider, this.requestTargetProvider, this.requestConfigProvider, dataModule.adSizeSpecProvider, this.renderStateProvider, this.adViewProvider, appModule.taskSchedulerProvider, dataModule.adPolicyProvider, appModule.adSettingsProvider, 0);
      this.formatHandlerProvider = !(rawFormatHandler instanceof DoubleCheck) ? new DoubleCheck<>(rawFormatHandler) : rawFormatHandler;
      this.formatCueListenerProvider = (Provider<Keyed<CueListener>>) (Provider) new StorageFactory(this.formatHandlerProvider, mainExecutor, 4);
      // The load monitor and result tracker are shared by four result listeners built by
      // CombineFactory: 16 span, 15 clip, 14 config and 13 timer.
      Provider rawLoadMonitor = new LoadMonitorFactory(dataModule.contextProvider, appModule.requestParamsProvider, appModule.resultCacheProvider, this.requestTargetProvider, this.requestConfigProvider, appModule.reportQueueProvider, 1);
      this.loadMonitorProvider = !(rawLoadMonitor instanceof DoubleCheck) ? new DoubleCheck<>(rawLoadMonitor) : rawLoadMonitor;
      ResultTrackerFactory resultTrackerFactory = new ResultTrackerFactory(dataModule.contextProvider, appModule.requestParamsProvider, this.requestTargetProvider, this.requestConfigProvider, appModule.reportQueueProvider, appModule.analyticsProvider, dataModule.requestIdProvider, 2);
      this.resultTrackerProvider = (Object) resultTrackerFactory instanceof DoubleCheck ? (Provider<ResultTracker>) (Provider) resultTrackerFactory : new DoubleCheck<>(resultTrackerFactory);
      Provider rawResultSpanListener = new CombineFactory(this.loadMonitorProvider, mainExecutor, this.resultTrackerProvider, 16);
      this.resultSpanListenerProvider = !(rawResultSpanListener instanceof DoubleCheck) ? new DoubleCheck<>(rawResultSpanListener) : rawResultSpanListener;
      Provider rawSignalSpanListener = new ExecutorFactory(this.signalSourceProvider, appModule.executorProvider, 9);
      this.signalSpanListenerProvider = !(rawSignalSpanListener instanceof DoubleCheck) ? new DoubleCheck<>(rawSignalSpanListener) : rawSignalSpanListener;
      Provider rawSignalWordListener = new ExecutorFactory(this.signalSourceProvider, appModule.executorProvider, 11);
      this.signalWordListenerProvider = !(rawSignalWordListener instanceof DoubleCheck) ? new DoubleCheck<>(rawSignalWordListener) : rawSignalWordListener;
      // One single listener (signal) and one set (from dataModule).
      ArrayList individualWordListeners = new ArrayList<>(1);
      ArrayList wordListenerSets = new ArrayList<>(1);
      wordListenerSets.add(dataModule.wordListenerSetProvider);
      individualWordListeners.add(this.signalWordListenerProvider);
      this.wordListenersProvider = new SetFactory<>(individualWordListeners, wordListenerSets);
      // The word emitter also takes requestConfigProvider. It is then wrapped as a span listener
      // below, so the word chain must be complete before the span set is built.
      Provider rawWordEmitter = new StorageFactory(this.wordListenersProvider, this.requestConfigProvider, 10);
      this.wordEmitterProvider = !(rawWordEmitter instanceof DoubleCheck) ? new DoubleCheck<>(rawWordEmitter) : rawWordEmitter;
      this.wordSpanListenerProvider = (Provider<Keyed<SpanListener>>) (Provider) new StorageFactory(this.wordEmitterProvider, mainExecutor, 2);
      this.formatSpanListenerProvider = (Provider<Keyed<SpanListener>>) (Provider) new StorageFactory(this.formatHandlerProvider, mainExecutor, 5);
      Provider rawLoaderSpanListeners = new CombineFactory(this.loaderProvider, mainExecutor, this.requestJsonProvider, 5);
      this.loaderSpanListenersProvider = !(rawLoaderSpanListeners instanceof DoubleCheck) ? new DoubleCheck<>(rawLoaderSpanListeners) : rawLoaderSpanListeners;
      // Six single listeners: two from dataModule, plus result, signal, word and format. Three
      // sets: two from dataModule, plus the loader's.
      ArrayList individualSpanListeners = new ArrayList<>(6);
      ArrayList spanListenerSets = new ArrayList<>(3);
      individualSpanListeners.add(this.dataModule.spanListenerProvider);
      individualSpanListeners.add(this.dataModule.extraSpanListenerProvider);
      spanListenerSets.add(this.dataModule.spanListenerSetProvider);
      spanListenerSets.add(this.dataModule.extraSpanListenerSetProvider);
      individualSpanListeners.add(this.resultSpanListenerProvider);
      individualSpanListeners.add(this.signalSpanListenerProvider);
      individualSpanListeners.add(this.wordSpanListenerProvider);
      individualSpanListeners.add(this.formatSpanListenerProvider);
      spanListenerSets.add(this.loaderSpanListenersProvider);
      this.spanListenersProvider = new SetFactory<>(individualSpanListeners, spanListenerSets);
      TransformFactory spanEmitterFactory = new TransformFactory(this.spanListenersProvider, 18);
      this.spanEmitterProvider = (Object) spanEmitterFactory instanceof DoubleCheck ? (Provider<SpanEmitter>) (Provider) spanEmitterFactory : new DoubleCheck<>(spanEmitterFactory);
      // Placement depends on the span emitter. Placement in turn feeds the cue set
      // (ModuleSetFactory 2), the config set (ModuleSetFactory 0), the mark set
      // (ModuleListenerFactory 0) and controller(). So the span chain must come before those three
      // kinds.
      Provider rawPlacement = new RequestFactory(this.spanEmitterProvider, this.requestConfigProvider, this.appModule.scheduledExecutorProvider, mainExecutor, 4);
      this.placementProvider = !(rawPlacement instanceof DoubleCheck) ? new DoubleCheck<>(rawPlacement) : rawPlacement;
      this.placementCueListenersProvider = (Provider<Set<Keyed<CueListener>>>) (Provider) new ModuleSetFactory(activityModule, this.placementProvider, 2);
      // Element source and anchor view are unwrapped inputs of the view observer. The view
      // observer is LoaderFactory variant 4, where the loader itself is 1 and the overlay monitor
      // is 3.
      this.elementSourceProvider = new ElementSourceFactory(activityModule, this.dataModule.contextProvider, this.dataModule.adUnitSpecProvider);
      this.anchorViewProvider = new AnchorViewFactory(activityModule);
      Provider rawViewObserver = new LoaderFactory(this.elementSourceProvider, this.dataModule.contextProvider, this.appModule.contentViewBuilderProvider, this.anchorViewProvider, this.dataModule.adsConfigProvider, 4);
      this.viewObserverProvider = !(rawViewObserver instanceof DoubleCheck) ? new DoubleCheck<>(rawViewObserver) : rawViewObserver;
      // The view observer reaches cue listeners here, bound to mainExecutor. controller() also
      // binds it directly as a view event listener.
      this.viewCueListenerProvider = (Provider<Keyed<CueListener>>) (Provider) new ModuleTripleFactory(activityModule, this.viewObserverProvider, mainExecutor);
      // Five single listeners: two from dataModule, plus signal, format and view. Three sets: two
      // from dataModule, plus placement.
      ArrayList individualCueListeners = new ArrayList<>(5);
      ArrayList cueListenerSets = new ArrayList<>(3);
      individualCueListeners.add(this.dataModule.cueListenerProvider);
      cueListenerSets.add(this.dataModule.cueListenerSetProvider);
      cueListenerSets.add(this.dataModule.extraCueListenerSetProvider);
      individualCueListeners.add(this.dataModule.extraCueListenerProvider);
      individualCueListeners.add(this.signalCueListenerProvider);
      individualCueListeners.add(this.formatCueListenerProvider);
      cueListenerSets.add(this.placementCueListenersProvider);
      individualCueListeners.add(this.viewCueListenerProvider);
      this.cueListenersProvider = new SetFactory<>(individualCueListeners, cueListenerSets);
      // Built with 20. The cue emitter later feeds the cue relay, the cue dispatcher, the response
      // processor and the event hub, so it must precede all four.
      TransformFactory cueEmitterFactory = new TransformFactory(this.cueListenersProvider, 20);
      this.cueEmitterProvider = (Object) cueEmitterFactory instanceof DoubleCheck ? (Provider<CueEmitter>) (Provider) cueEmitterFactory : new DoubleCheck<>(cueEmitterFactory);
      Provider rawResultClipListener = new CombineFactory(this.loadMonitorProvider, mainExecutor, this.resultTrackerProvider, 15);
      this.resultClipListenerProvider = !(rawResultClipListener instanceof DoubleCheck) ? new DoubleCheck<>(rawResultClipListener) : rawResultClipListener;
      Provider rawSignalClipListener = new StorageFactory(this.signalSourceProvider, this.appModule.executorProvider, 6);
      this.signalClipListenerProvider = !(rawSignalClipListener instanceof DoubleCheck) ? new DoubleCheck<>(rawSignalClipListener) : rawSignalClipListener;
      this.formatClipListenerProvider = (Provider<Keyed<ClipListener>>) (Provider) new ExecutorFactory(this.formatHandlerProvider, mainExecutor, 5);
      // Five single listeners (two from dataModule, plus result, signal and format) and two
      // dataModule sets.
      ArrayList individualClipListeners = new ArrayList<>(5);
      ArrayList clipListenerSets = new ArrayList<>(2);
      individualClipListeners.add(this.dataModule.clipListenerProvider);
      individualClipListeners.add(this.dataModule.extraClipListenerProvider);
      clipListenerSets.add(this.dataModule.clipListenerSetProvider);
      clipListenerSets.add(this.dataModule.extraClipListenerSetProvider);
      individualClipListeners.add(this.resultClipListenerProvider);
      individualClipListeners.add(this.signalClipListenerProvider);
      individualClipListeners.add(this.formatClipListenerProvider);
      this.clipListenersProvider = new SetFactory<>(individualClipListeners, clipListenerSets);
      Provider rawClipEmitter = new TransformFactory(this.clipListenersProvider, 17);
      this.clipEmitterProvider = !(rawClipEmitter instanceof DoubleCheck) ? new DoubleCheck<>(rawClipEmitter) : rawClipEmitter;
      // The notice listener comes from the request config and the event logger. It is then bound
      // to mainExecutor as the only single element of the notice set.
      Provider rawNoticeListener = new ExecutorFactory(this.requestConfigProvider, this.appModule.eventLoggerProvider, 12);
      this.noticeListenerProvider = !(rawNoticeListener instanceof DoubleCheck) ? new DoubleCheck<>(rawNoticeListener) : rawNoticeListener;
      this.boundNoticeListenerProvider = (Provider<Keyed<NoticeListener>>) (Provider) new StorageFactory(this.noticeListenerProvider, mainExecutor, 3);
      ArrayList individualNoticeListeners = new ArrayList<>(1);
      ArrayList noticeListenerSets = new ArrayList<>(1);
      noticeListenerSets.add(this.dataModule.noticeListenerSetProvider);
      individualNoticeListeners.add(this.boundNoticeListenerProvider);
      this.noticeListenersProvider = new SetFactory<>(individualNoticeListeners, noticeListenerSets);
      // EmitterFactory is reused with 1 here, 0 for the key emitter, 5 and 3 for the beacon
      // listeners and 2 for the note emitter.
      Provider rawNoticeEmitter = new EmitterFactory(this.noticeListenersProvider, 1);
      this.noticeEmitterProvider = !(rawNoticeEmitter instanceof DoubleCheck) ? new DoubleCheck<>(rawNoticeEmitter) : rawNoticeEmitter;
      Provider rawSignalKeyListener = new StorageFactory(this.signalSourceProvider, this.appModule.executorProvider, 9);
      this.signalKeyListenerProvider = !(rawSignalKeyListener instanceof DoubleCheck) ? new DoubleCheck<>(rawSignalKeyListener) : rawSignalKeyListener;
      ArrayList individualKeyListeners = new ArrayList<>(1);
      ArrayList keyListenerSets = new ArrayList<>(1);
      keyListenerSets.add(this.dataModule.keyListenerSetProvider);
      individualKeyListeners.add(this.signalKeyListenerProvider);
      this.keyListenersProvider = new SetFactory<>(individualKeyListeners, keyListenerSets);
      Provider rawKeyEmitter = new EmitterFactory(this.keyListenersProvider, 0);
      this.keyEmitterProvider = !(rawKeyEmitter instanceof DoubleCheck) ? new DoubleCheck<>(rawKeyEmitter) : rawKeyEmitter;
      // Uses the same cache and request context as the tag listener factory, with variant 1.
      // Variant 0 pairs the cache with the cue relay for pings.
      CachedListenerFactory cachedFrameListenerFactory = new CachedListenerFactory(this.cache, this.requestContextProvider, 1);
      this.cachedFrameListenerProvider = (Object) cachedFrameListenerFactory instanceof DoubleCheck ? (Provider<Keyed<FrameListener>>) (Provider) cachedFrameListenerFactory : new DoubleCheck<>(cachedFrameListenerFactory);
      this.formatFrameListenerProvider = (Provider<Keyed<FrameListener>>) (Provider) new ExecutorFactory(this.formatHandlerProvider, mainExecutor, 7);
      // The overlay monitor reads the bridge, so the bridge must be assigned first. It feeds the
      // overlay frame listener (ModuleListenerFactory 1) and the overlay ping listener
      // (ModuleSetFactory 1).
      LoaderFactory overlayMonitorFactory = new LoaderFactory(this.dataModule.contextProvider, this.bridgeProvider, this.requestConfigProvider, this.appModule.versionInfoProvider, this.dataModule.adsConfigProvider, 3);
      this.overlayMonitorProvider = (Object) overlayMonitorFactory instanceof DoubleCheck ? (Provider<OverlayMonitor>) (Provider) overlayMonitorFactory : new DoubleCheck<>(overlayMonitorFactory);
      this.overlayFrameListenerProvider = (Provider<Keyed<FrameListener>>) (Provider) new ModuleListenerFactory(activityModule, this.overlayMonitorProvider, 1);
      // Assigned without a cast or wrapper, straight from ModuleQuadFactory. The link handler at
      // the end of the constructor uses the same factory class with handlers as its first
      // argument.
      this.moduleFrameListenerProvider = new ModuleQuadFactory(activityModule, this.dataModule.applicationContextProvider, this.appModule.versionInfoProvider, this.requestConfigProvider, this.dataModule.adUnitSpecProvider);
      // Eight single listeners: four from dataModule, plus cached, format, overlay and module.
      // Three sets, all from dataModule.
      ArrayList individualFrameListeners = new ArrayList<>(8);
      ArrayList frameListenerSets = new ArrayList<>(3);
      individualFrameListeners.add(this.dataModule.frameListenerProvider);
      individualFrameListeners.add(this.dataModule.extraFrameListenerProvider);
      individualFrameListeners.add(this.dataModule.auxFrameListenerProvider);
      frameListenerSets.add(this.dataModule.frameListenerSetProvider);
      frameListenerSets.add(this.dataModule.extraFrameListenerSetProvider);
      frameListenerSets.add(this.dataModule.auxFrameListenerSetProvider);
      individualFrameListeners.add(this.dataModule.lateFrameListenerProvider);
      individualFrameListeners.add(this.cachedFrameListenerProvider);
      individualFrameListeners.add(this.formatFrameListenerProvider);
      individualFrameListeners.add(this.overlayFrameListenerProvider);
      individualFrameListeners.add(this.moduleFrameListenerProvider);
      this.frameListenersProvider = new SetFactory<>(individualFrameListeners, frameListenerSets);
      Provider rawFrameEmitter = new TransformFactory(this.frameListenersProvider, 21);
      this.frameEmitterProvider = !(rawFrameEmitter instanceof DoubleCheck) ? new DoubleCheck<>(rawFrameEmitter) : rawFrameEmitter;
      // The cue relay is derived from the cue emitter, so it cannot move above the cue emitter's
      // assignment. The ping listeners then depend on it.
      Provider rawCueRelay = new TransformFactory(this.cueEmitterProvider, 15);
      this.cueRelayProvider = !(rawCueRelay instanceof DoubleCheck) ? new DoubleCheck<>(rawCueRelay) : rawCueRelay;
      // Left unwrapped even though the cache-backed frame listener above is wrapped.
      this.cachedPingListenerProvider = new CachedListenerFactory(this.cache, this.cueRelayProvider, 0);
      Provider rawSignalPingListener = new ExecutorFactory(this.signalSourceProvider, this.appModule.executorProvider, 10);
      this.signalPingListenerProvider = !(rawSignalPingListener instanceof DoubleCheck) ? new DoubleCheck<>(rawSignalPingListener) : rawSignalPingListener;
      Provider rawLoaderPingListeners = new CombineFactory(this.loaderProvider, mainExecutor, this.requestJsonProvider, 8);
      this.loaderPingListenersProvider = !(rawLoaderPingListeners instanceof DoubleCheck) ? new DoubleCheck<>(rawLoaderPingListeners) : rawLoaderPingListeners;
      this.overlayPingListenerProvider = (Provider<Keyed<PingListener>>) (Provider) new ModuleSetFactory(activityModule, this.overlayMonitorProvider, 1);
      // Three single listeners (cached, signal, overlay) and two sets (dataModule and loader).
      ArrayList individualPingListeners = new ArrayList<>(3);
      ArrayList pingListenerSets = new ArrayList<>(2);
      pingListenerSets.add(this.dataModule.pingListenerSetProvider);
      individualPingListeners.add(this.cachedPingListenerProvider);
      individualPingListeners.add(this.signalPingListenerProvider);
      pingListenerSets.add(this.loaderPingListenersProvider);
      individualPingListeners.add(this.overlayPingListenerProvider);
      this.pingListenersProvider = new SetFactory<>(individualPingListeners, pingListenerSets);
      TransformFactory pingEmitterFactory = new TransformFactory(this.pingListenersProvider, 24);
      this.pingEmitterProvider = (Object) pingEmitterFactory instanceof DoubleCheck ? (Provider<PingEmitter>) (Provider) pingEmitterFactory : new DoubleCheck<>(pingEmitterFactory);
      // Hook listeners have no single contributions. The merged set holds only what the dataModule
      // set yields.
      List individualHookListeners = Collections.emptyList();
      ArrayList hookListenerSets = new ArrayList<>(1);
      hookListenerSets.add(this.dataModule.hookListenerSetProvider);
      this.hookListenersProvider = new SetFactory<>(individualHookListeners, hookListenerSets);
      Provider rawHookEmitter = new HookEmitterFactory(this.hookListenersProvider);
      this.hookEmitterProvider = !(rawHookEmitter instanceof DoubleCheck) ? new DoubleCheck<>(rawHookEmitter) : rawHookEmitter;
      // Config listeners are the result listener plus the placement set.
      Provider rawResultConfigListener = new CombineFactory(this.loadMonitorProvider, mainExecutor, this.resultTrackerProvider, 14);
      this.resultConfigListenerProvider = !(rawResultConfigListener instanceof DoubleCheck) ? new DoubleCheck<>(rawResultConfigListener) : rawResultConfigListener;
      this.placementConfigListenersProvider = new ModuleSetFactory(activityModule, this.placementProvider, 0);
      ArrayList individualConfigListeners = new ArrayList<>(1);
      ArrayList configListenerSets = new ArrayList<>(1);
      individualConfigListeners.add(this.resultConfigListenerProvider);
      configListenerSets.add(this.placementConfigListenersProvider);
      this.configListenersProvider = new SetFactory<>(individualConfigListeners, configListenerSets);
      Provider rawConfigEmitter = new TransformFactory(this.configListenersProvider, 26);
      this.configEmitterProvider = !(rawConfigEmitter instanceof DoubleCheck) ? new DoubleCheck<>(rawConfigEmitter) : rawConfigEmitter;
      // Mark listeners are signal and format singles plus the dataModule and placement sets.
      Provider rawSignalMarkListener = new StorageFactory(this.signalSourceProvider, this.appModule.executorProvider, 7);
      this.signalMarkListenerProvider = !(rawSignalMarkListener instanceof DoubleCheck) ? new DoubleCheck<>(rawSignalMarkListener) : rawSignalMarkListener;
      this.formatMarkListenerProvider = (Provider<Keyed<MarkListener>>) (Provider) new ExecutorFactory(this.formatHandlerProvider, mainExecutor, 6);
      this.placementMarkListenersProvider = new ModuleListenerFactory(activityModule, this.placementProvider, 0);
      ArrayList individualMarkListeners = new ArrayList<>(2);
      ArrayList markListenerSets = new ArrayList<>(2);
      markListenerSets.add(this.dataModule.markListenerSetProvider);
      individualMarkListeners.add(this.signalMarkListenerProvider);
      individualMarkListeners.add(this.formatMarkListenerProvider);
      markListenerSets.add(this.placementMarkListenersProvider);
      this.markListenersProvider = new SetFactory<>(individualMarkListeners, markListenerSets);
      // The mark emitter is left unwrapped and is an input of the timer emitter, so the mark chain
      // must be built before timers.
      this.markEmitterProvider = new MarkEmitterFactory(this.markListenersProvider);
      Provider rawResultTimerListener = new CombineFactory(this.loadMonitorProvider, mainExecutor, this.resultTrackerProvider, 13);
      this.resultTimerListenerProvider = !(rawResultTimerListener instanceof DoubleCheck) ? new DoubleCheck<>(rawResultTimerListener) : rawResultTimerListener;
      ArrayList individualTimerListeners = new ArrayList<>(1);
      // Timer listeners have no set contributions, only the result timer listener.
      List timerListenerSets = Collections.emptyList();
      individualTimerListeners.add(this.resultTimerListenerProvider);
      this.timerListenersProvider = new SetFactory<>(individualTimerListeners, timerListenerSets);
      // The timer emitter combines the mark emitter, the timer listener set, mainExecutor and the
      // scheduled executor.
      RequestFactory timerEmitterFactory = new RequestFactory(this.markEmitterProvider, this.timerListenersProvider, mainExecutor, this.appModule.scheduledExecutorProvider, 5);
      this.timerEmitterProvider = (Object) timerEmitterFactory instanceof DoubleCheck ? (Provider<TimerEmitter>) (Provider) timerEmitterFactory : new DoubleCheck<>(timerEmitterFactory);
      // The beacon chain starts from the tag emitter. It goes to the beacon listener, then the
      // bound beacon set, then the merged set, then the beacon emitter.
      Provider rawBeaconListener = new EmitterFactory(this.tagEmitterProvider, 5);
      this.beaconListenerProvider = !(rawBeaconListener instanceof DoubleCheck) ? new DoubleCheck<>(rawBeaconListener) : rawBeaconListener;
      this.boundBeaconListenersProvider = (Provider<Set<Keyed<BeaconListener>>>) (Provider) new EmitterFactory(this.beaconListenerProvider, 3);
      // Beacon listeners have no single contributions. The whole merged set comes from the bound
      // beacon set provider.
      List individualBeaconListeners = Collections.emptyList();
      ArrayList beaconListenerSets = new ArrayList<>(1);
      beaconListenerSets.add(this.boundBeaconListenersProvider);
      this.beaconListenersProvider = new SetFactory<>(individualBeaconListeners, beaconListenerSets);
      Provider rawBeaconEmitter = new TransformFactory(this.beaconListenersProvider, 29);
      this.beaconEmitterProvider = !(rawBeaconEmitter instanceof DoubleCheck) ? new DoubleCheck<>(rawBeaconEmitter) : rawBeaconEmitter;
      // Needs both the ping emitter and the beacon emitter, so it follows both chains.
      Provider rawBeaconMonitor = new StorageFactory(this.pingEmitterProvider, this.beaconEmitterProvider, 11);
      this.beaconMonitorProvider = !(rawBeaconMonitor instanceof DoubleCheck) ? new DoubleCheck<>(rawBeaconMonitor) : rawBeaconMonitor;
      // The cue dispatcher wraps the cue emitter with the request config. It is the source of the
      // only note listener.
      Provider rawCueDispatcher = new ExecutorFactory(this.cueEmitterProvider, this.requestConfigProvider, 18);
      this.cueDispatcherProvider = !(rawCueDispatcher instanceof DoubleCheck) ? new DoubleCheck<>(rawCueDispatcher) : rawCueDispatcher;
      this.noteListenerProvider = (Provider<Keyed<NoteListener>>) (Provider) new ModuleListenerFactory(activityModule, this.cueDispatcherProvider, 2);
      ArrayList individualNoteListeners = new ArrayList<>(1);
      // Note listeners have one single and no sets.
      List noteListenerSets = Collections.emptyList();
      individualNoteListeners.add(this.noteListenerProvider);
      this.noteListenersProvider = new SetFactory<>(individualNoteListeners, noteListenerSets);
      EmitterFactory noteEmitterFactory = new EmitterFactory(this.noteListenersProvider, 2);
      this.noteEmitterProvider = (Object) noteEmitterFactory instanceof DoubleCheck ? (Provider<NoteEmitter>) (Provider) noteEmitterFactory : new DoubleCheck<>(noteEmitterFactory);
      Provider rawLoaderStateListeners = new CombineFactory(this.loaderProvider, mainExecutor, this.requestJsonProvider, 7);
      this.loaderStateListenersProvider = !(rawLoaderStateListeners instanceof DoubleCheck) ? new DoubleCheck<>(rawLoaderStateListeners) : rawLoaderStateListeners;
      // State listeners have no singles. They merge the dataModule set with the loader's state
      // set.
      List individualStateListeners = Collections.emptyList();
      ArrayList stateListenerSets = new ArrayList<>(2);
      stateListenerSets.add(this.dataModule.stateListenerSetProvider);
      stateListenerSets.add(this.loaderStateListenersProvider);
      this.stateListenersProvider = new SetFactory<>(individualStateListeners, stateListenerSets);
      // The state emitter is CombineFactory variant 19, fed with the application context and the
      // request config.
      CombineFactory stateEmitterFactory = new CombineFactory(this.dataModule.applicationContextProvider, this.stateListenersProvider, this.requestConfigProvider, 19);
      this.stateEmitterProvider = (Object) stateEmitterFactory instanceof DoubleCheck ? (Provider<StateEmitter>) (Provider) stateEmitterFactory : new DoubleCheck<>(stateEmitterFactory);
      // The link handler takes the handlers field and the preferences provider. The link opener
      // below needs it, so the handler comes first.
      Provider rawLinkHandler = new ModuleQuadFactory(this.handlers, this.dataModule.applicationContextProvider, this.appModule.versionInfoProvider, this.requestConfigProvider, this.appModule.preferencesProvider);
      this.linkHandlerProvider = !(rawLinkHandler instanceof DoubleCheck) ? new DoubleCheck<>(rawLinkHandler) : rawLinkHandler;
      ModuleTripleFactory linkOpenerFactory = new ModuleTripleFactory(this.observers, this.dataModule.applicationContextProvider, this.linkHandlerProvider);
      this.linkOpenerProvider = (Object) linkOpenerFactory instanceof DoubleCheck ? (Provider<LinkOpener>) (Provider) linkOpenerFactory : new DoubleCheck<>(linkOpenerFactory);
      // The relay listener binds the activity module to the app executor, with
      // ModuleListenerFactory variant 3.
      this.relayListenerProvider = (Provider<Keyed<RelayListener>>) (Provider) new ModuleListenerFactory(activityModule, this.appModule.executorProvider, 3);
      ArrayList individualRelayListeners = new ArrayList<>(1);
      ArrayList relayListenerSets = new ArrayList<>(1);
      relayListenerSets.add(this.dataModule.relayListenerSetProvider);
      individualRelayListeners.add(this.relayListenerProvider);
      this.relayListenersProvider = new SetFactory<>(individualRelayListeners, relayListenerSets);
      TransformFactory relayEmitterFactory = new TransformFactory(this.relayListenersProvider, 25);
      this.relayEmitterProvider = (Object) relayEmitterFactory instanceof DoubleCheck ? (Provider<RelayEmitter>) (Provider) relayEmitterFactory : new DoubleCheck<>(relayEmitterFactory);
      // Takes seventeen providers plus variant 1. Every one of them must already be assigned,
      // which is why this comes at the end of the constructor.
      Provider rawResponseProcessor = new ResponseProcessorFactory(this.clipEmitterProvider, this.cueEmitterProvider, this.dataModule.appEventHandlerProvider, this.pingEmitterProvider, this.dataModule.signalCollectorProvider, this.appModule.executorProvider, this.stateEmitterProvider, this.loaderProvider, this.linkOpenerProvider, this.linkHandlerProvider, this.appModule.taskSchedulerProvider, this.relayEmitterProvider, this.appModule.reportQueueProvider, this.appModule.eventLoggerProvider, this.appModule.resultCacheProvider, this.appModule.analyticsProvider, this.keyEmitterProvider,
            1);
      this.responseProcessorProvider = !(rawResponseProcessor instanceof DoubleCheck) ? new DoubleCheck<>(rawResponseProcessor) : rawResponseProcessor;
      // The argument order matches EventHubFactory's parameters and the EventRegistry built in
      // eventRegistry().
      Provider rawEventHub = new EventHubFactory(this.clipEmitterProvider, this.keyEmitterProvider, this.spanEmitterProvider, this.cueEmitterProvider, this.frameEmitterProvider, this.timerEmitterProvider, this.dataModule.signalCollectorProvider, this.hookEmitterProvider, this.pingEmitterProvider, this.noteEmitterProvider, this.configEmitterProvider);
      this.eventHubProvider = !(rawEventHub instanceof DoubleCheck) ? new DoubleCheck<>(rawEventHub) : rawEventHub;
   }

   /**
    * Builds a new AdController on each call from the current provider values and sessionModule
    * fields. Only the emitters, observers and other provider-backed parts are shared between
    * calls. A null request target, request config, worker executor or view holder throws
    * NullPointerException before any controller is made.
    */
   @Override
   public final AdController controller() {
      RequestTarget requestTarget = (RequestTarget) sessionModule.requestTarget;
      // Turns a null session target into a NullPointerException with this message, so the failure
      // happens here and not inside AdController.
      Objects.requireNonNull(requestTarget, "Cannot return null from a non-@Nullable @Provides method");
      // sessionModule.requestConfig is read and checked three separate times, once each for the
      // bundle, the descriptor and the controller.
      RequestConfig requestConfig = (RequestConfig) sessionModule.requestConfig;
      Objects.requireNonNull(requestConfig, "Cannot return null from a non-@Nullable @Provides method");
      TagEmitter tagEmitter = tagEmitterProvider.get();
      FrameEmitter frameEmitter = frameEmitterProvider.get();
      // Read directly from dataModule.base without a null check, unlike the session values.
      AdTracker adTracker = dataModule.base.adTracker;
      RequestConfig descriptorConfig = (RequestConfig) sessionModule.requestConfig;
      Objects.requireNonNull(descriptorConfig, "Cannot return null from a non-@Nullable @Provides method");
      String requestId = sessionModule.requestId();
      RequestTimer requestTimer = dataModule.requestTimerProvider.get();
      RequestInfo requestInfo = sessionModule.requestInfo();
      // Combines the request config, the session request id, a timer from dataModule and the
      // session request info.
      RequestDescriptor requestDescriptor = new RequestDescriptor(descriptorConfig, requestId, requestTimer, requestInfo);
      SignalSource signalSource = signalSourceProvider.get();
      int snapshotSizeHint = SetSnapshot.SIZE_HINT;
      // Capacity 2 fits the usual case. The base exposure listeners are added first, then the
      // exposure reporter keyed with the worker executor.
      SetSnapshotBuilder exposureBuilder = new SetSnapshotBuilder<>(2);
      exposureBuilder.addAll(dataModule.base.exposureListeners);
      ExposureReporter exposureReporter = dataModule.exposureReporterProvider.get();
      TaskExecutor worker = AdExecutors.worker;
      Objects.requireNonNull(worker, "Cannot return null from a non-@Nullable @Provides method");
      exposureBuilder.add(new Keyed<>(exposureReporter, worker));
      SetSnapshot exposureListeners = exposureBuilder.build();
      // Built per call from the snapshot instead of from a provider, so each controller gets its
      // own exposure emitter.
      ExposureEmitter exposureEmitter = new ExposureEmitter(exposureListeners);
      AdEventBundle eventBundle = new AdEventBundle(requestTarget, requestConfig, tagEmitter, frameEmitter, adTracker, requestDescriptor, signalSource, exposureEmitter);
      Context context = dataModule.applicationContextProvider.get();
      ModuleBase moduleBase = this.activityModule;
      // The bridge is cast without a null check. The view holder on the next lines is checked.
      AdBridge bridge = (AdBridge) moduleBase.bridge;
      AdViewHolder viewHolder = (AdViewHolder) moduleBase.viewHolder;
      Objects.requireNonNull(viewHolder, "Cannot return null from a non-@Nullable @Provides method");
      SetSnapshotBuilder viewEventBuilder = new SetSnapshotBuilder<>(2);
      ActivityModule module = this.activityModule;
      Placement placement = placementProvider.get();
      // Throws NullPointerException without a message if activityModule is null.
      Objects.requireNonNull(module);
      TaskExecutor direct = AdExecutors.direct;
      // The placement is bound to the direct executor and forms a one-element set.
      Set placementListeners = Collections.singleton(new Keyed<>(placement, direct));
      Objects.requireNonNull(placementListeners, "Cannot return null from a non-@Nullable @Provides method");
      viewEventBuilder.addAll(placementListeners);
      ViewObserver viewObserver = viewObserverProvider.get();
      // The view observer is also bound to the direct executor, so the view event snapshot holds
      // placement and observer.
      viewEventBuilder.add(new Keyed<>(viewObserver, direct));
      SetSnapshot viewEventListeners = viewEventBuilder.build();
      // A new view event emitter is made for each controller, like the exposure emitter above.
      ViewEventEmitter viewEventEmitter = new ViewEventEmitter(viewEventListeners);
      TimerEmitter timerEmitter = timerEmitterProvider.get();
      AppEventHandler appEventHandler = dataModule.appEventHandlerProvider.get();
      CueRelay cueRelay = cueRelayProvider.get();
      RequestConfig controllerConfig = (RequestConfig) sessionModule.requestConfig;
      Objects.requireNonNull(controllerConfig, "Cannot return null from a non-@Nullable @Provides method");
      RuntimeFlags runtimeFlags = this.appModule.runtimeFlagsProvider.get();
      // Each call returns a distinct AdController, even though the emitters inside come from the
      // same providers.
      return new AdController(eventBundle, context, bridge, viewHolder, viewEventEmitter, timerEmitter, appEventHandler, cueRelay, controllerConfig, runtimeFlags);
   }

   /**
    * Builds a new EventRegistry on each call. It uses the same eleven emitters, in the same order,
    * as the event hub provider, so the registry and the hub see the same emitter instances
    * obtained from the same fields.
    */
   @Override
   public final EventRegistry eventRegistry() {
      return new EventRegistry(clipEmitterProvider.get(), keyEmitterProvider.get(), spanEmitterProvider.get(), cueEmitterProvider.get(), frameEmitterProvider.get(), timerEmitterProvider.get(), dataModule.signalCollectorProvider.get(), hookEmitterProvider.get(), pingEmitterProvider.get(), noteEmitterProvider.get(), configEmitterProvider.get());
   }

   /**
    * Returns the tag emitter from its DoubleCheck-wrapped provider. That emitter is also the root
    * of the beacon chain.
    */
   @Override
   public final TagEmitter tagEmitter() {
      return tagEmitterProvider.get();
   }

   /**
    * Returns the cue emitter from its wrapped provider. The same field feeds the cue relay and the
    * cue dispatcher.
    */
   @Override
   public final CueEmitter cueEmitter() {
      return cueEmitterProvider.get();
   }

   /**
    * Returns the clip emitter, the same one the response processor and the event hub receive.
    */
   @Override
   public final ClipEmitter clipEmitter() {
      return clipEmitterProvider.get();
   }

   /**
    * Returns the span emitter that the placement is built on.
    */
   @Override
   public final SpanEmitter spanEmitter() {
      return spanEmitterProvider.get();
   }

   /**
    * Returns the ping emitter, built from the merged ping listener set. It is also part of the
    * beacon monitor.
    */
   @Override
   public final PingEmitter pingEmitter() {
      return pingEmitterProvider.get();
   }

   /**
    * Returns the beacon monitor built from the ping and beacon emitters.
    */
   @Override
   public final BeaconMonitor beaconMonitor() {
      return beaconMonitorProvider.get();
   }

   /**
    * Returns the note emitter. Its only note listener comes from the cue dispatcher.
    */
   @Override
   public final NoteEmitter noteEmitter() {
      return noteEmitterProvider.get();
   }

   /**
    * Returns the response processor, which is wired to seventeen providers.
    */
   @Override
   public final ResponseProcessor responseProcessor() {
      return responseProcessorProvider.get();
   }

   /**
    * Returns the event hub holding the same eleven emitters that eventRegistry() uses.
    */
   @Override
   public final EventHub eventHub() {
      return eventHubProvider.get();
   }
}
