package runnables;

import android.widget.Toast;

import com.renlanex.alquran_english.R;
import com.renlanex.alquran_english.ServiceDownload;

/**
 * Tells the user which surah's audio is being downloaded. Posted to the main looper, since a toast
 * needs one.
 */
public final class ShowToastRunnable implements Runnable {
    public final ServiceDownload service;
    public final String surahName;

    public ShowToastRunnable(ServiceDownload service, String surahName) {
        this.service = service;
        this.surahName = surahName;
    }

    @Override
    public final void run() {
        // The shown text is the two strings and the surah name, joined by single spaces. A null
        // name prints as "null".
        String text = service.getString(R.string.text_downloading) + " " + service.getString(R.string.text_audio) + " " + surahName;
        Toast.makeText(service, text, Toast.LENGTH_SHORT).show();
    }
}
