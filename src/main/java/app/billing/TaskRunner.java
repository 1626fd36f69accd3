/*
 * Packs many one-shot actions into one Runnable: each constructor chooses a kind code from its
 * argument's type, and run switches on that code and casts payload back to the matching type.
 * Kinds 0 to 3 hand the shared -3 result code to billing callbacks, several ad kinds report
 * failure or completion to remote listeners and log a RemoteException rather than rethrowing it,
 * and kind 18 loops over a blocking queue until interrupted. Of these constructors, only the
 * two-argument StateMachineHost one reaches the default branch, which stops the shared state
 * tracker.
 */
package app.billing;

import android.os.Binder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import ads.AdUtils;

import adruntime.AdServices;

import app.quran.ui.BillingResponseHandler;

import app.ads.component.AdContainerView;
import app.ads.component.AdOverlay;
import app.ads.component.AdViewController;
import app.ads.component.AdWebViewWrapper;
import app.ads.component.CompletionHolder;
import app.ads.component.CsiEvent;
import app.ads.component.CsiParams;
import app.ads.component.CsiReporter;
import app.ads.component.ErrorCallback;
import app.ads.component.FeatureCheck;
import app.ads.component.ForegroundListener;
import app.ads.component.ForegroundTracker;
import app.ads.component.LoadCallbackHolder;
import app.ads.component.NestedLoadCallback;
import app.ads.component.Releasable;
import app.ads.component.ReleaseCallback;
import app.ads.component.RemoteCallbackHolder;
import app.ads.component.ReportDispatcher;
import app.ads.component.ResourceHolder;
import app.ads.component.StateListener;
import app.ads.component.StateMachineHost;
import app.ads.component.StateTracker;
import app.ads.component.TrackedAd;
import app.ads.component.VariantTag;
import app.ads.component.VideoHost;
import app.ads.component.VideoOverlayView;

import adcore.PreferenceStore;

import overlay.AdActivity;

/**
 * Runs one of several small actions on its payload; {@code kind} selects which.
 */
public final class TaskRunner implements Runnable {

    /**
     * The constructor's argument; run casts it without checking, so its runtime type must suit
     * kind.
     */
    public final Object payload;
    /**
     * Fixed by the constructor from its parameter type; the two constructors taking a VariantTag
     * use it only to pick 3 or 29 instead of 1 or 28.
     */
    public final int kind;

    /**
     * Stops the engine's tracker and sets stopped inside one synchronized block on the tracker, so
     * code locking the same tracker sees both changes or neither.
     */
    private void finishWork() {
        StateTracker workaroundAndroidMemoryLeakThing = ((StateMachineHost)payload).engine.tracker;
        synchronized(workaroundAndroidMemoryLeakThing) {
             workaroundAndroidMemoryLeakThing.stop();
             workaroundAndroidMemoryLeakThing.stopped = true;
        }
    }

    public TaskRunner(requests.RequestSender payload) {
        kind = 2;
        this.payload = payload;
    }

    public TaskRunner(ServiceController payload) {
        kind = 0;
        this.payload = payload;
    }

    public TaskRunner(BillingResponseHandler payload) {
        kind = 1;
        this.payload = payload;
    }

