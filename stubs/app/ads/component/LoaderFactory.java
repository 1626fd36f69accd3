// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class LoaderFactory extends GraphFactory
{
    public LoaderFactory(Object a, Object b, Object c, Object d, Object e, int kind)
    {
        super(kind, a, b, c, d, e);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return new Loader(v);
            case 4: return new ViewObserver(v);
            case 3: return new OverlayMonitor(v);
            default: throw unknownKind();
        }
    }
}
