// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class StateTokenFactory extends GraphFactory
{
    public StateTokenFactory(Object state)
    {
        super(StateToken::new, state);
    }
}
