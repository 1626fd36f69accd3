// Stand-in for the Google Mobile Ads SDK's per-ad data module (no registry serves it). It is given the context and the ad unit
// id; it contributes no listener sets, one listener of its own where a single one is asked for, and
// plain values holding this module for the inputs the SDK would fill.
package app.ads.component;

import android.content.Context;

import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

public class DataModule
{
    private Context context;
    private String adUnitId;
    private final String requestId = UUID.randomUUID().toString();
    public final Base base = new Base();
    public Provider<Context> applicationContextProvider = () -> this.context.getApplicationContext();
    public Provider contextProvider = () -> this.context;
    public Provider adUnitIdProvider = () -> this.adUnitId;
    public Provider requestIdProvider = () -> requestId;
    public Provider<AppEventHandler> appEventHandlerProvider = () -> new AppEventHandler(this);
    public Provider<RequestTimer> requestTimerProvider = () -> new RequestTimer(this);
    public Provider<ExposureReporter> exposureReporterProvider = () -> new ExposureReporter(this);
    public Provider signalCollectorProvider = () -> new signals.SignalCollector(this);
    public Provider adSizeSpecProvider = () -> new GraphValue(this);
    public Provider adPolicyProvider = () -> new GraphValue(this);
    public Provider adUnitSpecProvider = () -> new GraphValue(this);
    public Provider adsConfigProvider = () -> new GraphValue(this);
    public Provider spanListenerProvider = () -> new Keyed<>(new SpanListener(this), AdExecutors.direct);
    public Provider extraSpanListenerProvider = () -> new Keyed<>(new SpanListener(this), AdExecutors.direct);
    public Provider cueListenerProvider = () -> new Keyed<>(new CueListener(this), AdExecutors.direct);
    public Provider extraCueListenerProvider = () -> new Keyed<>(new CueListener(this), AdExecutors.direct);
    public Provider clipListenerProvider = () -> new Keyed<>(new ClipListener(this), AdExecutors.direct);
    public Provider extraClipListenerProvider = () -> new Keyed<>(new ClipListener(this), AdExecutors.direct);
    public Provider frameListenerProvider = () -> new Keyed<>(new FrameListener(this), AdExecutors.direct);
    public Provider extraFrameListenerProvider = () -> new Keyed<>(new FrameListener(this), AdExecutors.direct);
    public Provider auxFrameListenerProvider = () -> new Keyed<>(new FrameListener(this), AdExecutors.direct);
    public Provider lateFrameListenerProvider = () -> new Keyed<>(new FrameListener(this), AdExecutors.direct);
    public Provider tagListenerSetProvider = Collections::emptySet;
    public Provider extraTagListenerSetProvider = Collections::emptySet;
    public Provider wordListenerSetProvider = Collections::emptySet;
    public Provider spanListenerSetProvider = Collections::emptySet;
    public Provider extraSpanListenerSetProvider = Collections::emptySet;
    public Provider cueListenerSetProvider = Collections::emptySet;
    public Provider extraCueListenerSetProvider = Collections::emptySet;
    public Provider clipListenerSetProvider = Collections::emptySet;
    public Provider extraClipListenerSetProvider = Collections::emptySet;
    public Provider noticeListenerSetProvider = Collections::emptySet;
    public Provider keyListenerSetProvider = Collections::emptySet;
    public Provider frameListenerSetProvider = Collections::emptySet;
    public Provider extraFrameListenerSetProvider = Collections::emptySet;
    public Provider auxFrameListenerSetProvider = Collections::emptySet;
    public Provider pingListenerSetProvider = Collections::emptySet;
    public Provider hookListenerSetProvider = Collections::emptySet;
    public Provider markListenerSetProvider = Collections::emptySet;
    public Provider stateListenerSetProvider = Collections::emptySet;
    public Provider relayListenerSetProvider = Collections::emptySet;
    public Object responseMeta = new ResponseMeta(this);
    public Object networkState = new NetworkState(this);

    public DataModule(Context context, String adUnitId)
    {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public String getRequestId()
    {
        return requestId;
    }

    public ResponseDetails getResponseDetails()
    {
        return new ResponseDetails(this, requestId);
    }

    /** The tracker and exposure listeners shared by the controllers of one ad. */
    public static final class Base
    {
        public AdTracker adTracker = new AdTracker(this);
        public Collection exposureListeners = Collections.emptySet();
    }
}
