// Stand-in for the Google Mobile Ads SDK's listener and executor pair, under the name AdComponent calls it (no registry serves it).
package app.ads.component;

import java.util.concurrent.Executor;

public final class Keyed<T> extends GraphPair<T>
{
    public Keyed(T listener, Executor executor)
    {
        super(listener, executor);
    }

    public static <T> Keyed<T> of(T listener, Object[] inputs)
    {
        return new Keyed<>(listener, executorOf(inputs, AdExecutors.direct));
    }
}
