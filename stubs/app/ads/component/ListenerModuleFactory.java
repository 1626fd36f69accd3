// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import overlay.OverlayListener;

public final class ListenerModuleFactory extends GraphFactory
{
    public ListenerModuleFactory(Object module, Object source, int kind)
    {
        super(kind, module, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return ListenerEntry.of(new AdListener(v), v);
            case 0: return ListenerEntry.of(new OverlayListener(v), v);
            default: throw unknownKind();
        }
    }
}
