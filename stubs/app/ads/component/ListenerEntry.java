// Stand-in for the Google Mobile Ads SDK's listener and executor pair, under the name ApplicationComponent calls it (no registry serves it).
package app.ads.component;

import java.util.concurrent.Executor;

public final class ListenerEntry<T> extends GraphPair<T>
{
    public ListenerEntry(T listener, Executor executor)
    {
        super(listener, executor);
    }

    public static <T> ListenerEntry<T> of(T listener, Object[] inputs)
    {
        return new ListenerEntry<>(listener, executorOf(inputs, ListenerExecutors.DEFAULT));
    }
}
