// Stand-in for the Google Mobile Ads SDK's caching provider, under the obfuscated name na0 calls it (no registry serves it).
package u4;

import app.ads.component.GraphCache;
import app.ads.component.Provider;

public final class vr1<T> extends GraphCache<T>
{
    public vr1(Provider<T> source)
    {
        super(source);
    }
}
