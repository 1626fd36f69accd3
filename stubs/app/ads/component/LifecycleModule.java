// Stand-in for the Google Mobile Ads SDK's lifecycle module (no registry serves it): holds the ad's view and builds its state.
package app.ads.component;

import android.view.View;

import java.util.Collections;
import java.util.Set;

public class LifecycleModule
{
    public Object view;
    public Object adState = new AdState(this);
    public Object viewHost = new ViewHost(this);

    public LifecycleModule(View view)
    {
        this.view = view;
    }

    /** One ready listener of this module's, bound to the given impression monitor. */
    public Set<ListenerBinding<ReadyListener>> readyListenersFor(ImpressionMonitor monitor)
    {
        return Collections.singleton(new ListenerBinding<>(new ReadyListener(this, monitor), ListenerExecutors.PRIMARY));
    }
}
