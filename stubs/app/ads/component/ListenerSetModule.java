// Stand-in for the Google Mobile Ads SDK's listener set module (no registry serves it).
package app.ads.component;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public record ListenerSetModule(Object... inputs)
{
    public static Set<ListenerEntry<Object>> singletonEntry(Object listener, Executor executor)
    {
        return Collections.singleton(new ListenerEntry<>(listener, executor));
    }
}
