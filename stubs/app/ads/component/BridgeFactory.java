// Stand-in for a Google Mobile Ads SDK graph factory (no registry serves it).
package app.ads.component;

public final class BridgeFactory extends GraphFactory
{
    public BridgeFactory(Object module)
    {
        super(v -> ((ModuleBase) v[0]).bridge, module);
    }
}
