// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import client.PingListener;

public final class ModuleSetFactory extends GraphFactory
{
    public ModuleSetFactory(Object module, Object source, int kind)
    {
        super(kind, module, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 2: return one(Keyed.of(new CueListener(v), v));
            case 1: return Keyed.of(new PingListener(v), v);
            case 0: return one(Keyed.of(new ConfigListener(v), v));
            default: throw unknownKind();
        }
    }
}
