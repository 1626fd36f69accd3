// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import handlers.Handlers;

/** Builds what the module it is given provides. */
public final class ModuleQuadFactory extends GraphFactory
{
    public ModuleQuadFactory(Object module, Object a, Object b, Object c, Object d)
    {
        super(0, module, a, b, c, d);
    }

    @Override
    protected Object make(Object[] v)
    {
        if (v[0] instanceof ActivityModule)
        {
            return Keyed.of(new FrameListener(v), v);
        }
        if (v[0] instanceof Handlers)
        {
            return new LinkHandler(v);
        }
        if (v[0] instanceof LifecycleModule)
        {
            return ListenerBinding.of(new LifecycleListener(v), v);
        }
        return new ConsentState(v);
    }
}
