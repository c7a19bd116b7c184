/*
 * Receives the Boolean answer to a single permission request, with owner cast to HomeActivity. A
 * grant ends it; a refusal picks one of two dialogs through AppPrefs.showPermissionDialog.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;

import prefs.AppPrefs;

/**
 * Answer to the notification-permission request. A refusal shows the rationale dialog while the
 * system still lets the app ask, else the dialog that leads to the app's settings page.
 */
public final class ActivityResultHandler implements ActivityResultCallback<Boolean> {
    public final int type;
    public final Object owner;

    public ActivityResultHandler(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        // Cast before the grant check, so a wrong owner fails even when the permission is granted.
        HomeActivity home = (HomeActivity) this.owner;
        // Unboxing: a null result throws NullPointerException.
        if (granted) {
            return;
        }
        // The system returns false here after the user has refused for good, which leaves only the
        // settings page.
        if (home.shouldShowRequestPermissionRationale(AppPrefs.POST_NOTIFICATIONS)) {
            AppPrefs.showPermissionDialog(home, R.string.notification_permission_rationale, R.string.allow, 1);
        } else {
            AppPrefs.showPermissionDialog(home, R.string.notification_permission_settings, R.string.open_settings, 0);
        }
    }
}
