// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class ModuleListenerFactory extends GraphFactory
{
    public ModuleListenerFactory(Object module, Object source, int kind)
    {
        super(kind, module, source);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case 1: return Keyed.of(new FrameListener(v), v);
            case 2: return Keyed.of(new NoteListener(v), v);
            case 3: return Keyed.of(new RelayListener(v), v);
            case 0: return one(Keyed.of(new MarkListener(v), v));
            default: throw unknownKind();
        }
    }
}
