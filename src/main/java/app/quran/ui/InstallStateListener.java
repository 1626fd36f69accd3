package app.quran.ui;

import com.google.android.play.core.install.InstallState;

/**
 * Watches in-app update install progress and reacts only to the downloaded state.
 */
public final class InstallStateListener implements x6.a_2 {
    public final AppUpdateHelper updateHelper;

    public InstallStateListener(AppUpdateHelper updateHelper) {
        this.updateHelper = updateHelper;
    }

    @Override
    public final void a(Object obj) {
        AppUpdateHelper updateHelper = this.updateHelper;
        InstallState state = (InstallState) obj;
        int status = state.c();
        // 11: the update has been downloaded
        if (status == 11) {
            // The snackbar lets the user finish installing the downloaded update.
            updateHelper.showUpdateDownloadedSnackbar();
        }
    }
}
