/*
 * Downloads one ayah's audio file and then asks the service to start the next ayah, so a surah is
 * fetched as a chain of tasks rather than a loop. ayahIndex and downloadedCount are one-element
 * arrays whose contents the task advances. Progress and results reach the track screen through
 * DownloadProgressRunnable posted to the main looper: code 0 carries a percentage, code 1 reports
 * completion and code 2 reports an error. After the last ayah the task marks the surah as
 * downloaded in preferences, drops the connection and shuts down the service's executor.
 */
package app.quran.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.renlanex.alquran_english.ServiceDownload;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class AudioDownloadTask implements Runnable {
    /**
     * ayahIndex[0] is the ayah number used both in the URL and the local file name, and it grows
     * by one after each stored file.
     */
    public final int[] ayahIndex;
    public final int[] downloadedCount;
    public final String fileName;
    public final ServiceDownload service;
    public final int surahNumber;
    /**
     * ayahTotal is the last ayah number to fetch, inclusive, because it is compared with <=.
     */
    public final int ayahTotal;
    public AudioDownloadTask(ServiceDownload serviceDownload, int[] ayahIndex, int[] downloadedCount, int surahNumber, int ayahTotal, String fileName) {
        this.service = serviceDownload;
        this.ayahIndex = ayahIndex;
        this.downloadedCount = downloadedCount;
        this.surahNumber = surahNumber;
        this.ayahTotal = ayahTotal;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        ServiceDownload serviceDownload = this.service;

        // Primary audio source, and a fallback used when it does not answer with 200
        String uri = serviceDownload.getSharedPreferences("sp_audio", Context.MODE_PRIVATE).getString("audio_download_url", "https://cdn.islamic.network/quran/audio/64/ar.alafasy/") + ayahIndex[0] + ".mp3";
        // Unlike the primary URL, the fallback URL gets no ".mp3" suffix.
        String uriFallback = serviceDownload.getSharedPreferences("sp_audio", Context.MODE_PRIVATE).getString("audio_download_fallback_url", "https://cdn.alquran.cloud/media/audio/ayah/ar.alafasy/") + ayahIndex[0];

        String audioName = ayahIndex[0] + ".mp3";
        String destUri = serviceDownload.getFilesDir() + "/" + audioName;
        try {
            URL u = new URL(uri);
            serviceDownload.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
            // Only the primary's response code decides whether to switch. The fallback's code is
            // not checked before reading.
            if (serviceDownload.connection.getResponseCode() != 200) {
                serviceDownload.connection.disconnect();
                u = new URL(uriFallback);
                serviceDownload.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());
            }
            // Both streams are closed when the copy ends, also when a read or write fails.
            try (InputStream in = new BufferedInputStream(FirebasePerfUrlConnection.openStream(u));
                 FileOutputStream out = new FileOutputStream(destUri)) {
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                }
            }
            // cancelDownload cannot reach the stream being read, so a cancel made meanwhile ends
            // the download here, before the next ayah is fetched. Its shutdownNow interrupts only
            // this worker, which ends even when a newer download has set the flag again.
            if (!serviceDownload.isDownloading || Thread.currentThread().isInterrupted()) {
                return;
            }
            serviceDownload.isDownloading = false;
            downloadedCount[0]++;
            // The denominator is the surah's full ayah count from surahData, and the count is
            // multiplied by 100 before dividing. For example, 3 of 7 gives 300 / 7 = 42.86, which
            // rounds to 43.
            int progress = (int) Math.round((double) (downloadedCount[0] * 100) / Integer.parseInt(serviceDownload.surahData.ayahCounts.get(surahNumber)));
            serviceDownload.updateDownloadProgress(progress);
            new Handler(Looper.getMainLooper()).post(new DownloadProgressRunnable(serviceDownload, progress, 0));
            ayahIndex[0]++;
            // For example, with ayahTotal 7 the index moves from 7 to 8, the test fails and the
            // completion steps below run.
            if (ayahIndex[0] <= ayahTotal) {
                serviceDownload.startDownload(surahNumber, ayahIndex[0], ayahTotal, downloadedCount[0]);
                return;
            }
            SharedPreferences.Editor editor = serviceDownload.getSharedPreferences("sp_download_audio", Context.MODE_PRIVATE).edit();
            // The key is the surah number as text, for example "36", with the value true.
            editor.putBoolean(String.valueOf(surahNumber), true);
            editor.apply();
            serviceDownload.showDownloadFinished(fileName);
            HttpURLConnection connection = serviceDownload.connection;
            if (connection != null) {
                connection.disconnect();
                serviceDownload.connection = null;
            }
            serviceDownload.executor.shutdownNow();
            serviceDownload.isDownloading = false;
            // Code 1 carries the surah number in the progress slot rather than a percentage.
            new Handler(Looper.getMainLooper()).post(new DownloadProgressRunnable(serviceDownload, surahNumber, 1));
        }
        catch (IOException e) {
            e.printStackTrace();
            // A cancelled worker leaves the newer download alone.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            serviceDownload.cancelDownload();
            // Code 2 shows the error, passing the surah number as its value.
            new Handler(Looper.getMainLooper()).post(new DownloadProgressRunnable(serviceDownload, surahNumber, 2));
        }
    }
}
