// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

/** AdComponent gives it single providers or SetFactory sets; ApplicationComponent gives it ProviderSetFactory sets. */
public final class EmitterFactory extends GraphFactory
{
    private final boolean entries;

    public EmitterFactory(Object source, int kind)
    {
        super(kind, source);
        entries = source instanceof ProviderSetFactory;
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (entries ? kind + 100 : kind)
        {
            case 0: return new KeyEmitter(v);
            case 1: return new NoticeEmitter(v);
            case 2: return new NoteEmitter(v);
            case 3: return one(Keyed.of(new BeaconListener(v), v));
            case 5: return new BeaconListener(v);
            case 100: return new ResumeEmitter(v);
            case 101: return new RewardEmitter(v);
            default: throw unknownKind();
        }
    }
}
