// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

import ads.FailureListener;

public final class DuoFactory extends GraphFactory
{
    public DuoFactory(Object a, Object b, int kind)
    {
        super(kind, a, b);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 8: return ListenerBinding.of(new ClickListener(v), v);
            case 9: return ListenerBinding.of(new ImpressionListener(v), v);
            case 11: return ListenerBinding.of(new ExposureListener(v), v);
            case 5: return ListenerBinding.of(new AppEventListener(v), v);
            case 12: return new VideoListener(v);
            case 7: return ListenerBinding.of(new LifecycleListener(v), v);
            case 10: return ListenerBinding.of(new FailureListener(v), v);
            case 6: return ListenerBinding.of(new OpenListener(v), v);
            default: throw unknownKind();
        }
    }
}
