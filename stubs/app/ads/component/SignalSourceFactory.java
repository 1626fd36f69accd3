// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class SignalSourceFactory extends GraphFactory
{
    public static final SignalSourceFactory INSTANCE = new SignalSourceFactory();

    private SignalSourceFactory()
    {
        super(0);
    }

    @Override
    protected Object make(Object[] v)
    {
        return new SignalSource(v);
    }
}
