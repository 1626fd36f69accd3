// Shared base of the Google Mobile Ads SDK's listener pairs (no registry serves it): a listener and the
// executor its callbacks run on.
package app.ads.component;

import java.util.concurrent.Executor;

public class GraphPair<T>
{
    public final T listener;
    public final Executor executor;

    public GraphPair(T listener, Executor executor)
    {
        this.listener = listener;
        this.executor = executor;
    }

    /** The first executor among a factory's input values, or the fallback when there is none. */
    protected static Executor executorOf(Object[] inputs, Executor fallback)
    {
        for (Object input : inputs)
        {
            if (input instanceof Executor)
            {
                return (Executor) input;
            }
        }
        return fallback;
    }
}
