// Stand-in for the Google Mobile Ads SDK's listener and executor pair, under the name AppComponent calls it (no registry serves it).
package app.ads.component;

import java.util.concurrent.Executor;

public final class ListenerBinding<T> extends GraphPair<T>
{
    public ListenerBinding(T listener, Executor executor)
    {
        super(listener, executor);
    }

    public static <T> ListenerBinding<T> of(T listener, Object[] inputs)
    {
        return new ListenerBinding<>(listener, executorOf(inputs, ListenerExecutors.PRIMARY));
    }
}
