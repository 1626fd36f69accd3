// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class QuadFactory extends GraphFactory
{
    public QuadFactory(Object a, Object b, Object c, Object d, int kind)
    {
        super(kind, a, b, c, d);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 0: return new AdClient(v);
            case 28: return new ResponseTracker(v);
            case 4: return new ImpressionMonitor(v);
            case 5: return new OpenEventMonitor(v);
            default: throw unknownKind();
        }
    }
}
