// Shared base of the Google Mobile Ads SDK's generated graph factories (no registry serves it): a factory
// keeps its inputs and, on every get(), builds a new product from their current values, with the maker
// it was given or, for a factory of several kinds, with its own make().
package app.ads.component;

import java.util.Collections;
import java.util.Set;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class GraphFactory implements InstanceSource, u4.es1
{
    protected static final String NON_NULL = "Cannot return null from a non-@Nullable @Provides method";
    protected final int kind;
    private final Function<Object[], Object> maker;
    private final Object[] inputs;

    protected GraphFactory(int kind, Object... inputs)
    {
        this.kind = kind;
        this.maker = null;
        this.inputs = inputs;
    }

    protected GraphFactory(Function<Object[], Object> maker, Object... inputs)
    {
        this.kind = 0;
        this.maker = maker;
        this.inputs = inputs;
    }

    @Override
    public final Object get()
    {
        Object[] values = new Object[inputs.length];
        for (int i = 0; i < inputs.length; i++)
        {
            values[i] = inputs[i] instanceof Provider ? ((Provider) inputs[i]).get() : inputs[i];
        }
        // A null product is returned as is; Dagger factories throw with NON_NULL instead.
        return make(values);
    }

    protected Object make(Object[] v)
    {
        return maker.apply(v);
    }

    protected static Set<Object> one(Object element)
    {
        return Collections.singleton(element);
    }

    protected static JSONObject json(Object[] v)
    {
        JSONArray inputs = new JSONArray();
        for (Object value : v)
        {
            inputs.put(String.valueOf(value));
        }
        return new JSONObject(Collections.singletonMap("inputs", inputs));
    }

    protected final IllegalStateException unknownKind()
    {
        return new IllegalStateException(getClass().getName() + " builds nothing of kind " + kind);
    }
}
