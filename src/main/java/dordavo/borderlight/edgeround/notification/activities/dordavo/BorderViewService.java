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
import android.media.AudioAttributes;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import app.home.DefaultColorHolder;
import app.palette.ColorListUtilsKt;

import logging.a_2;

import dordavo.borderlight.edgeround.notification.R;

import k5.e_2;

import prefs.AppPrefs;

import y.j_2;
import y.k_2;
import y.m;

import java.util.ArrayList;

/**
 * Foreground service that shows a BorderView as a system overlay window and keeps a notification
 * built from remoteViews.
 */
public final class BorderViewService extends Service {

    /**
     * This id must match between the NotificationChannel created in onCreate and the notification
     * built in showForegroundNotification.
     */
    public String channelId = "boosterChannel";
    public final int foregroundId;
    public WindowManager windowManager;

    /**
     * Static so the single overlay view can be reached outside this service. Each onCreate
     * replaces it with a new view.
     */
    public static BorderView instance;
    public RemoteViews remoteViews;


    /**
     * Builds the notification from remoteViews and promotes the service to the foreground. Calling
     * it again with the same id replaces the earlier notification.
     */
    public final void showForegroundNotification() {
        k_2 builder = new k_2(this.getApplicationContext(), channelId);
        builder.q.icon = R.drawable.bg_design_1;
        String appName = this.getString(R.string.app_name);
        // The name is cut to at most 5120 characters, so a 6000-character name keeps only its
        // first 5120.
        builder.e = appName.length() > 5120 ? appName.subSequence(0, 5120) : appName;

        Context context = this;
        Intent intent = new Intent(context, BorderViewService.class);
        intent.setFlags(603979776);
        PendingIntent openHomeIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
        builder.f = openHomeIntent;

        builder.g = 1;
        builder.o = this.channelId;
        builder.n = this.remoteViews;
        builder.k = "service";
        builder.i = true;
        builder.j = true;
        Notification notification = builder.q;
        notification.sound = null;
        notification.audioStreamType = -1;
        notification.audioAttributes = (new AudioAttributes.Builder())
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        builder.m = 1;
        // -17 is ~16, so only the 0x10 bit is cleared and every other flag bit stays as set.
        builder.q.flags &= -17;
        builder.b.add(new j_2());
        // Display notification

        int id = this.foregroundId;
        m compatBuilder = new m(builder);
        int sdk = Build.VERSION.SDK_INT;
        Notification foregroundNotification;
        if (sdk >= 26 || sdk >= 24) {
            foregroundNotification = compatBuilder.a.build();
        } else {
            // older versions need the extras and the big content view applied by hand
            compatBuilder.a.setExtras(compatBuilder.d);
            foregroundNotification = compatBuilder.a.build();
            RemoteViews bigContentView = compatBuilder.c;
            if (bigContentView != null) {
                foregroundNotification.bigContentView = bigContentView;
            }
        }
        this.startForeground(id, foregroundNotification);

        // set the "WOW" tag on every planted tree
        a_2.a_3 forest = a_2.a;
        a_2.b_2[] trees = a_2.b;
        int length = trees.length;
        int index = 0;
        while (index < length) {
            a_2.b_2 tree = trees[index];
            index++;
            tree.a.set("WOW");
        }
        forest.b();
    }

