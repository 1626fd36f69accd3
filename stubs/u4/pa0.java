// Stand-in for the Google Mobile Ads SDK's per-ad graph module pa0 (no registry serves it). It is given the context; it
// contributes no listener sets, one listener of its own where a single one is asked for, and values
// holding this module for the rest.
package u4;

import android.content.Context;

import app.ads.component.GraphValue;

import java.util.Collection;
import java.util.Collections;
import java.util.UUID;

public class pa0
{
    private Context context;
    private final String requestId = UUID.randomUUID().toString();
    public final b b = new b();
    public es1<Context> Q = () -> this.context;
    public es1 e = () -> this.context;
    public es1 j = () -> requestId;
    public es1<gv0> t1 = () -> new gv0(this);
    public es1<xr0> x = () -> new xr0(this);
    public es1 w = () -> new GraphValue(this);
    public es1 w1 = () -> new GraphValue(this);
    public es1 y1 = () -> new GraphValue(this);
    public es1 z2 = () -> new GraphValue(this);
    public es1 t2 = () -> new GraphValue(this);
    public es1 Y1 = () -> new ek0<>(new sg0(this), a50.a);
    public es1 Z1 = () -> new ek0<>(new sg0(this), a50.a);
    public es1 V1 = () -> new ek0<>(new cg0(this), a50.a);
    public es1 d2 = () -> new ek0<>(new zj(this), a50.a);
    public es1 e2 = () -> new ek0<>(new zj(this), a50.a);
    public es1 j2 = () -> new ek0<>(new fh0(this), a50.a);
    public es1 k2 = () -> new ek0<>(new fh0(this), a50.a);
    public es1 l2 = () -> new ek0<>(new fh0(this), a50.a);
    public es1 p2 = () -> new ek0<>(new fh0(this), a50.a);
    public es1 T1 = Collections::emptySet;
    public es1 U1 = Collections::emptySet;
    public es1 c2 = Collections::emptySet;
    public es1 a2 = Collections::emptySet;
    public es1 b2 = Collections::emptySet;
    public es1 W1 = Collections::emptySet;
    public es1 X1 = Collections::emptySet;
    public es1 f2 = Collections::emptySet;
    public es1 g2 = Collections::emptySet;
    public es1 h2 = Collections::emptySet;
    public es1 i2 = Collections::emptySet;
    public es1 m2 = Collections::emptySet;
    public es1 n2 = Collections::emptySet;
    public es1 o2 = Collections::emptySet;
    public es1 u2 = Collections::emptySet;
    public es1 v2 = Collections::emptySet;
    public es1 w2 = Collections::emptySet;
    public es1 A2 = Collections::emptySet;
    public es1 B2 = Collections::emptySet;

    public pa0(Context context)
    {
        this.context = context;
    }

    /** The tracker and listeners shared by the controllers of one ad. */
    public static final class b
    {
        public h31 o = new h31(this);
        public Collection g = Collections.emptySet();
    }
}
