/*
 * Drives HomeActivity's overlay switch and notification-permission handling, plus the
 * PermissionHintActivity screen, through Robolectric shadows. Turning the switch on saves the
 * preference, opens the hint screen and starts the overlay settings page for a result. On a
 * granted return, a notification-permission request follows. A refused notification request shows
 * a dialog: with rationale its OK button asks again, and without rationale it opens the app's
 * details page. The helpers answer the latest request and take pages from the shadow's queue of
 * activities started for a result, so each test must read them in the order they were started.
 */
package switches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.PermissionHintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import prefs.AppPrefs;

/**
 * The overlay and notification permissions. Robolectric's shadows stand in for the system's
 * permission pages and grants: ShadowSettings for the overlay permission, the shadow activity's
 * recorded requests and results for the pages and the notification permission.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {
    private static final String NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    /**
     * setup() runs the activity through create, start and resume, and idling the main looper runs
     * any work posted meanwhile, so requests made at startup are already recorded.
     */
    private static HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static SwitchCompat overlaySwitch(HomeActivity home) {
        return (SwitchCompat) home.findCachedView(R.id.overlayPemiSwID);
    }

    /** Answers the last notification-permission request. */
    private static void answer(HomeActivity home, boolean granted) {
        // Asserting the first requested permission makes the helper fail if anything other than
        // the notification permission was the last request.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(NOTIFICATIONS, request.requestedPermissions[0]);
        if (granted) {
            // The grant is recorded before the result is delivered, so the permission state the
            // activity sees while handling the result already matches the answer.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NOTIFICATIONS);
        }
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Idling lets posted reactions, such as a dialog being shown, happen before the test
        // inspects them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page started for a result with action and requestCode; others started since are passed over. */
    private static Intent startedForResult(HomeActivity home, String action, int requestCode) {
        ShadowActivity.IntentForResult next;
        // Each call removes an entry from the queue, so non-matching pages are dropped for good
        // and a matched page cannot be found twice; an empty queue ends in the AssertionError.
        while ((next = shadowOf(home).getNextStartedActivityForResult()) != null) {
            if (action.equals(next.intent.getAction())) {
                assertEquals(requestCode, next.requestCode);
                return next.intent;
            }
        }
        throw new AssertionError("not started: " + action);
    }

    @Test
    public void overlaySwitchAsksForBothPermissions() {
        ShadowSettings.setCanDrawOverlays(false);
        HomeActivity home = startHome();
        overlaySwitch(home).setChecked(true);
        assertTrue(AppPrefs.of(home).isOverlayEnabled());
        // The hint screen is the next plain start after the switch turns on, ahead of the overlay
        // page.
        assertEquals(PermissionHintActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Intent page = startedForResult(home, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, 561);

        // The overlay grant is flipped before the result arrives, so the returning activity finds
        // overlays allowed and keeps the switch on.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(home).receiveResult(page, Activity.RESULT_OK, null);
        assertTrue(overlaySwitch(home).isChecked());
        assertTrue(AppPrefs.of(home).isOverlayEnabled());
        answer(home, true);
        assertNull(ShadowDialog.getLatestDialog());

        // Draining the queue means the last assertion sees only pages started by the final toggle.
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            // passes over the notification-permission request
        }
        overlaySwitch(home).setChecked(false);
        assertFalse(AppPrefs.of(home).isOverlayEnabled());
        overlaySwitch(home).setChecked(true);
        // With overlays already allowed, turning the switch back on starts no page for a result.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }

    @Test
    public void refusedOverlayPermissionLeavesTheSwitchOff() {
        ShadowSettings.setCanDrawOverlays(false);
        HomeActivity home = startHome();
        overlaySwitch(home).setChecked(true);
        Intent page = startedForResult(home, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, 561);
        // The overlay permission is still refused, as set at the start of the test, so the
        // cancelled result turns the switch and the preference back off.
        shadowOf(home).receiveResult(page, Activity.RESULT_CANCELED, null);
        assertFalse(overlaySwitch(home).isChecked());
        assertFalse(AppPrefs.of(home).isOverlayEnabled());
    }

    @Test
    public void refusalWithRationaleAsksAgainFromTheDialog() {
        HomeActivity home = startHome();
        AppPrefs.checkPermissions(home);
        // The rationale flag is set before the denial, so the activity treats the refusal as one
        // it may explain and ask again.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(NOTIFICATIONS, true);
        answer(home, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.notification_permission_rationale),
                ((TextView) dialog.findViewById(R.id.permissionMsgID)).getText().toString());
        dialog.findViewById(R.id.permissionOkBtnID).performClick();
        assertFalse(dialog.isShowing());
        answer(home, true);

        // granted: nothing more is asked
        ShadowActivity.PermissionsRequest last = shadowOf(home).getLastRequestedPermission();
        AppPrefs.checkPermissions(home);
        assertSame(last, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void refusalWithoutRationaleLeadsToTheAppSettingsPage() {
        HomeActivity home = startHome();
        AppPrefs.checkPermissions(home);
        // Without the rationale flag, the denial leads to the dialog wording that points to the
        // app settings page.
        answer(home, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.notification_permission_settings),
                ((TextView) dialog.findViewById(R.id.permissionMsgID)).getText().toString());
        dialog.findViewById(R.id.permissionOkBtnID).performClick();
        Intent settings = startedForResult(home, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 51);
        // A "package:" data URI with this app's package name opens this app's own details page.
        assertEquals("package:" + home.getPackageName(), settings.getDataString());

        // back from the settings page still refused: asked again
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        answer(home, false);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.permissionCancelBtnID).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void hintScreenClosesAndRemembersFromBackOkAndBackground() {
        // A value of 0 stands for the back key, and the other two are views to click; each pass
        // builds a fresh activity.
        int[] ways = {0, R.id.okBtnID, R.id.mainHintLayID};
        for (int way : ways) {
            PermissionHintActivity hint = Robolectric.buildActivity(PermissionHintActivity.class).setup().get();
            // Clearing after setup wipes anything written while the activity was created, so the
            // flag read at the end can only come from closing the screen.
            AppPrefs.of(hint).prefs.edit().clear().commit();
            String tip = ((TextView) hint.findCachedView(R.id.tipID)).getText().toString();
            assertEquals(hint.getString(R.string.tip) + ": " + hint.getString(R.string.tips_find_volume_booster_and_turn_it_on), tip);
            if (way == 0) {
                hint.onBackPressed();
            } else {
                hint.findCachedView(way).performClick();
            }
            assertTrue(hint.isFinishing());
            assertTrue(AppPrefs.of(hint).prefs.getBoolean("permissionHintEL", false));
        }
    }
}
