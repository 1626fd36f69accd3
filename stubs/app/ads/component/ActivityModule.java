// Stand-in for the Google Mobile Ads SDK's activity module (no registry serves it): holds the ad's view
// and a host, state and renderer of its own.
package app.ads.component;

import android.content.Context;
import android.view.View;

import java.util.Set;

public class ActivityModule extends ModuleBase
{
    public Object view;
    public Object host = new ActivityHost(this);
    public Object state = new ActivityState(this);
    public Object renderer = new ActivityRenderer(this);

    public ActivityModule(View view)
    {
        this.view = view;
    }

    public static ListenerEntry<AdListener> newAdListenerEntry(Context context, RequestInfo requestInfo, AdModel model, AdSettings settings)
    {
        return new ListenerEntry<>(new AdListener(context, requestInfo, model, settings), ListenerExecutors.DEFAULT);
    }

    public AdEmitter createAdEmitter(Set<?> listeners)
    {
        return new AdEmitter(this, listeners);
    }
}
