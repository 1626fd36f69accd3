/*
 * Turns an incoming push message into a notification that opens ActivitySplash when tapped. In c,
 * a message whose g() is non-null supplies the title from its a field and the text from its b
 * field. The d() data map may set the target, surah and ayat extras, which otherwise default to
 * activity_main, 0 and 0. The notification uses a high-importance channel with the default
 * notification sound and is always posted with id 1, so each new message replaces the previous
 * one.
 */
package com.renlanex.alquran_english;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;

import s9.v_2;

public class ServiceFCM extends FirebaseMessagingService {
    @Override
    public void c(v_2 remoteMessage) {

        // All three extras are strings, so surah and ayat default to the text "0".
        String target = "activity_main", surah = "0", ayat = "0";

        // When g() is null, nothing is posted.
        if (remoteMessage.g() != null) {
            String title = remoteMessage.g().a;
            String notificationText = remoteMessage.g().b;

            if (remoteMessage.d().size() > 0) {
                // A key the data map lacks keeps its default.
                if (remoteMessage.d().containsKey("target")) target = (String) remoteMessage.d().get("target");
                if (remoteMessage.d().containsKey("surah")) surah = (String) remoteMessage.d().get("surah");
                if (remoteMessage.d().containsKey("ayat")) ayat = (String) remoteMessage.d().get("ayat");
            }

            Intent intent = new Intent(this, ActivitySplash.class);
            // NEW_TASK is needed to start an activity from a service context, and with CLEAR_TASK
            // the existing task is cleared before the splash screen starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("target", target);
            bundle.putString("surah", surah);
            bundle.putString("ayat", ayat);
            intent.putExtras(bundle);
            // Request code 0 with FLAG_UPDATE_CURRENT means each message replaces the extras of
            // the pending intent from the previous one.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // small icon, title, text, big text style, auto cancel, sound on the notification stream, tap action, open button
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getResources().getString(R.string.app_firebase_notification_channel));
            builder.setSmallIcon(R.mipmap.ic_launcher_round);
            builder.setContentTitle(title);
            builder.setContentText(notificationText);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(notificationText);
            builder.setStyle(bigTextStyle);
            builder.setAutoCancel(true);
            builder.setSound(defaultSoundUri, AudioManager.STREAM_NOTIFICATION);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            builder.setContentIntent(pendingIntent);
            builder.addAction(0, getString(R.string.text_btn_open), pendingIntent);

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.app_firebase_notification_channel), "General", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setSound(defaultSoundUri, new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT).build());
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                notificationManagerCompat.createNotificationChannel(notificationChannel);
            }

            // The fixed id 1 makes a new message replace one that is still shown.
            notificationManagerCompat.notify(1, builder.build());

        }
    }

    /**
     * The body is empty, so this call has no effect.
     */
    @Override
    public void d(String token) {
    }
}
