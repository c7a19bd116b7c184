/*
 * Click listener for a HomeActivity's permission dialogs: type 0 sends the user to this app's page
 * in the system settings, and any other type asks for the notification permission. Both paths then
 * dismiss the dialog.
 */
package app.home;

import util.PrefsWriter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dordavo.borderlight.edgeround.notification.activities.HomeActivity;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final AlertDialog dialog;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HomeActivity this_showSettingDialog = this.activity;
                AlertDialog dialog = this.dialog;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package: URI names this app's own package, so the settings screen opens on
                // its details page.
                intent.setData(Uri.parse(PrefsWriter.newBuilder("package:").append(this_showSettingDialog.getPackageName()).toString()));
                // The result comes back to the activity tagged with request code 51.
                this_showSettingDialog.startActivityForResult(intent, 51);
                dialog.dismiss();
                return;
            default:
                HomeActivity this_showNotificationPermissionRationale = this.activity;
                AlertDialog dialog2 = this.dialog;
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
                // skip the request and the dialog just closes.
                if (Build.VERSION.SDK_INT >= 33) {
                    this_showNotificationPermissionRationale.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
                dialog2.dismiss();
                return;
        }
    }

    public PermissionDialogClickListener(HomeActivity homeActivity, AlertDialog dialog, int type) {
        this.type = type;
        this.activity = homeActivity;
        this.dialog = dialog;
    }
}
