/*
 * Turns incoming Firebase Cloud Messaging data messages into a high-priority local notification
 * that opens the Home activity. onMessageReceived fetches the notification service into a shared
 * field and, on Android 8.0 and later, registers the INFORMATION channel before handing the
 * message to sendNotification. sendNotification reads the title and body from the data payload,
 * vibrates and posts the notification. sendNotification depends on that field, so it must run
 * after onMessageReceived has set it.
 */
package org.miveria.android.codes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.miveria.android.R;
import org.miveria.android.activities.Home;

public class Notifications extends FirebaseMessagingService {

    public NotificationManager notificationManager;

    /**
     * Token refreshes are received but not stored or acted on.
     */
    @Override
    public void onNewToken(String token) {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the one passed to the builder in sendNotification;
            // creating a channel whose id already exists does not reset settings the user has
            // changed.
            NotificationChannel channel = new NotificationChannel("INFORMATION", "Information", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(getResources().getColor(R.color.app));
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes);
            notificationManager.createNotificationChannel(channel);
        }
        sendNotification(remoteMessage);
    }

    public final void sendNotification(RemoteMessage remoteMessage) {
        // The keys cuerpo and titulo are read from the data payload; if either is absent, the text
        // or title is null.
        final String mensaje = remoteMessage.getData().get("cuerpo");
        final String titulo = remoteMessage.getData().get("titulo");
        Intent intent = new Intent(this, Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_ONE_SHOT means this pending intent can be fired only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "INFORMATION");
        notificationBuilder.mNotification.icon = R.drawable.icono;
        notificationBuilder.mNotification.when = System.currentTimeMillis();
        notificationBuilder.setContentTitle(titulo);
        notificationBuilder.setContentText(mensaje);
        // The LED blinks in the app colour, 300 ms on and 600 ms off.
        notificationBuilder.setLights(getResources().getColor(R.color.app), 300, 600);
        notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        notificationBuilder.mContentIntent = pendingIntent;
        notificationBuilder.setAutoCancel(true);
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            // Vibrates for 300 ms directly through the system service, separately from any
            // vibration the notification itself triggers.
            v.vibrate(300L);
        }
        // Because the id is fixed at 1, each new message replaces the previous notification
        // instead of adding another.
        notificationManager.notify(1, notificationBuilder.build());
    }
}
