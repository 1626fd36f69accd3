// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

/** Its screen loader is taken lazily: the loader is built from the screen this factory builds. */
public final class ScreenFactory extends GraphFactory
{
    public ScreenFactory(Object bindings, Object context, Object host, Object view, Object state, Object renderer, Object inspector, Object rewards, Provider loader, Object executor)
    {
        super(AdScreen::new, bindings, context, host, view, state, renderer, inspector, rewards, CachingProvider.lazy(loader), executor);
    }
}
