// Stand-in for the Google Mobile Ads SDK's ad overlay activity (no registry serves it).
package overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class AdActivity extends Activity {
    public ViewGroup container;
    public View contentView;

    /** The user closed the overlay. */
    public void performClose() {
        finishOverlay(true);
    }

    public void finishOverlay(boolean closedByUser) {
        setResult(closedByUser ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
