/*
 * Covers BorderViewService being started and stopped from HomeActivity, the service's foreground
 * notification and stop action, and TestActivity's OverlayService. startHome sets the overlay
 * permission and the notification grant on Robolectric's shadows before building HomeActivity,
 * then stores the overlay switch. Pausing home starts the service and resuming stops it.
 * Robolectric only records started services, so each test builds the service from the recorded
 * intent with buildService and drives create, startCommand and destroy itself. The tests then read
 * BorderViewService.instance and whether the overlay view is attached.
 */
package dordavo.borderlight.edgeround.notification.activities.dordavo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import app.border.settings.OverlayService;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.TestActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import prefs.AppPrefs;

/**
 * The edge light over other apps: HomeActivity starts and stops BorderViewService, which shows
 * the light in an overlay window with a notification; TestActivity's outline service. Robolectric's
 * window manager and notification shadows stand in for the system's.
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayServiceTest {
    private static final String NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    private static final String STOP = "dordavo.borderlight.edgeround.notification.action.stopservice";

    private static ActivityController<HomeActivity> startHome(boolean overlaySwitch, boolean overlayPermission, boolean notifications) {
        // Both are set before the activity is built, so they are already in force while it sets
        // up.
        ShadowSettings.setCanDrawOverlays(overlayPermission);
        if (notifications) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NOTIFICATIONS);
        }
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The switch is written after setup, ready for the pause that each test performs next.
        AppPrefs.of(home.get()).setOverlayEnabled(overlaySwitch);
        return home;
    }

    private static Intent colorsIntent(int... colors) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int color : colors) {
            list.add(color);
        }
        // The list goes under the same ColorListExtra key that HomeActivity's start intent uses.
        return new Intent(RuntimeEnvironment.getApplication(), BorderViewService.class).putIntegerArrayListExtra("ColorListExtra", list);
    }

    @Test
    public void leavingHomeStartsTheLightAndComingBackStopsIt() {
        ActivityController<HomeActivity> home = startHome(true, true, true);
        // The colours are captured before the pause so the extra in the start intent can be
        // compared with them.
        int[] colors = ((BorderView) home.get().findCachedView(R.id.borderLayID)).getColorArray();
        home.pause();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BorderViewService.class.getName(), started.getComponent().getClassName());
        // The values are compared as text because one side is an int[] and the other an
        // ArrayList<Integer>. Both render as "[a, b]".
        assertEquals(Arrays.toString(colors), started.getIntegerArrayListExtra("ColorListExtra").toString());
        // isOverlayServiceOn is stored as true once the start happens, and resuming clears it
        // below.
        assertTrue(AppPrefs.of(home.get()).prefs.getBoolean("isOverlayServiceOn", false));

        // The recorded intent is replayed through create and a first startCommand with startId 1.
        ServiceController<BorderViewService> service = Robolectric.buildService(BorderViewService.class, started).create().startCommand(0, 1);
        assertTrue(BorderViewService.instance.isAttachedToWindow());
        assertArrayEquals(colors, BorderViewService.instance.getColorArray());

        home.resume();
        assertFalse(AppPrefs.of(home.get()).prefs.getBoolean("isOverlayServiceOn", true));
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(BorderViewService.class.getName(), stopped.getComponent().getClassName());
        service.destroy();
        // Destroying the service detaches the overlay view. Lighting stays enabled, because coming
        // back to home stops the overlay without turning lighting off.
        assertFalse(BorderViewService.instance.isAttachedToWindow());
        assertTrue(AppPrefs.of(home.get()).isLightingEnabled());
    }

    @Test
    public void nothingStartsWhenAConditionIsMissing() {
        // The columns are lighting, overlay switch, overlay permission and notification grant.
        // Each row turns exactly one of them off.
        boolean[][] cases = {
                {false, true, true, true}, {true, false, true, true}, {true, true, false, true}, {true, true, true, false},
        };
        for (boolean[] c : cases) {
            ActivityController<HomeActivity> home = startHome(c[1], c[2], c[3]);
            AppPrefs.of(home.get()).setLightingEnabled(c[0]);
            home.pause();
            assertNull(Arrays.toString(c), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
            // The grant outlives a round in the same application, so it is revoked here. The next
            // row grants it again only when its column says so.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(NOTIFICATIONS);
        }
    }

    @Test
    public void serviceShowsTheNotificationAndStopsFromIt() {
        // Lighting is enabled first so that the stop action later can be seen turning it off.
        AppPrefs.of(RuntimeEnvironment.getApplication()).setLightingEnabled(true);
        int[] first = {0xFFFF0000, 0xFF00FF00};
        int[] second = {0xFF0000FF, 0xFFFFFF00, 0xFF00FFFF};
        ServiceController<BorderViewService> service = Robolectric.buildService(BorderViewService.class, colorsIntent(first)).create().startCommand(0, 1);
        assertArrayEquals(first, BorderViewService.instance.getColorArray());
        // A second startCommand with new colours replaces the array on the same instance.
        service.withIntent(colorsIntent(second)).startCommand(0, 2);
        assertArrayEquals(second, BorderViewService.instance.getColorArray());

        assertNotNull(service.get().getSystemService(NotificationManager.class).getNotificationChannel("boosterChannel"));
        // The service must post its foreground notification with id 70 on the boosterChannel
        // channel checked above.
        assertEquals(70, shadowOf(service.get()).getLastForegroundNotificationId());
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(service.get().getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(R.drawable.bg_design_1, notification.getSmallIcon().getResId());
        assertEquals(R.layout.edge_lighting_notif_lay, notification.contentView.getLayoutId());
        // The saved intent inside contentIntent shows that tapping the notification opens
        // HomeActivity.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());

        // An intent carrying only the stop action, delivered through onStartCommand. It turns
        // lighting off and detaches the view.
        service.withIntent(new Intent(STOP)).startCommand(0, 3);
        assertFalse(AppPrefs.of(service.get()).isLightingEnabled());
        assertFalse(BorderViewService.instance.isAttachedToWindow());
    }

    @Test
    public void testScreenShowsTheOutlineOnlyWithTheOverlayPermission() {
        ShadowSettings.setCanDrawOverlays(false);
        Robolectric.buildActivity(TestActivity.class).setup();
        // Without the overlay permission, TestActivity starts no service at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(TestActivity.class).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(OverlayService.class.getName(), started.getComponent().getClassName());
        // Only create is run, and the view is already attached after it, so attaching happens in
        // onCreate and detaching in destroy.
        ServiceController<OverlayService> outline = Robolectric.buildService(OverlayService.class, started).create();
        assertTrue(outline.get().view.isAttachedToWindow());
        outline.destroy();
        assertFalse(outline.get().view.isAttachedToWindow());
    }
}
