// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class BinaryFactory extends GraphFactory
{
    public BinaryFactory(Object a, Object b, int kind)
    {
        super(kind, a, b);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return new ResponseHandler(v);
            case 4: return ListenerEntry.of(new ImpressionListener(v), v);
            case 6: return ListenerEntry.of(new LoadListener(v), v);
            case 10: return new CloseEmitter(v);
            case 2: return ListenerEntry.of(new LifecycleListener(v), v);
            case 5: return ListenerEntry.of(new LifecycleListener(v), v);
            case 3: return ListenerEntry.of(new RewardListener(v), v);
            case 9: return ListenerEntry.of(new ResumeListener(v), v);
            case 8: return ListenerEntry.of(new OpenListener(v), v);
            case 7: return ListenerEntry.of(new ShowListener(v), v);
            default: throw unknownKind();
        }
    }
}
