// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import ads.FailureListener;

public final class LifecycleBindingFactory extends GraphFactory
{
    public LifecycleBindingFactory(Object module, Object source, int kind)
    {
        super(kind, module, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 2: return one(ListenerBinding.of(new ClickListener(v), v));
            case 1: return ListenerBinding.of(new FailureListener(v), v);
            case 0: return one(ListenerBinding.of(new RewardListener(v), v));
            default: throw unknownKind();
        }
    }
}
