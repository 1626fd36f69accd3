// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class QuaternaryFactory extends GraphFactory
{
    public QuaternaryFactory(Object a, Object b, Object c, Object d, int kind)
    {
        super(kind, a, b, c, d);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 0: return new AdResponse(v);
            case 28: return new AdMonitor(v);
            case 3: return new AdStatusTracker(v);
            case 5: return new FailureEmitter(v);
            case 19: return new ScreenLoader(v);
            default: throw unknownKind();
        }
    }
}
