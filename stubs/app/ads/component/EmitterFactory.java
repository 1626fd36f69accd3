// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class EmitterFactory extends GraphFactory
{
    public EmitterFactory(Object source, int kind)
    {
        super(kind, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 0: return new KeyEmitter(v);
            case 1: return new NoticeEmitter(v);
            case 2: return new NoteEmitter(v);
            case 3: return one(Keyed.of(new BeaconListener(v), v));
            case 5: return new BeaconListener(v);
            default: throw unknownKind();
        }
    }
}
