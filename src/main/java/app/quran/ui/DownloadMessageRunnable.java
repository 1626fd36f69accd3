/*
 * Shows a short snackbar on the track screen for the download service. Code 0 shows the
 * no-internet text, and any other code shows the wait-until-download-finishes text. The listener
 * is read when the runnable runs, so nothing is shown once it is null. A non-null listener must be
 * an ActivityTrack, because it is cast to that class.
 */
package app.quran.ui;

import com.renlanex.alquran_english.ActivityTrack;
import com.renlanex.alquran_english.R;
import com.renlanex.alquran_english.ServiceDownload;

public final class DownloadMessageRunnable implements Runnable {
    public final ServiceDownload service;
    public final int type;
    public DownloadMessageRunnable(ServiceDownload serviceDownload, int type) {
        this.type = type;
        this.service = serviceDownload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Every code other than 0 lands here.
            default: {
                ServiceDownload serviceDownload = this.service;
                ServiceDownload.DownloadCallback callback = serviceDownload.listener;
                if (callback != null) {
                    String msg = serviceDownload.getResources().getString(R.string.track_text_wait_download_finish);
                    ((ActivityTrack) callback).showSnackbar(msg);
                }
                return;
            }
            case 0: {
                ServiceDownload serviceDownload = this.service;
                ServiceDownload.DownloadCallback callback = serviceDownload.listener;
                if (callback != null) {
                    String msg = serviceDownload.getResources().getString(R.string.text_no_internet);
                    ((ActivityTrack) callback).showSnackbar(msg);
                }
            }
        }
    }
}
