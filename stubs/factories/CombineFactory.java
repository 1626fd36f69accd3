// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package factories;

import app.ads.component.ClipListener;
import app.ads.component.ConfigListener;
import app.ads.component.GraphFactory;
import app.ads.component.GraphValue;
import app.ads.component.Keyed;
import app.ads.component.Report;
import app.ads.component.SpanListener;
import app.ads.component.StateEmitter;
import app.ads.component.StateListener;
import app.ads.component.TagListener;
import app.ads.component.TimerListener;
import client.PingListener;

public final class CombineFactory extends GraphFactory
{
    public CombineFactory(Object a, Object b, Object c, int kind)
    {
        super(kind, a, b, c);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 18: return new GraphValue(v);
            case 4: return new Report(v);
            case 6: return one(Keyed.of(new TagListener(v), v));
            case 16: return Keyed.of(new SpanListener(v), v);
            case 5: return one(Keyed.of(new SpanListener(v), v));
            case 15: return Keyed.of(new ClipListener(v), v);
            case 8: return one(Keyed.of(new PingListener(v), v));
            case 14: return Keyed.of(new ConfigListener(v), v);
            case 13: return Keyed.of(new TimerListener(v), v);
            case 7: return one(Keyed.of((StateListener) state -> { }, v));
            case 19: return new StateEmitter(v);
            default: throw unknownKind();
        }
    }
}
