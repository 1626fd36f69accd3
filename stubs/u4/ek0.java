// Stand-in for the Google Mobile Ads SDK's listener and executor pair, under the obfuscated name na0 calls it (no registry serves it).
package u4;

import app.ads.component.GraphPair;

import java.util.concurrent.Executor;

public final class ek0<T> extends GraphPair<T>
{
    public ek0(T listener, Executor executor)
    {
        super(listener, executor);
    }

    public static <T> ek0<T> of(T listener, Object[] inputs)
    {
        return new ek0<>(listener, executorOf(inputs, a50.a));
    }
}