    public final void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= 26) {
            String name = this.getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(this.channelId, name, 3);
            channel.setDescription("getString(R.string.volume_booster_is_enabled)");
            channel.setSound(null, null);
            NotificationManager notificationManager = this.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        Context context = this.getApplicationContext();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        new ArrayList<>();
        // remoteViews must exist before showForegroundNotification runs, because the builder reads
        // it.
        this.remoteViews = new RemoteViews(this.getPackageName(), R.layout.edge_lighting_notif_lay);
        instance = new BorderView(this);
        int height;

        // calculate border height
        if (Build.VERSION.SDK_INT < 29) {
            // Below API 29 the overlay is made taller by the navigation bar height, e.g. 2000 +
            // 126 = 2126 px. From API 29 on, the base height is used alone.
            int height2 = ((Number) DefaultColorHolder.defaultColors.k).intValue();
            int navigatoinHeight = ColorListUtilsKt.navigationBarHeight(this);
            height = height2 + navigatoinHeight;
        } else {
            height = ((Number) DefaultColorHolder.defaultColors.k).intValue();
        }


        // ----------------------> params <-------------------------------
        int type = WindowManager.LayoutParams.TYPE_PHONE;
        // The TYPE_PHONE start value is always overwritten. One of these two types is chosen
        // depending on whether the API level is at least 26.
        if (Build.VERSION.SDK_INT >= 26) {
            type = 2038;
        } else {
            type = 2002;
        }

        // The overlay spans the full width at the computed height. The flags keep it from taking
        // focus or touches, so input reaches the apps beneath it, and TRANSLUCENT allows drawing
        // with alpha.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, height,
                type,
                (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL),
                PixelFormat.TRANSLUCENT);

        this.windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // If no WindowManager is obtained, the view is never attached, and onDestroy then skips
        // removeView.
        if (this.windowManager != null) {
            this.windowManager.addView(instance, params);
        }
    }

    /**
     * intent can be null when the system restarts the service, so every read of it is guarded.
     */
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String intentAction = null;
        if (intent != null) {
            intentAction = intent.getAction();
        }


        // The stop action clears the stored state and runs the teardown before the notification is
        // shown again below.
        if ("dordavo.borderlight.edgeround.notification.action.stopservice".equals(intentAction)) {
            a_2.a.a("onStartCommand--->1>" + AppPrefs.get(this).getState());
            AppPrefs.get(this).setState(false);
            a_2.a.a("onStartCommand--->2>" + AppPrefs.get(this).getState());
            this.onDestroy();
        }
        this.showForegroundNotification();
        a_2.a.a("flow211---->>>1>");
        RemoteViews contentView = this.remoteViews;
        a_2.a.a("flow211---->>>3>");
        ComponentName component = new ComponentName(this, BorderViewService.class);
        // This is the same action string checked above, so tapping the bound view re-enters
        // onStartCommand with it.
        Intent intent1 = new Intent("dordavo.borderlight.edgeround.notification.action.stopservice");
        intent1.setComponent(component);
        PendingIntent stopIntent = PendingIntent.getService(this, 0, intent1, 67108864);
        // The click is bound on the RemoteViews in place. The second showForegroundNotification
        // call is what posts the updated views.
        contentView.setOnClickPendingIntent(R.id.lightingSwID, stopIntent);
        this.showForegroundNotification();
        // set colors

        ArrayList<Integer> _IntentExtra = intent != null ? intent.getIntegerArrayListExtra("ColorListExtra") : null;
        // Only a non-empty color list replaces the overlay's colors. A null or empty list leaves
        // the current ones.
        if (_IntentExtra != null && !_IntentExtra.isEmpty()) {
            int[] _ColorList = e_2.Y(_IntentExtra);
            BorderView _BorderView = instance;
            if (_BorderView != null)
                _BorderView.setColorArray(_ColorList);
        }

        return 2;
    }

    /**
     * Binding is not supported, so clients can only start the service.
     */
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public final void onDestroy() {
        super.onDestroy();
        View view = instance;
        // removeView throws for a view not attached to this WindowManager, hence the attachment
        // check. The "on" flag is cleared only when a view is actually removed.
        if (view != null && view.isAttachedToWindow()) {
            AppPrefs.get(this).setOn(false);
            WindowManager manager = this.windowManager;
            if (manager != null) {
                manager.removeView(instance);
            }
        }
        this.stopSelf();
    }

    /**
     * Removing the app's task from recents runs the same teardown as a stop.
     */
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        this.onDestroy();
    }

    /**
     * The fixed id 70 is reused by every startForeground call, so the notification is replaced
     * rather than duplicated.
     */
    public BorderViewService() {
        this.foregroundId = 70;
    }
}
