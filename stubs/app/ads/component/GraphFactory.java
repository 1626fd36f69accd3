// Shared base of the Google Mobile Ads SDK's generated graph factories (no registry serves it): a factory
// keeps its inputs and, on every get(), builds a new product from their current values.
package app.ads.component;

import java.util.Collections;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class GraphFactory implements InstanceSource
{
    protected static final String NON_NULL = "Cannot return null from a non-@Nullable @Provides method";
    protected final int kind;
    private final Object[] inputs;

    protected GraphFactory(int kind, Object... inputs)
    {
        this.kind = kind;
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
        return make(values);
    }

    protected abstract Object make(Object[] v);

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
