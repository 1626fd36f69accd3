/*
 * Builds and holds a graph of es1 providers, then hands out objects assembled from them. The
 * constructor creates every provider once. Each one receives the earlier providers it depends on,
 * so the order of assignment follows the order of dependencies. Groups of providers are merged
 * through cs1 into providers of whole Sets, and those feed holders such as N, S0, X0 and J0. The
 * overridden methods read from this graph: e, j and k return one provider's a() result, while i
 * builds a dd0 from many of them plus values read directly from b, c, d and h.
 */
package u4;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Subclass of zc0 whose four overrides all draw on providers created in the constructor, so they
 * must only be called on a fully constructed instance.
 */
public final class na0 extends zc0 {
    /**
     * Set from the constructor's first argument; its T and p providers are read in i() when
     * building the r90 argument, and many of its providers feed the graph.
     */
    public final gb0 g;
    /**
     * Set from the second argument; i() reads b.o, b.g, t1, x and Q from it, and the constructor
     * uses many of its providers as Set contributions.
     */
    public final pa0 h;
    /**
     * Created with 8 and shared by the providers stored in k, i0 and r0.
     */
    public final u32 a;
    public final d00 b;
    public final gp c;
    /**
     * Only its p value is read, as the int passed to dd0 in i().
     */
    public final z3.s_2 d;
    public final s2.b_2 e;
    public final kc.p_2 f;
    /**
     * Built from the third constructor argument and passed into many later providers, so it is
     * assigned before all of them.
     */
    public final es1<h41> i;
    public final es1 j;
    public final es1<ek0<tg0>> k;
    public final es1<sw> l;
    public final es1<JSONObject> m;
    public final es1<hf> n;
    public final es1<kc0> o;
    public final es1<jc0> p;
    public final es1<mc0> q;
    public final es1<Set<ek0<tg0>>> r;
    public final es1<Set<ek0<tg0>>> s;
    public final es1<ug0> t;
    public final es1<ri0> u;
    public final es1<ek0<cg0>> v;
    public final es1<o41> w;
    public final es1<k41> x;
    public final es1<w41> y;
    public final es1<View> z;
    public final es1<fc0> A;
    public final es1<ek0<cg0>> B;
    public final es1<rq0> C;
    public final es1<au0> D;
    public final es1<ek0<sg0>> E;
    public final es1<ek0<sg0>> F;
    public final es1<ek0<wh0>> G;
    public final es1<Set<ek0<wh0>>> H;
    public final es1<vh0> I;
    public final es1<ek0<sg0>> J;
    public final es1<ek0<sg0>> K;
    public final es1<Set<ek0<sg0>>> L;
    public final es1<Set<ek0<sg0>>> M;
    public final es1<rg0> N;
    public final es1<lf0> O;
    public final es1<Set<ek0<cg0>>> P;
    public final es1<c30> Q;
    public final es1<View> R;
    public final es1<ql0> S;
    public final es1<ek0<cg0>> T;
    public final es1<Set<ek0<cg0>>> U;
    public final es1<bh0> V;
    public final es1<ek0<zj>> W;
    public final es1<ek0<zj>> X;
    public final es1<ek0<zj>> Y;
    public final es1<Set<ek0<zj>>> Z;
    public final es1<bg0> a0;
    public final es1<nk0> b0;
    public final es1<ek0<nk0>> c0;
    public final es1<Set<ek0<nk0>>> d0;
    public final es1<mk0> e0;
    public final es1<ek0<kk0>> f0;
    public final es1<Set<ek0<kk0>>> g0;
    public final es1<ik0> h0;
    public final es1<ek0<fh0>> i0;
    public final es1<ek0<fh0>> j0;
    public final es1<k80> k0;
    public final es1<ol0> l0;
    public final es1<ek0<fh0>> m0;
    public final es1<ek0<fh0>> n0;
    public final es1<Set<ek0<fh0>>> o0;
    public final es1<eh0> p0;
    public final es1<af0> q0;
    public final es1<ek0<w3.l_2>> r0;
    public final es1<ek0<w3.l_2>> s0;
    public final es1<ek0<w3.l_2>> t0;
    public final es1<Set<ek0<w3.l_2>>> u0;
    public final es1<th0> v0;
    public final es1<Set<ek0<q3.q_2.a_2>>> w0;
    public final es1<wk0> x0;
    public final es1<ek0<zi0>> y0;
    public final es1<Set<ek0<zi0>>> z0;
    public final es1<Set<ek0<zi0>>> A0;
    public final es1<yi0> B0;
    public final es1<ek0<pg0>> C0;
    public final es1<ek0<pg0>> D0;
    public final es1<Set<ek0<pg0>>> E0;
    public final es1<Set<ek0<pg0>>> F0;
    public final es1<mg0> G0;
    public final es1<ek0<gg0>> H0;
    public final es1<Set<ek0<gg0>>> I0;
    public final es1<ng0> J0;
    public final es1<Set<ek0<jf>>> K0;
    public final es1<Set<ek0<jf>>> L0;
    public final es1<fk0> M0;
    public final es1<x20> N0;
    public final es1<v3.b_2> O0;
    public final es1<ek0<vi0>> P0;
    public final es1<Set<ek0<vi0>>> Q0;
    public final es1<ui0> R0;
    public final es1<up0> S0;
    public final es1<pl0> T0;
    public final es1<Set<ek0<pl0>>> U0;
    public final es1<Set<ek0<pl0>>> V0;
    public final es1<dk0> W0;
    public final es1<gl0> X0;

