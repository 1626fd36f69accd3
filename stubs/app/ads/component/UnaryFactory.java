// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class UnaryFactory extends GraphFactory
{
    public UnaryFactory(Object source, int kind)
    {
        super(kind, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return new VideoEventHub(v);
            case 0: return new PlaybackEventHub(v);
            case 5: return new PaidListener(v);
            case 3: return one(ListenerBinding.of(new PaidListener(v), v));
            case 11: return new SignalStore(v);
            case 12: return json(v);
            case 19: return new ClickEmitter(v);
            case 20: return new ImpressionEmitter(v);
            case 17: return new LoadEmitter(v);
            case 18: return new LifecycleEmitter(v);
            case 23: return new OpenEmitter(v);
            case 15: return new ImpressionReporter(v);
            case 24: return new OverlayEmitter(v);
            case 26: return new PaidEventEmitter(v);
            case 13: return new ClickDispatcher(v);
            case 25: return new VisibilityEmitter(v);
            default: throw unknownKind();
        }
    }
}
