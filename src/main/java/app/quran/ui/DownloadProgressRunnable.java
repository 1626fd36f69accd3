/*
 * Applies download state to the track screen from runnables posted to the main looper. Code 0
 * writes a percentage into the progress text. Code 1 calls showDownloadStart. Any other code calls
 * showDownloadStart and then shows the download-error snackbar. As AudioDownloadTask posts them,
 * progress holds a percentage for code 0 but a surah number for codes 1 and 2.
 */
package app.quran.ui;

import com.google.android.material.textview.MaterialTextView;
import com.renlanex.alquran_english.ActivityTrack;
import com.renlanex.alquran_english.R;
import com.renlanex.alquran_english.ServiceDownload;

public final class DownloadProgressRunnable implements Runnable {
    public final int progress;
    public final ServiceDownload service;
    public final int type;
    public DownloadProgressRunnable(ServiceDownload serviceDownload, int progress, int type) {
        this.type = type;
        this.service = serviceDownload;
        this.progress = progress;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                ServiceDownload serviceDownload = this.service;
                ServiceDownload.DownloadCallback callback = serviceDownload.listener;
                // A null listener means no screen is attached, and the update is dropped.
                if (callback != null) {
                    ((ActivityTrack) callback).showDownloadStart(progress);
                    String msg = serviceDownload.getResources().getString(R.string.track_text_download_error);
                    ((ActivityTrack) callback).showSnackbar(msg);
                }
                return;
            }
            case 1: {
                ServiceDownload serviceDownload = this.service;
                ServiceDownload.DownloadCallback callback = serviceDownload.listener;
                if (callback != null) {
                    ((ActivityTrack) callback).showDownloadStart(progress);
                    return;
                }
                return;
            }
            case 0: {
                ServiceDownload serviceDownload = this.service;
                ServiceDownload.DownloadCallback callback = serviceDownload.listener;
                if (callback != null) {
                    ((MaterialTextView)((ActivityTrack)callback).findViewById(R.id.track_tv_downloading_progress)).setText(progress + "%");
                }
            }
        }
    }
}
