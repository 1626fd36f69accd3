package app.quran.ui;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Watches in-app update install progress and reacts only to the downloaded state.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final AppUpdateHelper updateHelper;

    public InstallStateListener(AppUpdateHelper updateHelper) {
        this.updateHelper = updateHelper;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        AppUpdateHelper updateHelper = this.updateHelper;
        int status = state.installStatus();
        // 11: the update has been downloaded
        if (status == 11) {
            // The snackbar lets the user finish installing the downloaded update.
            updateHelper.showUpdateDownloadedSnackbar();
        }
    }
}
