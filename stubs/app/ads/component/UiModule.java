// Stand-in for the Google Mobile Ads SDK's ad UI module (no registry serves it): given the ad unit id, it holds the ad's model
// and request settings built from it.
package app.ads.component;

public class UiModule
{
    private final String adUnitId;
    public Object adModel = new AdModel(this);
    public Object requestSettings = new RequestSettings(this);

    public UiModule(String adUnitId)
    {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId()
    {
        return adUnitId;
    }

    public AdUnitInfo getAdUnitInfo()
    {
        return new AdUnitInfo(this, adUnitId);
    }
}
