// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class LoadListenerFactory extends GraphFactory
{
    public LoadListenerFactory(Object module, Object source)
    {
        super(0, module, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        return ListenerBinding.of(new LoadListener(v), v);
    }
}
