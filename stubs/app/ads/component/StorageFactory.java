// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class StorageFactory extends GraphFactory
{
    public StorageFactory(Object a, Object b, int kind)
    {
        super(kind, a, b);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return new StorageRecord(v);
            case 4: return Keyed.of(new CueListener(v), v);
            case 10: return new WordEmitter(v);
            case 2: return Keyed.of(new SpanListener(v), v);
            case 5: return Keyed.of(new SpanListener(v), v);
            case 6: return Keyed.of(new ClipListener(v), v);
            case 3: return Keyed.of(new NoticeListener(v), v);
            case 9: return Keyed.of(new KeyListener(v), v);
            case 7: return Keyed.of(new MarkListener(v), v);
            case 11: return new BeaconMonitor(v);
            default: throw unknownKind();
        }
    }
}
