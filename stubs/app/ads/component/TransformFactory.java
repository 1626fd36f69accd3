// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class TransformFactory extends GraphFactory
{
    public TransformFactory(Object source, int kind)
    {
        super(kind, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 11: return new Settings(v);
            case 12: return json(v);
            case 19: return new TagEmitter(v);
            case 18: return new SpanEmitter(v);
            case 20: return new CueEmitter(v);
            case 17: return new ClipEmitter(v);
            case 21: return new FrameEmitter(v);
            case 15: return new CueRelay(v);
            case 24: return new PingEmitter(v);
            case 26: return new ConfigEmitter(v);
            case 29: return new BeaconEmitter(v);
            case 25: return new RelayEmitter(v);
            default: throw unknownKind();
        }
    }
}
