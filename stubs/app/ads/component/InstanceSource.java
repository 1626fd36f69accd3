// Stand-in for the Google Mobile Ads SDK's internal Provider, under the name AppComponent calls it (no registry serves it).
package app.ads.component;

public interface InstanceSource<T> extends Provider<T>
{
}
