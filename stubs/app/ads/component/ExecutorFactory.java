// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class ExecutorFactory extends GraphFactory
{
    private static final int HANDS_OUT = -1;

    public ExecutorFactory(Object a, Object b, int kind)
    {
        super(kind, a, b);
    }

    /** A factory that hands out the executor it is given (AppComponent's main-executor source). */
    ExecutorFactory(Object executor)
    {
        super(HANDS_OUT, executor);
    }

    @Override
    protected Object make(Object[] v)
    {
        switch (kind)
        {
            case HANDS_OUT: return v[0];
            case 8: return Keyed.of(new CueListener(v), v);
            case 9: return Keyed.of(new SpanListener(v), v);
            case 11: return Keyed.of(new WordListener(v), v);
            case 5: return Keyed.of(new ClipListener(v), v);
            case 12: return new NoticeListener(v);
            case 7: return Keyed.of(new FrameListener(v), v);
            case 10: return Keyed.of(new client.PingListener(v), v);
            case 6: return Keyed.of(new MarkListener(v), v);
            case 18: return new CueDispatcher(v);
            default: throw unknownKind();
        }
    }
}
