// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import client.PingListener;

public final class CachedListenerFactory extends GraphFactory
{
    public CachedListenerFactory(Object cache, Object source, int kind)
    {
        super(kind, cache, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return Keyed.of(new FrameListener(v), v);
            case 0: return Keyed.of(new PingListener(v), v);
            default: throw unknownKind();
        }
    }
}
