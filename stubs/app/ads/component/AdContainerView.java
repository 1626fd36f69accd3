// Stand-in for a Google Mobile Ads SDK ad container view (no registry serves it).
package app.ads.component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdContainerView extends FrameLayout {
    public AdContainerView(Context context) {
        super(context);
    }

    /**
     * Empties the container and takes it out of its parent.
     */
    public static void destroy(AdContainerView view) {
        view.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
