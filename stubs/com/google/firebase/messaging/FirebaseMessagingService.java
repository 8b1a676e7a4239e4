package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the push host's delivery: a MESSAGING_EVENT intent that starts the service is
 * handed to onMessageReceived as a message.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Other actions are dropped, so onNewToken never runs; the library also delivers new
        // tokens.
        if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The device got a new push token. */
    public void onNewToken(String token) {
    }
}
