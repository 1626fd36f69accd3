/*
 * Downloads the ayat files of one surah in the background and shows its progress, or deletes a
 * downloaded surah. Activities bind through DownloadBinder and call handleTrack, which either
 * removes the surah's mp3 files and its entry in sp_download_audio or calls startDownload.
 * startDownload checks the network and the isDownloading flag and posts messages on the main
 * thread. On a fresh start it also sets up the progress notification and the foreground state,
 * then hands an AudioDownloadTask to a new single-thread executor. updateDownloadProgress and
 * showDownloadFinished share notification id 909 and the builder and manager fields, and
 * cancelDownload stops the executor and clears the flag.
 */
package com.renlanex.alquran_english;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import runnables.ShowToastRunnable;

import app.quran.ui.AudioDownloadTask;
import app.quran.ui.DownloadMessageRunnable;

import app.ads.component.SurahData;

public class ServiceDownload extends Service {

    public final IBinder binder = new DownloadBinder();
    /**
     * Set when a download is handed to the executor and cleared by cancelDownload; while it is
     * true, another startDownload only posts message 1.
     */
    public boolean isDownloading = false;
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManagerCompat notificationManager;
    /**
     * Read by handleTrack, which casts it to ActivityTrack to redraw its list.
     */
    public DownloadCallback listener;
    /**
     * A new executor is made for each started download, and cancelDownload shuts down the latest
     * one.
     */
    public ExecutorService executor;
    public SurahData surahData;
    public final static int DEFAULT_INDEX = 0;
    /**
     * Disconnected and cleared by cancelDownload when it is set.
     */
    public HttpURLConnection connection = null;

    public class DownloadBinder extends Binder {
        public ServiceDownload getDownloadService() {
            return ServiceDownload.this;
        }
    }

