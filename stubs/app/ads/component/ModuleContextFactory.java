// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import android.content.Context;

/** Builds what the module it is given provides. */
public final class ModuleContextFactory extends GraphFactory
{
    public ModuleContextFactory(Object module, Object a, Object b, Object c, Object d)
    {
        super(0, module, a, b, c, d);
    }

    @Override
    protected Object make(Object[] v)
    {
        if (v[0] instanceof ActivityModule)
        {
            return ActivityModule.newAdListenerEntry((Context) v[1], (RequestInfo) v[2], (AdModel) v[3], AdSettings.from(v[4]));
        }
        return new SignalBundle(v);
    }
}
