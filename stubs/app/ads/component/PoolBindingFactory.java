// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import ads.FailureListener;

public final class PoolBindingFactory extends GraphFactory
{
    public PoolBindingFactory(Object module, Object source, int kind)
    {
        super(kind, module, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return ListenerBinding.of(new LifecycleListener(v), v);
            case 0: return ListenerBinding.of(new FailureListener(v), v);
            default: throw unknownKind();
        }
    }
}
