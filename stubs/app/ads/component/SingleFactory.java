// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class SingleFactory extends GraphFactory
{
    public SingleFactory(Object source, int kind)
    {
        super(kind, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 11: return new AdConfig(v);
            case 12: return json(v);
            case 19: return new LoadEventHub(v);
            case 18: return new ImpressionEventHub(v);
            case 20: return new ClickEventHub(v);
            case 17: return new AppEventHub(v);
            case 21: return new LifecycleEventHub(v);
            case 15: return new ClickTracker(v);
            case 24: return new FailureEventHub(v);
            case 26: return new RewardEventHub(v);
            case 29: return new PaidEventHub(v);
            case 25: return new ResumeEventHub(v);
            default: throw unknownKind();
        }
    }
}
