// Stand-in for the Google Mobile Ads SDK's data module of its ad screen graphs, as ApplicationComponent calls it (no registry
// serves it). It is given the context; it contributes no listener sets, one listener of its own where a
// single one is asked for, and values holding this module for the rest.
package app.ads.component;

import android.content.Context;

import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

public class DataComponent
{
    private Context androidContext;
    private final String id = UUID.randomUUID().toString();
    public final Inspector inspectorModule = new Inspector();
    public final Listeners listenerModule = new Listeners();
    public final Object settingsModule = new GraphValue(this);
    public Provider<Context> context = () -> this.androidContext;
    public Provider<Context> appContext = () -> this.androidContext.getApplicationContext();
    public Provider<String> requestId = () -> id;
    public Provider viewInspector = () -> inspectorModule.viewInspector;
    public Provider adOptions = () -> listenerModule.adOptions;
    public Provider<AdEventRecorder> adEventRecorder = () -> new AdEventRecorder(this);
    public Provider<MetadataRecorder> metadataRecorder = () -> new MetadataRecorder(this);
    public Provider<SessionTracker> sessionTracker = () -> new SessionTracker(this);
    public Provider contentTracker = () -> new GraphValue(this);
    public Provider deviceInfo = () -> new GraphValue(this);
    public Provider loaderState = () -> new GraphValue(this);
    public Provider interactionTracker = () -> new GraphValue(this);
    public Provider positionTracker = () -> new GraphValue(this);
    public Provider visibilityTracker = () -> new GraphValue(this);
    public Provider screenCallbacks = () -> new GraphValue(this);
    public Provider impressionListener = () -> new ListenerEntry<>(new ImpressionListener(this), ListenerExecutors.DEFAULT);
    public Provider loadListener = () -> new ListenerEntry<>(new LoadListener(this), ListenerExecutors.DEFAULT);
    public Provider loadTracker = () -> new ListenerEntry<>(new LoadListener(this), ListenerExecutors.DEFAULT);
    public Provider lifecycleListener = () -> new ListenerEntry<>(new LifecycleListener(this), ListenerExecutors.DEFAULT);
    public Provider lifecycleTracker = () -> new ListenerEntry<>(new LifecycleListener(this), ListenerExecutors.DEFAULT);
    public Provider adListener = () -> new ListenerEntry<>(new AdListener(this), ListenerExecutors.DEFAULT);
    public Provider adTracker = () -> new ListenerEntry<>(new AdListener(this), ListenerExecutors.DEFAULT);
    public Provider adReporter = () -> new ListenerEntry<>(new AdListener(this), ListenerExecutors.DEFAULT);
    public Provider adLogger = () -> new ListenerEntry<>(new AdListener(this), ListenerExecutors.DEFAULT);
    public Provider metadataListener = () -> new ListenerEntry<>(new MetadataListener(this), ListenerExecutors.DEFAULT);
    public Provider baseClickListeners = Collections::emptySet;
    public Provider extraClickListeners = Collections::emptySet;
    public Provider baseImpressionListeners = Collections::emptySet;
    public Provider extraImpressionListeners = Collections::emptySet;
    public Provider baseLoadListeners = Collections::emptySet;
    public Provider extraLoadListeners = Collections::emptySet;
    public Provider baseLifecycleListeners = Collections::emptySet;
    public Provider extraLifecycleListeners = Collections::emptySet;
    public Provider closeListeners = Collections::emptySet;
    public Provider rewardListeners = Collections::emptySet;
    public Provider resumeListeners = Collections::emptySet;
    public Provider openListeners = Collections::emptySet;
    public Provider overlayListeners = Collections::emptySet;
    public Provider playbackCallbacks = Collections::emptySet;
    public Provider showListeners = Collections::emptySet;
    public Provider baseAdListeners = Collections::emptySet;
    public Provider extraAdListeners = Collections::emptySet;
    public Provider additionalAdListeners = Collections::emptySet;
    public Provider metadataListeners = Collections::emptySet;
    public Provider appEventListeners = Collections::emptySet;
    public Provider visibilityListeners = Collections::emptySet;

    public DataComponent(Context context)
    {
        this.androidContext = context;
    }

    /** The view inspector of the ad screen. */
    public static final class Inspector
    {
        public Object viewInspector = new ViewInspector(this);
    }

    /** The ad options and the ad and metadata listeners shared by the screens of one ad. */
    public static final class Listeners
    {
        public Collection adListeners = Collections.emptySet();
        public AdOptions adOptions = new AdOptions(this);
        public Collection metadataListeners = Collections.emptySet();
    }
}
