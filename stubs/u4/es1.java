// Stand-in for the Google Mobile Ads SDK's Provider, under the obfuscated name na0 calls it (no registry serves it).
package u4;

import app.ads.component.Provider;

public interface es1<T> extends Provider<T>
{
    default T a()
    {
        return get();
    }
}