    /**
     * Called with downloadedCount 0 for a new surah and with a larger count to carry on. The
     * one-element arrays give the task a mutable ayat counter and downloaded counter, shared by
     * reference.
     */
    public void startDownload(int surahNumber, int ayatNumber, int lastAyatNumber, int downloadedCount) {
        int[] ayatCounter = {ayatNumber};

        int[] downloadedCounter = {downloadedCount};

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isNetworkAvailable = false;

        // Same test as in ServiceAudio.play: on M and later only cellular, wifi or VPN transports
        // count.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    isNetworkAvailable = true;
                } else {
                    // A network whose capabilities are unknown counts as absent.
                    isNetworkAvailable = capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
                }
            }
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            isNetworkAvailable = networkInfo != null && networkInfo.isConnected();
        }

        if (!isNetworkAvailable) {
            // Messages run on the main thread through its looper; code 0 is used for no network
            // and code 1 for a download already running.
            new Handler(Looper.getMainLooper()).post(new DownloadMessageRunnable(this, 0));
        } else if (isDownloading) {
            new Handler(Looper.getMainLooper()).post(new DownloadMessageRunnable(this, 1));
        } else {
            // Set before the task is queued, so a second call made in the meantime gets the busy
            // message.
            isDownloading = true;

            String surahName = surahData.surahNames.get(surahNumber);

            new Handler(Looper.getMainLooper()).post(new ShowToastRunnable(this, surahName));

            // Only a fresh download, with nothing downloaded yet, builds the notification and
            // enters the foreground. A download that goes on to its next ayat reuses the existing
            // builder and manager, which must already be set.
            if (downloadedCount == 0) {

                Intent intent = new Intent(this, ActivitySplash.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("target", "activity_track");
                // Request code 808 is shared with the finished notice; FLAG_UPDATE_CURRENT makes
                // the later intent's extras replace these.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 808, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                String notificationTitle = getResources().getString(R.string.text_downloading) + " " + getResources().getString(R.string.text_audio) + " " + surahData.surahNames.get(surahNumber);
                String notificationText = "0%";

                // small icon, title, text, progress 0 of 100, tap action, no sound, alert once
                NotificationCompat.Builder builderNotification = new NotificationCompat.Builder(this, "ch909");
                builderNotification.setSmallIcon(R.mipmap.ic_launcher_round);
                builderNotification.setContentTitle(notificationTitle);
                builderNotification.setContentText(notificationText);
                // A determinate bar at 0 out of 100, matching the 0% text.
                builderNotification.setProgress(100, 0, false);
                builderNotification.setContentIntent(pendingIntent);
                builderNotification.setSound(null);
                builderNotification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                // Later progress updates do not alert again.
                builderNotification.setOnlyAlertOnce(true);
                notificationBuilder = builderNotification;

                notificationManager = NotificationManagerCompat.from(this);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("ch909", "General", NotificationManager.IMPORTANCE_DEFAULT);
                    notificationChannel.setSound(null, null);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                // updateDownloadProgress reposts id 909, and showDownloadFinished replaces it.
                startForeground(909, notificationBuilder.build());
            }

            // A single-thread executor runs its tasks one at a time, in the order they were
            // submitted.
            executor = Executors.newSingleThreadExecutor();
            executor.execute(new AudioDownloadTask(this, ayatCounter, downloadedCounter, surahNumber, lastAyatNumber, surahName));
        }
    }

    public void cancelDownload() {
        if (connection != null) {
            // This closes the connection that asked for the status. The stream being read has a
            // connection of its own, so the read goes on to its end; shutdownNow interrupts the
            // worker, which ends after that read.
            connection.disconnect();
            connection = null;
        }
        // Before any download was started there is no executor to stop.
        if (executor != null) {
            executor.shutdownNow();
        }
        // Leaving the foreground also removes the progress notification, and clearing the flag
        // lets a new download start.
        stopForeground(true);
        isDownloading = false;
    }

    /**
     * Uses the builder and manager from a fresh start, so a fresh startDownload must come first;
     * progress 45 shows 45% with the bar at 45 of 100.
     */
    public final void updateDownloadProgress(int progress) {
        String notificationText = progress + "%";
        notificationBuilder.setContentText(notificationText);
        // 100 is the maximum and progress the current value, so the progress is shown as progress
        // out of 100.
        notificationBuilder.setProgress(100, progress, false);
        notificationManager.notify(909, notificationBuilder.build());
    }

    public final void showDownloadFinished(String surahName) {
        // Leaving the foreground first lets the finished notice be dismissed, through auto cancel.
        stopForeground(true);

        Intent intent = new Intent(this, ActivitySplash.class);
        // Adds CLEAR_TASK to the CLEAR_TOP used by the progress notice.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("target", "activity_track");
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 808, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The title is four strings joined by spaces: the download text, the audio text, the surah
        // name and the finish text.
        String notificationTitle = getResources().getString(R.string.text_download) + " " + getResources().getString(R.string.text_audio) + " " + surahName + " " + getResources().getString(R.string.text_finish);

        // small icon, title, tap action, auto cancel, sound on the notification stream
        NotificationCompat.Builder builderNotification = new NotificationCompat.Builder(this, "ch909");
        builderNotification.setSmallIcon(R.mipmap.ic_launcher_round);
        builderNotification.setContentTitle(notificationTitle);
        builderNotification.setContentIntent(pendingIntent);
        builderNotification.setAutoCancel(true);
        builderNotification.setSound(defaultSoundUri, AudioManager.STREAM_NOTIFICATION);
        // High priority and public visibility take effect on releases before O; on O and later the
        // channel settings below apply.
        builderNotification.setPriority(NotificationCompat.PRIORITY_HIGH);
        builderNotification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notificationBuilder = builderNotification;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("ch909", "General", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(defaultSoundUri, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT).build());
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Posting under 909 replaces the progress notification with the finished notice.
        notificationManager.notify(909, notificationBuilder.build());
    }

    /**
     * Mode 0 removes a downloaded surah: its ayat files from firstAyat to lastAyat and its
     * completion key. Any other mode downloads the surah from its first ayat.
     */
    public void handleTrack(int surahNumber, int firstAyat, int lastAyat, int mode) {
        // For example, firstAyat 8 and lastAyat 13 delete 8.mp3 through 13.mp3, six files; an
        // absent file makes delete return false, and that result is ignored.
        if (mode == 0) {
            for (int ayat = firstAyat; ayat <= lastAyat; ayat++) {
                new File(getFilesDir() + "/" + ayat + ".mp3").delete();
            }
            // Drops the completion key named by the surah number.
            getSharedPreferences("sp_download_audio", MODE_PRIVATE).edit().remove(String.valueOf(surahNumber)).apply();
            // The whole list is redrawn, since a filtered list shows this surah at another row.
            if (listener != null) {
                ((ActivityTrack) listener).surahAdapter.notifyDataSetChanged();
            }
        } else {
            // A count of 0 makes startDownload treat this as a fresh start, so it builds the
            // notification and enters the foreground.
            startDownload(surahNumber, firstAyat, lastAyat, 0);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // startDownload reads surah names from this table, so it must be set before any download
        // starts.
        surahData = new SurahData();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }

    /**
     * Has no methods; handleTrack casts the registered listener to ActivityTrack.
     */
    public interface DownloadCallback {
    }
}
