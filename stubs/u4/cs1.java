// Stand-in for the Google Mobile Ads SDK's set factory, under the obfuscated name na0 calls it (no registry serves it).
package u4;

import app.ads.component.GraphSet;

import java.util.List;

public final class cs1<T> extends GraphSet<T>
{
    public cs1(List singles, List sets)
    {
        super(singles, sets);
    }
}