    /**
     * The VariantTag is not stored; it only selects kind 3, SKU details, instead of kind 1,
     * acknowledgement.
     */
    public TaskRunner(BillingResponseHandler payload, VariantTag unused1) {
        kind = 3;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Clears the client's a and f fields before reporting -3, so they are already reset
            // when reportResult runs.
            case 0: {
                ServiceController serv = (ServiceController)payload;
                serv.client.a = 0;
                serv.client.f = null;
                serv.reportResult(ResultCodes.MINUS_THREE_CODE);
                return;
            }
            case 1: {
                BillingResponseHandler srl = (BillingResponseHandler)payload;
                srl.onAcknowledgePurchaseResponse(ResultCodes.MINUS_THREE_CODE);
                return;
            }
            // Completes the sender with -3 and the shared empty sequence instance.
            case 2: {
                requests.RequestSender requestSender = (requests.RequestSender)payload;
                collect.ImmutableSeq<Object> futureReplacement = collect.Seqs.EMPTY;
                requestSender.complete(ResultCodes.MINUS_THREE_CODE, collect.EmptySeq.INSTANCE);
                return;
            }
            // Reports -3 with a null SKU details list, so the handler must accept null details.
            case 3: {
                BillingResponseHandler sdr = (BillingResponseHandler) payload;
                sdr.onSkuDetailsResponse(ResultCodes.MINUS_THREE_CODE, null);
                return;
            }
            case 4:
              ((overlay.AdActivity) payload).performClose();
              return;
            // getClass serves only as a null check on payload; runTask then runs on the current
            // thread.
            case 5: {
                adcore.ThreadSafeRunner threadSafeRunner = (adcore.ThreadSafeRunner)payload;
                Thread t = Thread.currentThread();
                threadSafeRunner.getClass();
                ((adcore.ThreadSafeRunner)payload).runTask();
                return;
            }
            case 6: {
                PreferenceStore preferenceStore = (PreferenceStore)payload;
                preferenceStore.reload();
                return;
            }
            // trySetException returns false when the task has already finished, so a late timeout
            // neither overrides a real response nor logs No response.
            case 7: {
                com.google.android.gms.tasks.TaskCompletionSource request = (com.google.android.gms.tasks.TaskCompletionSource) payload;
                int requestCounter = rpc.Rpc.counter;
                if(request.trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 8: {
                connection.ConnectionTask adLoader = (connection.ConnectionTask) payload;
                adLoader.listener.onResult(new com.google.android.gms.common.ConnectionResult(4));
                return;
            }
            // Priority 0 is the default; it is set on the current thread so the wrapped Runnable
            // runs at default priority whatever the thread had before.
            case 9: {
                android.os.Process.setThreadPriority(0);
                Runnable runnable = (Runnable) payload;
                runnable.run();
                return;
            }
            // The cast through ReleaseCallback needs the payload to be a d_2; each overlay in D is
            // reset with true and, if it held a handle, its handle and data are cleared, then w's
            // current and handle are cleared.
            case 10: {
                com.google.android.gms.internal.ads.d_2 adActivity = (com.google.android.gms.internal.ads.d_2) (ReleaseCallback) payload;
                for(AdOverlay adOverlay: adActivity.D) {
                    adOverlay.reset(true);
                    if(adOverlay.currentHandle != null) {
                        adOverlay.currentHandle = null;
                        adOverlay.currentData = null;
                    }
                }
                ResourceHolder adManager = adActivity.w;
                if ((Releasable) adManager.current != null) {
                    adManager.current = null;
                }
                adManager.handle = null;
                return;
            }
            // Tells the listener its state is now 3.
            case 11: {
                StateListener connectivityHandler = ((StateListener)payload);
                connectivityHandler.onStateChanged(3);
                return;
            }
            // Under the tracker's lock, switches to background only when both inForeground and
            // pendingBackground are true; each listener is told false while the lock is still
            // held, and one that throws is logged without stopping the rest.
            case 12: {
                ForegroundTracker tracker = (ForegroundTracker) payload;
                synchronized (tracker.lock) {
                    if(tracker.inForeground && tracker.pendingBackground) {
                        // Once this is false, another run takes the else branch and only logs the
                        // still-foreground message.
                        tracker.inForeground = false;
                        AdUtils.logDebug("App went background");
                        for(ForegroundListener foregroundListener : tracker.listeners) {
                            try {
                                foregroundListener.onForegroundChanged(false);
                            } catch(Exception e) {
                                AdUtils.logError("", e);
                            }
                        }
                    } else {
                        AdUtils.logDebug("App is still foreground");
                    }
                }
                return;
            }
            case 13: {
                ReportDispatcher dispatcher = (ReportDispatcher) payload;
                ReportDispatcher.dispatchPending(dispatcher);
                return;
            }
            // Does nothing when no listener is set; otherwise it reports failure code 1, as case
            // 15 does for a LoadCallbackHolder.
            case 14: {
                NestedLoadCallback unCallback = (NestedLoadCallback) payload;
                if(unCallback.adapter.listener != null) {
                    try {
                        unCallback.adapter.listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        AdUtils.logWarning("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 15: {
                LoadCallbackHolder wnCallback = (LoadCallbackHolder) payload;
                if(wnCallback.listener != null) {
                    try {
                        wnCallback.listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        AdUtils.logWarning("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            // Completes the callback, when one is set, with an immutable empty list.
            case 16: {
                CompletionHolder xnCallback = (CompletionHolder) payload;
                if(xnCallback.callback != null) {
                    try {
                        xnCallback.callback.onComplete(Collections.emptyList());
                    } catch (RemoteException e) {
                        AdUtils.logWarning("Could not notify onComplete event.", e);
                    }
                }
                return;
            }
            // Unlike cases 14 to 16, the null check applies to the payload itself rather than to a
            // field.
            case 17: {
                ErrorCallback errorCallback = (ErrorCallback) payload;
                if(errorCallback != null) {
                    try {
                        errorCallback.onError(1);
                    } catch (RemoteException e) {
                        AdUtils.logWithCaller("#007 Could not call remote method.", e);
                    }
                }
                return;
            }
            // Takes one event at a time from the blocking queue and never returns normally; only
            // an interrupt during take or getParams ends the loop, so it occupies its thread until
            // then. Events whose endpoint is null or empty are dropped.
            case 18: {
                CsiReporter csiReporter = (CsiReporter) payload;
                while(true) {
                    CsiEvent csiEvent;
                    CsiParams params;
                    try {
                        csiEvent = csiReporter.queue.take();
                        params = csiEvent.getParams();
                    } catch (InterruptedException e) {
                        AdUtils.logWarning("CsiReporter:reporter interrupted", e);
                        return;
                    }
                    if(!TextUtils.isEmpty(params.endpoint)) {
                        LinkedHashMap<String, String> commonParams = csiReporter.commonParams;
                        Map<String, String> eventValues;
                        // Copies the event's values under the event's own lock, since other threads
                        // may add to them while they are merged.
                        synchronized (csiEvent.lock) {
                            AdServices.instance.appState.getCsiReporter();
                            eventValues = new LinkedHashMap<>(csiEvent.values);
                        }
                        // Sending happens outside the event's lock, using the copied values merged
                        // with the reporter's common parameters.
                        csiReporter.send(csiReporter.mergeParams(commonParams, eventValues), params);
                    }
                }
            }
            // Flushing right after release pushes the release call queued on this thread to the
            // Binder driver instead of leaving it pending.
            case 19: {
                RemoteCallbackHolder unCallback = (RemoteCallbackHolder) payload;
                if(unCallback.callback != null) {
                    unCallback.callback.release();
                    Binder.flushPendingCommands();
                }
                return;
            }
            case 20: {
                AdViewController controller = (AdViewController) payload;
                controller.refresh();
                return;
            }
            // Detaches the frame view only when shouldRemoveFrame is set and the view is still
            // attached; the grab below runs only while frameBitmap is non-null.
            case 21: {
                VideoOverlayView ui = (VideoOverlayView) (VideoHost) payload;
                if(ui.shouldRemoveFrame && ui.frameView.getParent() != null) {
                    ui.container.removeView(ui.frameView);
                }
                if(ui.frameBitmap != null) {
                    long startTime = AdServices.instance.clock.now();
                    if(ui.textureView.getBitmap(ui.frameBitmap) != null) {
                        ui.frameGrabbed = true;
                    }
                    // Elapsed clock time of the grab; e.g. start 1000 and end 1040 give 40, which
                    // crosses a jankThresholdMs of 30.
                    long spinnerTime = AdServices.instance.clock.now() - startTime;
                    if(AdUtils.isVerboseEnabled()) {
                        // Capacity 46 is the 26 characters of fixed text plus 20, the longest text
                        // a long can print.
                        AdUtils.logVerbose(new StringBuilder(46).append("Spinner frame grab took ").append(spinnerTime).append("ms").toString());
                    }
                    if(spinnerTime > ui.jankThresholdMs) {
                        AdUtils.logInfo("Spinner frame grab crossed jank threshold! Suspending spinner.");
                        // Clearing frameBitmap makes later runs skip the grab; the time is also
                        // recorded as spinner_jank when an event is attached.
                        ui.spinnerEnabled = false;
                        ui.frameBitmap = null;
                        if(ui.csiEvent != null) {
                            ui.csiEvent.addValue("spinner_jank", Long.toString(spinnerTime));
                        }
                    }
                }
                return;
            }
            // Drops the ad from the shared registry's entries.
            case 22: {
                TrackedAd impl = (TrackedAd) payload;
                AdServices.instance.adRegistry.entries.remove(impl);
                return;
            }
            // Notifies the web view that it closed, then, if it has an overlay activity, removes
            // that activity's content view and finishes the overlay.
            case 23: {
                AdWebViewWrapper view = (AdWebViewWrapper) payload;
                view.webView.notifyClosed();
                AdActivity parent = view.webView.getOverlay();
                if(parent != null) {
                    parent.container.removeView(parent.contentView);
                    parent.finishOverlay(true);
                }
                return;
            }
            // Sends one report for the payload string under key ue with the SDK version, unless
            // excludedEvents lists that string; unlike case 18, it is sent with null params.
            case 24: {
                String param = (String) payload;
                int instanceCount = AdWebViewWrapper.instanceCount;
                final CsiReporter gmsg = AdServices.instance.appState.getCsiReporter();
                if(!gmsg.excludedEvents.contains(param)) {
                    LinkedHashMap<String, String> extras = new LinkedHashMap<>();
                    extras.put("sdkVersion", gmsg.sdkVersion);
                    extras.put("ue", param);
                    gmsg.send(gmsg.mergeParams(gmsg.commonParams, extras), null);
                }
                return;
            }
            case 25: {
                handles.ObjectHandle rewardedAdCallback = (handles.ObjectHandle) payload;
                AdServices.instance.callbackRegistry.register(rewardedAdCallback);
                return;
            }
            case 26: {
                AdContainerView adContainer = (AdContainerView) payload;
                AdContainerView.destroy(adContainer);
                return;
            }
            // Each read waits for the store to load and takes its lock; if the feature is enabled
            // but the validator rejects the renderer's source, the stored value and the request
            // key, the feature is switched off and its value cleared.
            case 27: {
                FeatureCheck renderer = (FeatureCheck) payload;
                AdServices services = AdServices.instance;
                PreferenceStore store = (PreferenceStore) services.appState.getPreferences();
                store.awaitLoaded();
                boolean enabled;
                synchronized (store.lock) {
                    enabled = store.featureEnabled;
                }
                if (enabled) {
                    PreferenceStore store1 = (PreferenceStore) services.appState.getPreferences();
                    store1.awaitLoaded();
                    String value;
                    synchronized (store1.lock) {
                        value = store1.featureValue;
                    }
                    if (!services.validator.isValid(renderer.source, value, renderer.request.key)) {
                        ((PreferenceStore) services.appState.getPreferences()).setFeatureEnabled(false);
                        ((PreferenceStore) services.appState.getPreferences()).setFeatureValue("");
                    }
                }
                return;
            }
            // Resumes the tracker that the default branch stops.
            case 28: {
                StateMachineHost stateMachine = (StateMachineHost) payload;
                stateMachine.engine.tracker.resume();
                return;
            }
            // Reached by kind 29 and by any code with no case of its own.
            default:
                finishWork();
        }
    }

    /**
     * Kind 9 runs the Runnable on the calling thread after resetting its priority; it does not
     * start a new thread.
     */
    public TaskRunner(Runnable payload) {
        kind = 9;
        this.payload = payload;
    }

    public TaskRunner(String payload) {
        kind = 24;
        this.payload = payload;
    }

    public TaskRunner(com.google.android.gms.tasks.TaskCompletionSource payload) {
        kind = 7;
        this.payload = payload;
    }

    public TaskRunner(handles.ObjectHandle payload) {
        kind = 25;
        this.payload = payload;
    }

    public TaskRunner(ReleaseCallback payload) {
        kind = 10;
        this.payload = payload;
    }

    public TaskRunner(StateListener payload) {
        kind = 11;
        this.payload = payload;
    }

    public TaskRunner(ForegroundTracker payload) {
        kind = 12;
        this.payload = payload;
    }

    public TaskRunner(ReportDispatcher payload) {
        kind = 13;
        this.payload = payload;
    }

    public TaskRunner(NestedLoadCallback payload) {
        kind = 14;
        this.payload = payload;
    }

    public TaskRunner(LoadCallbackHolder payload) {
        kind = 15;
        this.payload = payload;
    }

    public TaskRunner(CompletionHolder payload) {
        kind = 16;
        this.payload = payload;
    }

    /**
     * Kind 18: run blocks on this reporter's queue until interrupted.
     */
    public TaskRunner(CsiReporter payload) {
        kind = 18;
        this.payload = payload;
    }

    public TaskRunner(RemoteCallbackHolder payload) {
        kind = 19;
        this.payload = payload;
    }

    public TaskRunner(ErrorCallback payload) {
        kind = 17;
        this.payload = payload;
    }

    public TaskRunner(VideoHost payload) {
        kind = 21;
        this.payload = payload;
    }

    public TaskRunner(AdViewController payload) {
        kind = 20;
        this.payload = payload;
    }

    public TaskRunner(TrackedAd payload) {
        kind = 22;
        this.payload = payload;
    }

    public TaskRunner(AdWebViewWrapper payload) {
        kind = 23;
        this.payload = payload;
    }

    public TaskRunner(AdContainerView payload) {
        kind = 26;
        this.payload = payload;
    }

    public TaskRunner(FeatureCheck payload) {
        kind = 27;
        this.payload = payload;
    }

    public TaskRunner(StateMachineHost payload) {
        kind = 28;
        this.payload = payload;
    }

    /**
     * Same payload type as the kind 28 constructor; the extra VariantTag selects kind 29, so run
     * stops the tracker instead of resuming it.
     */
    public TaskRunner(StateMachineHost payload, VariantTag unused1) {
        kind = 29;
        this.payload = payload;
    }

    public TaskRunner(overlay.AdActivity payload) {
        kind = 4;
        this.payload = payload;
    }

    public TaskRunner(adcore.ThreadSafeRunner payload) {
        kind = 5;
        this.payload = payload;
    }

    public TaskRunner(PreferenceStore payload) {
        kind = 6;
        this.payload = payload;
    }
}
