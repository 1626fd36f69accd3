// Stand-in for the Google Mobile Ads SDK's built listener set, under the obfuscated name na0 calls it (no registry serves it).
package u4;

import app.ads.component.GraphSetView;

import java.util.Collection;

public final class ed1<T> extends GraphSetView<T>
{
    ed1(Collection<T> elements)
    {
        super(elements);
    }
}
