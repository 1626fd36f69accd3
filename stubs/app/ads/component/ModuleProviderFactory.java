// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import media.MediaSession;

/** Builds what the module it is given provides. */
public final class ModuleProviderFactory extends GraphFactory
{
    public ModuleProviderFactory(Object module, Object a, Object b)
    {
        super(0, module, a, b);
    }

    @Override
    protected Object make(Object[] v)
    {
        if (v[0] instanceof ActivityModule)
        {
            return ListenerEntry.of(new AppEventListener(v), v);
        }
        return new MediaSession(v);
    }
}
