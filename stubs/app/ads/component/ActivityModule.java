// Stand-in for the Google Mobile Ads SDK's activity module (no registry serves it): holds the ad's view.
package app.ads.component;

import android.view.View;

public class ActivityModule extends ModuleBase
{
    public Object view;

    public ActivityModule(View view)
    {
        this.view = view;
    }
}
