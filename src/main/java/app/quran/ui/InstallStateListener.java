/*
 * Forwards Play in-app update install progress to its AppUpdateHelper. Each state change is
 * checked, and only the DOWNLOADED status shows the helper's snackbar; every other status is
 * ignored.
 */
package app.quran.ui;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final AppUpdateHelper updateHelper;

    public InstallStateListener(AppUpdateHelper updateHelper) {
        this.updateHelper = updateHelper;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        int status = state.installStatus();
        if (status == InstallStatus.DOWNLOADED) {
            updateHelper.showUpdateDownloadedSnackbar();
        }
    }
}
