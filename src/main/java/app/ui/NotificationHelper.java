/*
 * Registers the channel where the platform has channels, then builds a low-importance ongoing
 * notification with the app's name and text.
 */
package app.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lanlanor.shakeflashlightcamera.R;

/**
 * The notification AccService2 keeps while it runs in the foreground, on its own channel from O.
 */
public class NotificationHelper {
    /**
     * Shared by the channel and the builder, so the notification posts on the channel created
     * here.
     */
    static final String CHANNEL_ID = "gesture_service";

    public static Notification createNotification(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_LOW);
            // Runs on each call; creating a channel whose id already exists keeps that channel and
            // only updates its name.
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_camera)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_text))
                .setOngoing(true)
                .build();
    }
}
