/*
 * Handles each change of the overlay switch by storing the new state first. Only when the switch
 * is turned on and the app may not draw overlays does it start the system permission page for a
 * result, then the hint activity.
 */
package switches;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CompoundButton;

import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.PermissionHintActivity;

import prefs.AppPrefs;

/**
 * The home screen's overlay switch: stores its state, and when it is turned on without the
 * overlay permission, opens the system page for it (result code overlayRequestCode) with the hint
 * screen on top.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final HomeActivity activity;
    public final int mode;

    public SwitchCheckedListener(HomeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        HomeActivity home = this.activity;
        // The state is stored before the permission check, so the preference reads on even while
        // permission is still missing. Turning the switch off never opens anything.
        AppPrefs.of(home).setOverlayEnabled(isChecked);
        if (isChecked && !Settings.canDrawOverlays(home)) {
            // The package URI makes the settings page open on this app's own entry.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + home.getPackageName()));
            home.startActivityForResult(intent, home.overlayRequestCode);
            home.startActivity(new Intent(home, PermissionHintActivity.class));
        }
    }
}
