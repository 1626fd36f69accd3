/*
 * Connects the Play in-app update flow to one activity. The install listener it owns calls back
 * here, and once an update has finished downloading, a snackbar with an activate action is shown
 * on the activity's coordinator layout.
 */
package app.quran.ui;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.renlanex.alquran_english.R;

public class AppUpdateHelper {

    /**
     * Not set by the constructor; callers assign it.
     */
    public AppUpdateManager updateManager;
    public final Activity activity;
    public final InstallStateListener installStateListener = new InstallStateListener(this);

    public AppUpdateHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The snackbar is indefinite, so it stays until dismissed or its action is tapped.
     */
    public final void showUpdateDownloadedSnackbar() {
        Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.coordinator_layout), activity.getResources().getString(R.string.text_app_update_downloaded), Snackbar.LENGTH_INDEFINITE);

        String btnLabel = activity.getResources().getString(R.string.text_btn_activate);
        ActionClickListener actionClickListener = new ActionClickListener(this);

        snackbar.setAction(btnLabel, actionClickListener);

        snackbar.show();
    }
}
