package callbacks;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.renlanex.alquran_english.ActivityMain;

import app.quran.ui.AppUpdateHelper;

/**
 * Two callbacks of the home screen; the constructor used fixes which one. With an AppUpdateHelper
 * it receives the update info and starts a flexible update when one is available; with the
 * ActivityMain it names the home tabs.
 */
public final class RequestSender implements OnSuccessListener<AppUpdateInfo>, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * The update flow's outcome reaches the activity's onActivityResult under this code.
     */
    public static final int UPDATE_REQUEST_CODE = 100;

    /**
     * The constructor used sets the type. The callback meant for the other type throws
     * ClassCastException on its cast.
     */
    public final Object target;

    public RequestSender(AppUpdateHelper updateHelper) {
        this.target = updateHelper;
    }

    public RequestSender(ActivityMain activity) {
        this.target = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        AppUpdateHelper updateHelper = (AppUpdateHelper) target;
        // A flexible update downloads in the background; the install listener shows the snackbar
        // once it is downloaded.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            // With no update available, or flexible not allowed, nothing happens.
            try {
                updateHelper.updateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, updateHelper.activity, UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only logged and not retried.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        ActivityMain activity = (ActivityMain) target;
        // position indexes tabTitles, so there must be a title for every tab page.
        tab.setText(activity.tabTitles[position]);
    }
}
