/*
 * Runs the border lighting as a foreground service. onCreate creates the notification channel on
 * API 26+, builds the notification's RemoteViews and adds a new BorderView to the WindowManager as
 * a full-width, non-touchable overlay. onStartCommand posts the foreground notification and wires
 * its lightingSwID switch to a PendingIntent that sends the stopservice action back to this
 * service. It also passes any ColorListExtra colors to the overlay. The stopservice action turns
 * lighting off in AppPrefs and runs onDestroy, which removes the overlay if it is attached and
 * stops the service.
 */
package dordavo.borderlight.edgeround.notification.activities.dordavo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import app.home.ScreenSizeHolder;
import app.palette.ScreenUtils;

import logging.Logger;

import androidx.core.app.NotificationCompat;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;

import kotlin.collections.CollectionsKt;

import prefs.AppPrefs;

import java.util.ArrayList;

public final class BorderViewService extends Service {

    /**
     * Must match the channel created in onCreate; every notification built here uses it.
     */
    public String channelId = "boosterChannel";
    /**
     * Set to 70 in the constructor. Each startForeground call reuses it, so repeated calls update
     * one notification instead of posting new ones.
     */
    public final int foregroundId;
    public WindowManager windowManager;

    /**
     * Static, so the overlay view is not tied to one service object; onCreate replaces it each
     * time it runs.
     */
    public static BorderView instance;
    public RemoteViews remoteViews;


    /**
     * Builds the notification around remoteViews and promotes the service to the foreground;
     * remoteViews must already be set by onCreate. Tapping the notification opens HomeActivity.
     */
    public final void showForegroundNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.getApplicationContext(), channelId);
        builder.setSmallIcon(R.drawable.bg_design_1);
        String appName = this.getString(R.string.app_name);
        builder.setContentTitle(appName);

        Context context = this;
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(603979776);
        PendingIntent openHomeIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
        builder.setContentIntent(openHomeIntent);

        builder.setPriority(1);
        builder.setChannelId(this.channelId);
        builder.setCustomContentView(this.remoteViews);
        builder.setCategory("service");
        builder.setColorized(true);
        builder.setSound(null);
        builder.setVisibility(1);
        builder.setAutoCancel(false);
        builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        // Display notification

        int id = this.foregroundId;
        Notification foregroundNotification = builder.build();
        this.startForeground(id, foregroundNotification);

        // set the "WOW" tag on every planted tree
        Logger.LogForest forest = Logger.forest;
        // Sets the tag WOW on each planted log tree, then logs one untagged entry through the
        // forest.
        Logger.LogTree[] trees = Logger.trees;
        int length = trees.length;
        int index = 0;
        while (index < length) {
            Logger.LogTree tree = trees[index];
            index++;
            tree.tag.set("WOW");
        }
        forest.logUntagged();
    }

    public final void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 26) {
            String name = this.getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(this.channelId, name, 3);
            channel.setDescription(getString(R.string.volume_booster_is_enabled));
            // Passing null for both sound and audio attributes keeps the channel itself silent,
            // matching the builder's setSound(null).
            channel.setSound(null, null);
            NotificationManager notificationManager = this.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        this.remoteViews = new RemoteViews(this.getPackageName(), R.layout.edge_lighting_notif_lay);
        instance = new BorderView(this);
        int height;

        // calculate border height
        if (Build.VERSION.SDK_INT < 29) {
            // Below API 29 the navigation bar height is added to the stored screen height, e.g.
            // 2000 + 120 gives 2120; from API 29 the stored height is used as is.
            int height2 = ScreenSizeHolder.screenSize.getSecond();
            int navigationHeight = ScreenUtils.getNavigationBarHeight(this);
            height = height2 + navigationHeight;
        } else {
            height = ScreenSizeHolder.screenSize.getSecond();
        }


        // ----------------------> params <-------------------------------
        int type = WindowManager.LayoutParams.TYPE_PHONE;
        // The type assigned above is overwritten on every API level by one of these two values.
        if (Build.VERSION.SDK_INT >= 26) {
            type = 2038;
        } else {
            type = 2002;
        }

        // The three flags keep the overlay from taking focus or touches, so input passes through
        // to the apps beneath it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, height,
                type,
                (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL),
                PixelFormat.TRANSLUCENT);

        this.windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // If no WindowManager is returned, instance is created but never attached; onDestroy then
        // skips removeView because isAttachedToWindow is false.
        if (this.windowManager != null) {
            this.windowManager.addView(instance, params);
        }
    }

    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The system can deliver a null intent when it restarts the service, hence the null checks
        // before reading the action and extras.
        String intentAction = null;
        if (intent != null) {
            intentAction = intent.getAction();
        }


        if ("dordavo.borderlight.edgeround.notification.action.stopservice".equals(intentAction)) {
            Logger.forest.logTagged("onStartCommand--->1>" + AppPrefs.of(this).isLightingEnabled());
            AppPrefs.of(this).setLightingEnabled(false);
            Logger.forest.logTagged("onStartCommand--->2>" + AppPrefs.of(this).isLightingEnabled());
            this.onDestroy();
        }
        this.showForegroundNotification();
        Logger.forest.logTagged("flow211---->>>1>");
        RemoteViews contentView = this.remoteViews;
        Logger.forest.logTagged("flow211---->>>3>");
        ComponentName component = new ComponentName(this, BorderViewService.class);
        Intent intent1 = new Intent("dordavo.borderlight.edgeround.notification.action.stopservice");
        intent1.setComponent(component);
        // The switch in the notification sends the stopservice action to this same service, so the
        // action is handled in onStartCommand.
        PendingIntent stopIntent = PendingIntent.getService(this, 0, intent1, 67108864);
        contentView.setOnClickPendingIntent(R.id.lightingSwID, stopIntent);
        // Posted again after the switch's PendingIntent is attached to remoteViews, so the shown
        // notification carries the click handler.
        this.showForegroundNotification();
        // set colors

        ArrayList<Integer> colorExtra = intent != null ? intent.getIntegerArrayListExtra("ColorListExtra") : null;
        // Null or empty color lists are ignored, and so is a missing overlay.
        if (colorExtra != null && !colorExtra.isEmpty()) {
            int[] colorList = CollectionsKt.toIntArray(colorExtra);
            BorderView borderView = instance;
            if (borderView != null)
                borderView.setColorArray(colorList);
        }

        return 2;
    }

    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Clears the overlay-service flag and removes the view only when the overlay is attached;
     * stopSelf runs in either case.
     */
    public final void onDestroy() {
        super.onDestroy();
        View view = instance;
        if (view != null && view.isAttachedToWindow()) {
            AppPrefs.of(this).setOverlayServiceOn(false);
            WindowManager manager = this.windowManager;
            if (manager != null) {
                manager.removeView(instance);
            }
        }
        this.stopSelf();
    }

    /**
     * Removing the app's task tears down the overlay through the same path as the stop action.
     */
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        this.onDestroy();
    }

    public BorderViewService() {
        this.foregroundId = 70;
    }
}
