// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class ClickHandlerFactory extends GraphFactory
{
    public ClickHandlerFactory(Object module, Object a, Object b)
    {
        super(ClickHandler::new, module, a, b);
    }
}
