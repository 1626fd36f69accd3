// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

/** AppComponent calls it with InstanceSource inputs, ApplicationComponent with Provider inputs; their kinds differ. */
public final class PairFactory extends GraphFactory
{
    private final boolean entries;

    public PairFactory(InstanceSource a, Object b, int kind)
    {
        super(kind, a, b);
        entries = false;
    }

    public PairFactory(Provider a, Object b, int kind)
    {
        super(kind, a, b);
        entries = true;
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (entries ? kind + 100 : kind)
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
            case 108: return ListenerEntry.of(new ImpressionListener(v), v);
            case 105: return ListenerEntry.of(new LoadListener(v), v);
            case 109: return ListenerEntry.of(new LifecycleListener(v), v);
            case 111: return ListenerEntry.of(new CloseListener(v), v);
            case 112: return new RewardListener(v);
            case 103: return ListenerEntry.of(new OpenListener(v), v);
            case 110: return ListenerEntry.of(new overlay.OverlayListener(v), v);
            case 106: return ListenerEntry.of(new ShowListener(v), v);
            case 107: return ListenerEntry.of(new AdListener(v), v);
            default: throw unknownKind();
        }
    }
}
