// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class ActivityEntryFactory extends GraphFactory
{
    public ActivityEntryFactory(Object module, Object source, int kind)
    {
        super(kind, module, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 0: return one(ListenerEntry.of(new AdListener(v), v));
            case 1: return ListenerEntry.of(new AdListener(v), v);
            case 2: return ListenerEntry.of(new VisibilityListener(v), v);
            default: throw unknownKind();
        }
    }
}
