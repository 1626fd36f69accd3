// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package factory;

import ads.FailureListener;
import app.ads.component.AdCache;
import app.ads.component.AppEventListener;
import app.ads.component.DismissListener;
import app.ads.component.GraphFactory;
import app.ads.component.GraphValue;
import app.ads.component.ImpressionListener;
import app.ads.component.ListenerBinding;
import app.ads.component.LoadListener;
import app.ads.component.RewardListener;
import app.ads.component.ViewabilityEventHub;
import app.ads.component.ViewabilityListener;

public final class TripleFactory extends GraphFactory
{
    public TripleFactory(Object a, Object b, Object c, int kind)
    {
        super(kind, a, b, c);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 18: return new GraphValue(v);
            case 4: return new AdCache(v);
            case 6: return one(ListenerBinding.of(new LoadListener(v), v));
            case 16: return ListenerBinding.of(new ImpressionListener(v), v);
            case 5: return one(ListenerBinding.of(new ImpressionListener(v), v));
            case 15: return ListenerBinding.of(new AppEventListener(v), v);
            case 14: return ListenerBinding.of(new RewardListener(v), v);
            case 13: return ListenerBinding.of(new DismissListener(v), v);
            case 8: return one(ListenerBinding.of(new FailureListener(v), v));
            case 7: return one(ListenerBinding.of(new ViewabilityListener(v), v));
            case 19: return new ViewabilityEventHub(v);
            default: throw unknownKind();
        }
    }
}
