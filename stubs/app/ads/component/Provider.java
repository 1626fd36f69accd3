// Stand-in for the Google Mobile Ads SDK's internal Provider of its dependency graphs (no registry serves it).
package app.ads.component;

public interface Provider<T>
{
    T get();
}
