// Stand-in for the Google Mobile Ads SDK's activity graph module gp (no registry serves it): holds the ad's view and values of its own.
package u4;

import android.view.View;

public class gp
{
    public Object p = new nl0(this);
    public Object q = new k80(this);
    public View view;

    public gp(View view)
    {
        this.view = view;
    }
}
