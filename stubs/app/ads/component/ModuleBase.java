// Stand-in for the Google Mobile Ads SDK's base of its activity modules (no registry serves it).
package app.ads.component;

public class ModuleBase
{
    public Object bridge = new AdBridge(this);
    public Object viewHolder = new AdViewHolder(this);
}
