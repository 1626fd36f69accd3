// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class PairFactory extends GraphFactory
{
    public PairFactory(InstanceSource a, Object b, int kind)
    {
        super(kind, a, b);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return new AdStorage(v);
            case 4: return ListenerBinding.of(new ClickListener(v), v);
            case 10: return new ExposureEventHub(v);
            case 2: return ListenerBinding.of(new ImpressionListener(v), v);
            case 5: return ListenerBinding.of(new ImpressionListener(v), v);
            case 6: return ListenerBinding.of(new AppEventListener(v), v);
            case 3: return ListenerBinding.of(new VideoListener(v), v);
            case 9: return ListenerBinding.of(new PlaybackListener(v), v);
            case 7: return ListenerBinding.of(new OpenListener(v), v);
            case 11: return new EventCoordinator(v);
            default: throw unknownKind();
        }
    }
}
