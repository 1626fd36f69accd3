// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class LifecycleListenerFactory extends GraphFactory
{
    public LifecycleListenerFactory(Object module, Object source, int kind)
    {
        super(kind, module, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return ListenerBinding.of(new LifecycleListener(v), v);
            case 0: return one(ListenerBinding.of(new OpenListener(v), v));
            case 3: return ListenerBinding.of(new ResumeListener(v), v);
            default: throw unknownKind();
        }
    }
}
