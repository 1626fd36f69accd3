// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import java.util.Set;

public final class ActivityListenerFactory extends GraphFactory
{
    public ActivityListenerFactory(Object module, Object source, int kind)
    {
        super(kind, module, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return ListenerEntry.of(new LifecycleListener(v), v);
            case 0: return ((ActivityModule) v[0]).createAdEmitter((Set<?>) v[1]);
            case 2: return one(ListenerEntry.of(new AppEventListener(v), v));
            default: throw unknownKind();
        }
    }
}
