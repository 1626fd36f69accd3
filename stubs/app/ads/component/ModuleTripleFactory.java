// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import consent.ConsentForm;
import links.LinkOpener;
import observers.Observers;

/** Builds what the module it is given provides. */
public final class ModuleTripleFactory extends GraphFactory
{
    public ModuleTripleFactory(Object module, Object a, Object b)
    {
        super(0, module, a, b);
    }

    @Override
    protected Object make(Object[] v)
    {
        if (v[0] instanceof ActivityModule)
        {
            return Keyed.of(new CueListener(v), v);
        }
        if (v[0] instanceof Observers)
        {
            return new LinkOpener(v);
        }
        if (v[0] instanceof LifecycleModule)
        {
            return ListenerBinding.of(new ClickListener(v), v);
        }
        return new ConsentForm(v);
    }
}