    @Override
    public final dd0 i() {
        // b.p and b.q are read as plain fields rather than through providers, and each is checked
        // before use.
        o41 location = (o41) b.p;
        // Objects.requireNonNull throws NullPointerException with this message when the value is
        // null, so i() fails fast instead of passing null into bl.
        Objects.requireNonNull(location, "Cannot return null from a non-@Nullable @Provides method");
        h41 settings = (h41) b.q;
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        ug0 eventLogger = t.a();
        eh0 fileHolder = p0.a();
        h31 options = h.b.o;
        // b.q is read a second time for yf0 and checked again, so yf0 and bl each get a value that
        // has passed its own check.
        h41 infoSettings = (h41) b.q;
        Objects.requireNonNull(infoSettings, "Cannot return null from a non-@Nullable @Provides method");
        String label = b.j();
        gv0 details = h.t1.a();
        k41 deviceInfo = b.i();
        // yf0 combines the rechecked settings, the string from b.j(), a gv0 from h.t1 and a k41
        // from b.i().
        yf0 info = new yf0(infoSettings, label, details, deviceInfo);
        ri0 networkClient = u.a();
        // The builder is created with 2, which matches the two entries added next: h.b.g through
        // h() and one ek0 through g().
        dd1 builder = new dd1<>(2);
        builder.h(h.b.g);
        xr0 listener = h.x.a();
        // The shared a50.a value is checked before it is paired with the listener, so a null here
        // throws before any ek0 is built.
        mf1 executor = a50.a;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        builder.g(new ek0<>(listener, executor));
        // The builder's result is wrapped in gh0, which is the last of bl's eight arguments.
        ed1 listeners = builder.i();
        gh0 listenerHolder = new gh0(listeners);
        // Arguments are positional: location, settings, the t and p0 provider results, h.b.o, the
        // yf0, the u provider result and the gh0 holder.
        bl core = new bl(location, settings, eventLogger, fileHolder, options, info, networkClient, listenerHolder);
        Context context = h.Q.a();
        k80 fileTracker = (k80) c.q;
        // A primitive int copied straight from d, so it needs no null check.
        int configValue = d.p;
        // b.p is read and checked again for r90, and c.p is cast to nl0 and checked inline; J0.a()
        // supplies the final argument.
        return new dd0(
            core,
            context,
            fileTracker,
            configValue,
            new r90(
                g.T.a(),
                Objects.requireNonNull((o41) b.p, "Cannot return null from a non-@Nullable @Provides method"),
                g.p.a()
            ),
            Objects.requireNonNull((nl0) c.p, "Cannot return null from a non-@Nullable @Provides method"),
            J0.a()
        );
    }

    @Override
    public final rg0 e() {
        // Delegates to N, which sits on top of the chain M, then E, F, J, K and L, so one call can
        // reach the C, D, u, A and q providers underneath.
        return N.a();
    }

    @Override
    public final up0 j() {
        // Delegates to S0, the provider built from the seventeen inputs of dm0.
        return S0.a();
    }

    @Override
    public final gl0 k() {
        // Delegates to X0, which is built from v0 and W0.
        return X0.a();
    }

