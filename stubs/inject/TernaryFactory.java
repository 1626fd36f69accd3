// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package inject;

import app.ads.component.AdStateMonitor;
import app.ads.component.AppEventEmitter;
import app.ads.component.AppEventListener;
import app.ads.component.ClickListener;
import app.ads.component.FailureListener;
import app.ads.component.GraphFactory;
import app.ads.component.GraphValue;
import app.ads.component.LifecycleListener;
import app.ads.component.ListenerEntry;
import app.ads.component.LoadListener;
import app.ads.component.PaidEventListener;
import app.ads.component.ResponseMonitor;

public final class TernaryFactory extends GraphFactory
{
    public TernaryFactory(Object a, Object b, Object c, int kind)
    {
        super(kind, a, b, c);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 18: return new GraphValue(v);
            case 4: return new ResponseMonitor(v);
            case 6: return one(ListenerEntry.of(new ClickListener(v), v));
            case 15: return ListenerEntry.of(new LoadListener(v), v);
            case 16: return ListenerEntry.of(new LifecycleListener(v), v);
            case 5: return one(ListenerEntry.of(new LifecycleListener(v), v));
            case 11: return new AdStateMonitor(v);
            case 14: return ListenerEntry.of(new PaidEventListener(v), v);
            case 13: return ListenerEntry.of(new FailureListener(v), v);
            case 7: return one(ListenerEntry.of(new AppEventListener(v), v));
            case 19: return new AppEventEmitter(v);
            default: throw unknownKind();
        }
    }
}
