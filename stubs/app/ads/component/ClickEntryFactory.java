// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class ClickEntryFactory extends GraphFactory
{
    public ClickEntryFactory(Object module, Object source)
    {
        super(v -> ListenerEntry.of(new ClickListener(v), v), module, source);
    }
}
