// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package u4;

import app.ads.component.GraphFactory;

public final class mb0 extends GraphFactory
{
    public mb0(Object source, int kind)
    {
        super(kind, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 11: return new sw(v);
            case 12: return json(v);
            case 19: return new ug0(v);
            case 18: return new rg0(v);
            case 20: return new bh0(v);
            case 17: return new bg0(v);
            case 21: return new eh0(v);
            case 15: return new af0(v);
            case 24: return new th0(v);
            case 26: return new yi0(v);
            case 25: return new ui0(v);
            case 29: return new dk0(v);
            default: throw unknownKind();
        }
    }
}
