// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class ReportSenderFactory extends GraphFactory
{
    public ReportSenderFactory(Object a, Object b, Object c, Object d, Object e, Object f, int kind)
    {
        super(kind, a, b, c, d, e, f);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return new ReportSender(v);
            default: throw unknownKind();
        }
    }
}
