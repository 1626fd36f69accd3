// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class RequestFactory extends GraphFactory
{
    public RequestFactory(Object a, Object b, Object c, Object d, int kind)
    {
        super(kind, a, b, c, d);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 0: return new RequestRecord(v);
            case 28: return new RenderState(v);
            case 4: return new Placement(v);
            case 5: return new TimerEmitter(v);
            default: throw unknownKind();
        }
    }
}
