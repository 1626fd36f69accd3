// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (no registry serves it).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import s9.v_2;

/**
 * A started service that delivers what a test or run hands it in the starting intent: an extra
 * "token" arrives as a new token through d(String); anything else is a message (extras
 * "notification", a Bundle with "title" and "body", and "data", a Bundle of strings) and arrives
 * through c(v_2).
 */
public class FirebaseMessagingService extends Service {
    public void c(v_2 remoteMessage) {
    }

    public void d(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent's action goes unread here; Firebase's service dispatches on the action.
        if (intent != null) {
            String token = intent.getStringExtra("token");
            if (token != null) {
                d(token);
            } else {
                c(new v_2(intent.getExtras()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
