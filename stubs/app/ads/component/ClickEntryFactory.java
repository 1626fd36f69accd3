// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class ClickEntryFactory extends GraphFactory
{
    public ClickEntryFactory(Object module, Object source)
    {
        super(0, module, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        return ListenerEntry.of(new ClickListener(v), v);
    }
}
