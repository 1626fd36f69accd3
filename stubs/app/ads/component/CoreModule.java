// Stand-in for the Google Mobile Ads SDK's core module of its ad graphs, as AppComponent calls it (no registry serves it). It
// is given the context and the ad unit id; it contributes no listener sets, one listener of its own where
// a single one is asked for, and values holding this module for the rest.
package app.ads.component;

import android.content.Context;

import java.util.Collection;
import java.util.Collections;

public class CoreModule
{
    private Context context;
    private String adUnitId;
    public final Shared sharedModule = new Shared();
    public InstanceSource<Context> contextProvider = () -> this.context;
    public InstanceSource<Context> appContextProvider = () -> this.context.getApplicationContext();
    public InstanceSource<String> adUnitIdProvider = () -> this.adUnitId;
    public InstanceSource<InteractionRecorder> interactionRecorderProvider = () -> new InteractionRecorder(this);
    public InstanceSource<AdMetadata> adMetadataProvider = () -> new AdMetadata(this);
    public InstanceSource<DisplaySpec> displaySpecProvider = () -> new DisplaySpec(this);
    public InstanceSource<ServerResponse> serverResponseProvider = () -> new ServerResponse(this);
    public InstanceSource<MediationState> mediationStateProvider = () -> new MediationState(this);
    public InstanceSource<ActiveViewState> activeViewProvider = () -> new ActiveViewState(this);
    public InstanceSource<AdViewAttacher> adViewAttacherProvider = () -> new AdViewAttacher(this);
    public InstanceSource primaryImpressionListener = () -> new ListenerBinding<>(new ImpressionListener(this), ListenerExecutors.PRIMARY);
    public InstanceSource secondaryImpressionListener = () -> new ListenerBinding<>(new ImpressionListener(this), ListenerExecutors.PRIMARY);
    public InstanceSource primaryClickListener = () -> new ListenerBinding<>(new ClickListener(this), ListenerExecutors.PRIMARY);
    public InstanceSource secondaryClickListener = () -> new ListenerBinding<>(new ClickListener(this), ListenerExecutors.PRIMARY);
    public InstanceSource primaryAppEventListener = () -> new ListenerBinding<>(new AppEventListener(this), ListenerExecutors.PRIMARY);
    public InstanceSource secondaryAppEventListener = () -> new ListenerBinding<>(new AppEventListener(this), ListenerExecutors.PRIMARY);
    public InstanceSource firstLifecycleListener = () -> new ListenerBinding<>(new LifecycleListener(this), ListenerExecutors.PRIMARY);
    public InstanceSource secondLifecycleListener = () -> new ListenerBinding<>(new LifecycleListener(this), ListenerExecutors.PRIMARY);
    public InstanceSource thirdLifecycleListener = () -> new ListenerBinding<>(new LifecycleListener(this), ListenerExecutors.PRIMARY);
    public InstanceSource fourthLifecycleListener = () -> new ListenerBinding<>(new LifecycleListener(this), ListenerExecutors.PRIMARY);
    public InstanceSource primaryLoadListeners = Collections::emptySet;
    public InstanceSource secondaryLoadListeners = Collections::emptySet;
    public InstanceSource exposureListeners = Collections::emptySet;
    public InstanceSource primaryImpressionListeners = Collections::emptySet;
    public InstanceSource secondaryImpressionListeners = Collections::emptySet;
    public InstanceSource primaryClickListeners = Collections::emptySet;
    public InstanceSource secondaryClickListeners = Collections::emptySet;
    public InstanceSource primaryAppEventListeners = Collections::emptySet;
    public InstanceSource secondaryAppEventListeners = Collections::emptySet;
    public InstanceSource videoListeners = Collections::emptySet;
    public InstanceSource playbackListeners = Collections::emptySet;
    public InstanceSource firstLifecycleListeners = Collections::emptySet;
    public InstanceSource secondLifecycleListeners = Collections::emptySet;
    public InstanceSource thirdLifecycleListeners = Collections::emptySet;
    public InstanceSource failureListeners = Collections::emptySet;
    public InstanceSource controlCallbacks = Collections::emptySet;
    public InstanceSource openListeners = Collections::emptySet;
    public InstanceSource viewabilityListeners = Collections::emptySet;
    public InstanceSource resumeListeners = Collections::emptySet;

    public CoreModule(Context context, String adUnitId)
    {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** The request parameters and attach listeners shared by the presenters of one ad. */
    public static final class Shared
    {
        public RequestParameters requestParameters = new RequestParameters(this);
        public Collection attachListeners = Collections.emptySet();
    }
}