    /**
     * Assigns the five arguments first, because every later provider reads them through these
     * fields.
     */
    public na0(gb0 appModule, pa0 appDeps, d00 clock, gp parcelable, z3.s_2 config) {
        this.g = appModule;
        this.h = appDeps;
        // Both numbers used on this line and the next two are fixed; a, e and f are created here
        // rather than passed in.
        this.a = new u32(8);
        this.b = clock;
        this.c = parcelable;
        this.d = config;
        this.e = new s2.b_2(10);
        this.f = new kc.p_2(4);
        this.i = new we0(clock);
        // Providers are wrapped in vr1 unless they already are one.
        es1 httpProvider = new d4.d_2(appDeps.Q, this.i, appModule.p0, 18);
        this.j = !(httpProvider instanceof vr1) ? new vr1(httpProvider) : httpProvider;
        // Shares a with i0 and r0, and reads j, so j is assigned first.
        es1 cacheLoader = new w90(this.a, this.j);
        this.k = !(cacheLoader instanceof vr1) ? new vr1(cacheLoader) : cacheLoader;
        es1 sessionInfo = new mb0(appModule.q0, 11);
        this.l = !(sessionInfo instanceof vr1) ? new vr1(sessionInfo) : sessionInfo;
        es1 jsonConfig = new mb0(this.i, 12);
        this.m = !(jsonConfig instanceof vr1) ? new vr1(jsonConfig) : jsonConfig;
        // cd0.a is passed as a shared value rather than as a field of this class.
        es1 configHolder = new nc0(this.i, appModule.j, this.m, cd0.a, 0);
        this.n = !(configHolder instanceof vr1) ? new vr1(configHolder) : configHolder;
        es1 requestFactory = new z90(appDeps.e, this.n, 1);
        this.o = !(requestFactory instanceof vr1) ? new vr1(requestFactory) : requestFactory;
        // n and l are both assigned above, so this provider always receives initialized inputs.
        es1 responseProcessor = new d4.d_2(this.n, this.l, g61.a, 4);
        this.p = !(responseProcessor instanceof vr1) ? new vr1(responseProcessor) : responseProcessor;
        // Combines l, o and p with two appModule providers; the resulting q then feeds three
        // d4.d_2 providers.
        es1 requestHandler = new zl0(this.l, this.o, appModule.q, this.p, appModule.s, 1);
        this.q = !(requestHandler instanceof vr1) ? new vr1(requestHandler) : requestHandler;
        // One executor provider, h61.a, is passed to every provider below that takes an executor.
        ba0 executorProvider = h61.a;
        // q, the executor and m are also passed to d4.d_2 with 5 and 7 (L and K0); only the
        // trailing number differs between the three.
        es1 cacheSet = new d4.d_2(this.q, executorProvider, this.m, 6);
        this.r = !(cacheSet instanceof vr1) ? new vr1(cacheSet) : cacheSet;
        // The first list holds providers of single ek0 entries (here k) and the second holds
        // providers of whole Sets (T1, U1 and r). Together they form s, whose type is a provider
        // of one Set.
        ArrayList cacheProviders = new ArrayList<>(1);
        ArrayList cacheSetProviders = new ArrayList<>(3);
        cacheSetProviders.add(appDeps.T1);
        cacheSetProviders.add(appDeps.U1);
        cacheProviders.add(this.k);
        cacheSetProviders.add(this.r);
        // s is read by the mb0 stored in t, which i() uses as its event logger.
        this.s = new cs1<>(cacheProviders, cacheSetProviders);
        es1 eventLogger = new mb0(this.s, 19);
        this.t = !(eventLogger instanceof vr1) ? new vr1(eventLogger) : eventLogger;
        // The shared si0.a provider goes through the same vr1 check as the others.
        es1 networkClient = si0.a;
        this.u = !(networkClient instanceof vr1) ? new vr1(networkClient) : networkClient;
        // u and appModule.q also feed n30 with 9, 10 and 11 and z90 with 6, 7 and 9, so changing u
        // affects every one of them.
        es1 adapterHolder = new n30(this.u, appModule.q, 8);
        this.v = !(adapterHolder instanceof vr1) ? new vr1(adapterHolder) : adapterHolder;
        // w and x are stored as built, without the vr1 check.
        this.w = new ze0(clock);
        this.x = new ye0(clock);
        es1 viewProvider = new nc0(appModule.R, appModule.S, this.i, this.x, 28);
        this.y = !(viewProvider instanceof vr1) ? new vr1(viewProvider) : viewProvider;
        // z, like B, J, K, P, T, Y, c0, j0, m0, t0, D0, P0 and U0, is cast to es1 and stored
        // without the vr1 check.
        this.z = (es1) new sb0(parcelable);
        // Takes twelve inputs followed by 0. y and z must already be set, which is why they are
        // assigned on the lines just above.
        es1 trackerFactory = new gc0(appDeps.e, executorProvider, appModule.q, appModule.o, this.w, this.i, appDeps.w1, this.y, this.z, appModule.P, appDeps.y1, appModule.k0, 0);
        this.A = !(trackerFactory instanceof vr1) ? new vr1(trackerFactory) : trackerFactory;
        // A feeds B, K, Y, j0 and D0, each pairing it with the executor but with a different
        // trailing number.
        this.B = (es1) new z90(this.A, executorProvider, 4);
        es1 searchLoader = new hp0(appDeps.e, appModule.j0, appModule.T, this.w, this.i, appModule.R, 1);
        this.C = !(searchLoader instanceof vr1) ? new vr1(searchLoader) : searchLoader;
        es1 searchSession = new dp0(appDeps.e, appModule.j0, this.w, this.i, appModule.R, appModule.p, appDeps.j, 2);
        this.D = !(searchSession instanceof vr1) ? new vr1(searchSession) : searchSession;
        // C and D are shared by four d4.d_2 providers that differ only in the trailing number: 13,
        // 14, 15 and 16.
        es1 searchLoaderA = new d4.d_2(this.C, executorProvider, this.D, 16);
        this.E = !(searchLoaderA instanceof vr1) ? new vr1(searchLoaderA) : searchLoaderA;
        es1 searchLoaderB = new n30(this.u, appModule.q, 9);
        this.F = !(searchLoaderB instanceof vr1) ? new vr1(searchLoaderB) : searchLoaderB;
        es1 adLoader = new n30(this.u, appModule.q, 11);
        this.G = !(adLoader instanceof vr1) ? new vr1(adLoader) : adLoader;
        ArrayList adLoaderProviders = new ArrayList<>(1);
        ArrayList adLoaderSetProviders = new ArrayList<>(1);
        adLoaderSetProviders.add(appDeps.c2);
        adLoaderProviders.add(this.G);
        this.H = new cs1<>(adLoaderProviders, adLoaderSetProviders);
        es1 adListener = new z90(this.H, this.i, 10);
        this.I = !(adListener instanceof vr1) ? new vr1(adListener) : adListener;
        this.J = (es1) new z90(this.I, executorProvider, 2);
        this.K = (es1) new z90(this.A, executorProvider, 5);
        es1 adListenerSet = new d4.d_2(this.q, executorProvider, this.m, 5);
        this.L = !(adListenerSet instanceof vr1) ? new vr1(adListenerSet) : adListenerSet;
        // The capacities 6 and 3 equal the number of items added to each list below. App-level and
        // local providers are interleaved, so M receives six single providers and three set
        // providers.
        ArrayList adProviders = new ArrayList<>(6);
        ArrayList adSetProviders = new ArrayList<>(3);
        adProviders.add(appDeps.Y1);
        adProviders.add(appDeps.Z1);
        adSetProviders.add(appDeps.a2);
        adSetProviders.add(appDeps.b2);
        adProviders.add(this.E);
        adProviders.add(this.F);
        adProviders.add(this.J);
        adProviders.add(this.K);
        adSetProviders.add(this.L);
        this.M = new cs1<>(adProviders, adSetProviders);
        es1 adBundle = new mb0(this.M, 18);
        // N is the provider behind e().
        this.N = !(adBundle instanceof vr1) ? new vr1(adBundle) : adBundle;
        es1 adCache = new nc0(this.N, this.i, appModule.o, executorProvider, 4);
        this.O = !(adCache instanceof vr1) ? new vr1(adCache) : adCache;
        // O is shared by P, z0 and E0, built here with dl0 2, dl0 0 and bl0 0.
        this.P = (es1) new dl0(parcelable, this.O, 2);
        // Q and R come from parcelable and are both consumed by the zl0 stored in S.
        this.Q = new el0(parcelable, appDeps.e, appDeps.w);
        this.R = new cl0(parcelable);
        es1 adStore = new zl0(this.Q, appDeps.e, appModule.G, this.R, bd0.a, 4);
        this.S = !(adStore instanceof vr1) ? new vr1(adStore) : adStore;
        this.T = (es1) new yd0(parcelable, this.S, executorProvider);
        // The four single providers are V1, v, B and T, and the three set providers are W1, X1 and
        // P.
        ArrayList loaderProviders = new ArrayList<>(4);
        ArrayList loaderSetProviders = new ArrayList<>(3);
        loaderProviders.add(appDeps.V1);
        loaderSetProviders.add(appDeps.W1);
        loaderSetProviders.add(appDeps.X1);
        loaderProviders.add(this.v);
        loaderProviders.add(this.B);
        loaderSetProviders.add(this.P);
        loaderProviders.add(this.T);
        this.U = new cs1<>(loaderProviders, loaderSetProviders);
        es1 adViewHolder = new mb0(this.U, 20);
        this.V = !(adViewHolder instanceof vr1) ? new vr1(adViewHolder) : adViewHolder;
        es1 adFetcher = new d4.d_2(this.C, executorProvider, this.D, 15);
        this.W = !(adFetcher instanceof vr1) ? new vr1(adFetcher) : adFetcher;
        es1 adFetcherB = new z90(this.u, appModule.q, 6);
        this.X = !(adFetcherB instanceof vr1) ? new vr1(adFetcherB) : adFetcherB;
        this.Y = (es1) new n30(this.A, executorProvider, 5);
        // The five single providers are d2, e2, W, X and Y, and the two set providers are f2 and
        // g2.
        ArrayList fetcherProviders = new ArrayList<>(5);
        ArrayList fetcherSetProviders = new ArrayList<>(2);
        fetcherProviders.add(appDeps.d2);
        fetcherProviders.add(appDeps.e2);
        fetcherSetProviders.add(appDeps.f2);
        fetcherSetProviders.add(appDeps.g2);
        fetcherProviders.add(this.W);
        fetcherProviders.add(this.X);
        fetcherProviders.add(this.Y);
        this.Z = new cs1<>(fetcherProviders, fetcherSetProviders);
        es1 adStatus = new mb0(this.Z, 17);
        this.a0 = !(adStatus instanceof vr1) ? new vr1(adStatus) : adStatus;
        es1 consentHolder = new n30(this.i, appModule.S, 12);
        this.b0 = !(consentHolder instanceof vr1) ? new vr1(consentHolder) : consentHolder;
        // c0 wraps b0 with the executor and becomes the only single provider in d0.
        this.c0 = (es1) new z90(this.b0, executorProvider, 3);
        ArrayList consentProviders = new ArrayList<>(1);
        ArrayList consentSetProviders = new ArrayList<>(1);
        consentSetProviders.add(appDeps.h2);
        consentProviders.add(this.c0);
        this.d0 = new cs1<>(consentProviders, consentSetProviders);
        // The same class jk0 builds e0 from d0 with 1 and h0 from g0 with 0.
        es1 consentStore = new jk0(this.d0, 1);
        this.e0 = !(consentStore instanceof vr1) ? new vr1(consentStore) : consentStore;
        es1 consentFetcher = new z90(this.u, appModule.q, 9);
        this.f0 = !(consentFetcher instanceof vr1) ? new vr1(consentFetcher) : consentFetcher;
        ArrayList consentFetcherProviders = new ArrayList<>(1);
        ArrayList consentFetcherSetProviders = new ArrayList<>(1);
        consentFetcherSetProviders.add(appDeps.i2);
        consentFetcherProviders.add(this.f0);
        this.g0 = new cs1<>(consentFetcherProviders, consentFetcherSetProviders);
        es1 consentStatus = new jk0(this.g0, 0);
        this.h0 = !(consentStatus instanceof vr1) ? new vr1(consentStatus) : consentStatus;
        es1 fileLoader = new if0(this.a, this.j, 1);
        this.i0 = !(fileLoader instanceof vr1) ? new vr1(fileLoader) : fileLoader;
        this.j0 = (es1) new n30(this.A, executorProvider, 7);
        // k0 feeds the zl0 stored in l0; l0 is then shared by m0 (bl0 1) and t0 (dl0 1).
        this.k0 = new fl0(parcelable);
        es1 fileStore = new zl0(appDeps.e, this.k0, this.i, appModule.j, bd0.a, 3);
        this.l0 = !(fileStore instanceof vr1) ? new vr1(fileStore) : fileStore;
        this.m0 = (es1) new bl0(parcelable, this.l0, 1);
        this.n0 = new vd0(parcelable, appDeps.Q, appModule.j, this.i, appDeps.w);
        // The eight single providers are j2, k2, l2, p2, i0, j0, m0 and n0, and the three set
        // providers are m2, n2 and o2. p0 built from them is read by i() as its file holder.
        ArrayList fileProviders = new ArrayList<>(8);
        ArrayList fileSetProviders = new ArrayList<>(3);
        fileProviders.add(appDeps.j2);
        fileProviders.add(appDeps.k2);
        fileProviders.add(appDeps.l2);
        fileSetProviders.add(appDeps.m2);
        fileSetProviders.add(appDeps.n2);
        fileSetProviders.add(appDeps.o2);
        fileProviders.add(appDeps.p2);
        fileProviders.add(this.i0);
        fileProviders.add(this.j0);
        fileProviders.add(this.m0);
        fileProviders.add(this.n0);
        this.o0 = new cs1<>(fileProviders, fileSetProviders);
        es1 fileHolder = new mb0(this.o0, 21);
        this.p0 = !(fileHolder instanceof vr1) ? new vr1(fileHolder) : fileHolder;
        // q0 is built from V, and r0 then pairs it with a.
        es1 fileStatus = new mb0(this.V, 15);
        this.q0 = !(fileStatus instanceof vr1) ? new vr1(fileStatus) : fileStatus;
        this.r0 = new if0(this.a, this.q0, 0);
        es1 updateLoaderB = new n30(this.u, appModule.q, 10);
        this.s0 = !(updateLoaderB instanceof vr1) ? new vr1(updateLoaderB) : updateLoaderB;
        this.t0 = (es1) new dl0(parcelable, this.l0, 1);
        ArrayList updateProviders = new ArrayList<>(3);
        ArrayList updateSetProviders = new ArrayList<>(1);
        updateSetProviders.add(appDeps.u2);
        updateProviders.add(this.r0);
        updateProviders.add(this.s0);
        updateProviders.add(this.t0);
        this.u0 = new cs1<>(updateProviders, updateSetProviders);
        es1 updateHolder = new mb0(this.u0, 24);
        this.v0 = !(updateHolder instanceof vr1) ? new vr1(updateHolder) : updateHolder;
        // Collections.emptyList() is immutable, so w0 gets no single providers and only the
        // appDeps.v2 set.
        List updateListenerProviders = Collections.emptyList();
        ArrayList updateListenerSetProviders = new ArrayList<>(1);
        updateListenerSetProviders.add(appDeps.v2);
        this.w0 = new cs1<>(updateListenerProviders, updateListenerSetProviders);
        es1 sessionHolder = new xk0(this.w0);
        this.x0 = !(sessionHolder instanceof vr1) ? new vr1(sessionHolder) : sessionHolder;
        es1 pingLoader = new d4.d_2(this.C, executorProvider, this.D, 14);
        this.y0 = !(pingLoader instanceof vr1) ? new vr1(pingLoader) : pingLoader;
        this.z0 = new dl0(parcelable, this.O, 0);
        ArrayList pingProviders = new ArrayList<>(1);
        ArrayList pingSetProviders = new ArrayList<>(1);
        pingProviders.add(this.y0);
        pingSetProviders.add(this.z0);
        this.A0 = new cs1<>(pingProviders, pingSetProviders);
        es1 pingHolder = new mb0(this.A0, 26);
        this.B0 = !(pingHolder instanceof vr1) ? new vr1(pingHolder) : pingHolder;
        es1 pageLoader = new z90(this.u, appModule.q, 7);
        this.C0 = !(pageLoader instanceof vr1) ? new vr1(pageLoader) : pageLoader;
        this.D0 = (es1) new n30(this.A, executorProvider, 6);
        this.E0 = new bl0(parcelable, this.O, 0);
        ArrayList pageProviders = new ArrayList<>(2);
        ArrayList pageSetProviders = new ArrayList<>(2);
        pageSetProviders.add(appDeps.w2);
        pageProviders.add(this.C0);
        pageProviders.add(this.D0);
        pageSetProviders.add(this.E0);
        this.F0 = new cs1<>(pageProviders, pageSetProviders);
        // G0 is stored without the vr1 check and feeds J0.
        this.G0 = new og0(this.F0);
        es1 pageFetcher = new d4.d_2(this.C, executorProvider, this.D, 13);
        this.H0 = !(pageFetcher instanceof vr1) ? new vr1(pageFetcher) : pageFetcher;
        ArrayList pageFetcherProviders = new ArrayList<>(1);
        List pageFetcherSetProviders = Collections.emptyList();
        pageFetcherProviders.add(this.H0);
        this.I0 = new cs1<>(pageFetcherProviders, pageFetcherSetProviders);
        // J0 combines G0 and I0 with the executor and appModule.o, and i() passes J0.a() as dd0's
        // last argument.
        es1 pageStatus = new nc0(this.G0, this.I0, executorProvider, appModule.o, 5);
        this.J0 = !(pageStatus instanceof vr1) ? new vr1(pageStatus) : pageStatus;
        es1 listenerSet = new d4.d_2(this.q, executorProvider, this.m, 7);
        this.K0 = !(listenerSet instanceof vr1) ? new vr1(listenerSet) : listenerSet;
        // With no single providers, L0 is only the union of the appDeps.A2 set and K0.
        List listenerProviders = Collections.emptyList();
        ArrayList listenerSetProviders = new ArrayList<>(2);
        listenerSetProviders.add(appDeps.A2);
        listenerSetProviders.add(this.K0);
        this.L0 = new cs1<>(listenerProviders, listenerSetProviders);
        es1 logStore = new d4.d_2(appDeps.Q, this.L0, this.i, 19);
        this.M0 = !(logStore instanceof vr1) ? new vr1(logStore) : logStore;
        // N0 is read both by O0 and directly by dm0, so it is assigned before both.
        es1 logTracker = new vd0(this.f, appDeps.Q, appModule.j, this.i, appModule.r0);
        this.N0 = !(logTracker instanceof vr1) ? new vr1(logTracker) : logTracker;
        es1 logHolder = new yd0(this.e, appDeps.Q, this.N0);
        this.O0 = !(logHolder instanceof vr1) ? new vr1(logHolder) : logHolder;
        // P0 passes appModule.q, not a parcelable-derived provider, as the second argument.
        this.P0 = (es1) new bl0(parcelable, appModule.q, 3);
        ArrayList logProviders = new ArrayList<>(1);
        ArrayList logSetProviders = new ArrayList<>(1);
        logSetProviders.add(appDeps.B2);
        logProviders.add(this.P0);
        this.Q0 = new cs1<>(logProviders, logSetProviders);
        es1 logStatus = new mb0(this.Q0, 25);
        this.R0 = !(logStatus instanceof vr1) ? new vr1(logStatus) : logStatus;
        // dm0 takes seventeen inputs, with appModule.q appearing once, followed by 1. Every field
        // it names must already be set, which places this call near the end of the constructor.
        es1 searchBundle = new dm0(
            this.a0,
            this.V,
            appDeps.z2,
            this.v0,
            appDeps.t2,
            appModule.q,
            this.M0,
            this.q,
            this.O0,
            this.N0,
            appModule.P,
            this.R0,
            appModule.R,
            appModule.S,
            appModule.T,
            appModule.p,
            this.h0,
            1
        );
        this.S0 = !(searchBundle instanceof vr1) ? new vr1(searchBundle) : searchBundle;
        // The chain runs t, then T0, U0 (jk0 3), V0 and W0, and each step depends on the previous
        // field.
        es1 resultLoader = new jk0(this.t, 5);
        this.T0 = !(resultLoader instanceof vr1) ? new vr1(resultLoader) : resultLoader;
        this.U0 = (es1) new jk0(this.T0, 3);
        List resultProviders = Collections.emptyList();
        ArrayList resultSetProviders = new ArrayList<>(1);
        resultSetProviders.add(this.U0);
        this.V0 = new cs1<>(resultProviders, resultSetProviders);
        es1 resultStore = new mb0(this.V0, 29);
        this.W0 = !(resultStore instanceof vr1) ? new vr1(resultStore) : resultStore;
        // X0 reads v0 and W0, so it is assigned last and is the provider returned by k().
        es1 resultHolder = new z90(this.v0, this.W0, 11);
        this.X0 = !(resultHolder instanceof vr1) ? new vr1(resultHolder) : resultHolder;
    }
}
