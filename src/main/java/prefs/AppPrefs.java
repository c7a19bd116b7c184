/*
 * Static entry points for the home screen. of wraps a context in a new PrefsHolder.
 * linkRadioGroups ties the two preset radio groups together, and their listeners receive each
 * check. applyCheckedColor turns a checked preset id into the preview's colour array, and
 * saveCheckedGroup stores the choice. For the notification permission, checkPermissions launches
 * the request, and showPermissionDialog is what ActivityResultHandler calls on a refusal.
 */
package prefs;

import static app.palette.ColorPalette.*;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.border.settings.RdGp1CheckListener;
import app.border.settings.RdGp2CheckListener;
import app.home.DismissDialogClickListener;
import app.home.PermissionDialogClickListener;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

import kotlin.jvm.internal.Ref;

/**
 * Entry to the stored settings, plus the home screen's preset-colour and notification-permission
 * steps that work on them.
 */
public final class AppPrefs {
    /**
     * Same text as the platform constant for this permission, which exists only from API 33.
     */
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    public static PrefsHolder of(Context context) {
        // Each call builds a new PrefsHolder; nothing is cached here.
        return new PrefsHolder(context);
    }

    /**
     * Makes the two preset groups act as one: a check in either group clears the other. Each
     * listener restores the other group's listener after clearing it, hence the shared refs.
     */
    public static void linkRadioGroups(HomeActivity home, RadioGroup rdGp1, RadioGroup rdGp2) {
        // Both refs start empty and are filled before either listener is set, because each
        // listener holds the other group's ref.
        Ref.ObjectRef gp1Listener = new Ref.ObjectRef();
        Ref.ObjectRef gp2Listener = new Ref.ObjectRef();
        // Crossed wiring: the listener for rdGp1 holds rdGp2 and its listener ref, and the
        // listener for rdGp2 holds the reverse.
        gp1Listener.element = new RdGp2CheckListener(rdGp2, gp2Listener, home);
        gp2Listener.element = new RdGp1CheckListener(rdGp1, gp1Listener, home);
        // Set only after both refs are filled, so neither listener can run while its ref is still
        // empty.
        rdGp1.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) gp1Listener.element);
        rdGp2.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) gp2Listener.element);
    }

    /**
     * Shows the colours of the checked preset on the preview. Preset colorNM uses N colours.
     */
    public static void applyCheckedColor(HomeActivity home, int checkedId) {
        int[] colors;
        // A switch on R.id values compiles only where those ids are constant expressions, as in an
        // app module.
        switch (checkedId) {
            // Two-colour presets: preset 2M takes palette colours 2M+2 and 2M+3, so 21 takes 4 and
            // 5 and 28 takes 18 and 19.
            case R.id.color21RdBtnID:
                colors = new int[]{paletteColor4, paletteColor5};
                break;
            case R.id.color22RdBtnID:
                colors = new int[]{paletteColor6, paletteColor7};
                break;
            case R.id.color23RdBtnID:
                colors = new int[]{paletteColor8, paletteColor9};
                break;
            case R.id.color24RdBtnID:
                colors = new int[]{paletteColor10, paletteColor11};
                break;
            case R.id.color25RdBtnID:
                colors = new int[]{paletteColor12, paletteColor13};
                break;
            case R.id.color26RdBtnID:
                colors = new int[]{paletteColor14, paletteColor15};
                break;
            case R.id.color27RdBtnID:
                colors = new int[]{paletteColor16, paletteColor17};
                break;
            case R.id.color28RdBtnID:
                colors = new int[]{paletteColor18, paletteColor19};
                break;
            // Three-colour presets start at colour 3M+17: preset 31 takes 20 to 22 and 38 takes 41
            // to 43.
            case R.id.color31RdBtnID:
                colors = new int[]{paletteColor20, paletteColor21, paletteColor22};
                break;
            case R.id.color32RdBtnID:
                colors = new int[]{paletteColor23, paletteColor24, paletteColor25};
                break;
            case R.id.color33RdBtnID:
                colors = new int[]{paletteColor26, paletteColor27, paletteColor28};
                break;
            case R.id.color34RdBtnID:
                colors = new int[]{paletteColor29, paletteColor30, paletteColor31};
                break;
            case R.id.color35RdBtnID:
                colors = new int[]{paletteColor32, paletteColor33, paletteColor34};
                break;
            case R.id.color36RdBtnID:
                colors = new int[]{paletteColor35, paletteColor36, paletteColor37};
                break;
            case R.id.color37RdBtnID:
                colors = new int[]{paletteColor38, paletteColor39, paletteColor40};
                break;
            case R.id.color38RdBtnID:
                colors = new int[]{paletteColor41, paletteColor42, paletteColor43};
                break;
            // Four-colour presets start at colour 4M+40: preset 41 takes 44 to 47 and 48 takes 72
            // to 75.
            case R.id.color41RdBtnID:
                colors = new int[]{paletteColor44, paletteColor45, paletteColor46, paletteColor47};
                break;
            case R.id.color42RdBtnID:
                colors = new int[]{paletteColor48, paletteColor49, paletteColor50, paletteColor51};
                break;
            case R.id.color43RdBtnID:
                colors = new int[]{paletteColor52, paletteColor53, paletteColor54, paletteColor55};
                break;
            case R.id.color44RdBtnID:
                colors = new int[]{paletteColor56, paletteColor57, paletteColor58, paletteColor59};
                break;
            case R.id.color45RdBtnID:
                colors = new int[]{paletteColor60, paletteColor61, paletteColor62, paletteColor63};
                break;
            case R.id.color46RdBtnID:
                colors = new int[]{paletteColor64, paletteColor65, paletteColor66, paletteColor67};
                break;
            case R.id.color47RdBtnID:
                colors = new int[]{paletteColor68, paletteColor69, paletteColor70, paletteColor71};
                break;
            case R.id.color48RdBtnID:
                colors = new int[]{paletteColor72, paletteColor73, paletteColor74, paletteColor75};
                break;
            // Five-colour presets start at colour 5M+71: preset 51 takes 76 to 80 and 58 takes 111
            // to 115.
            case R.id.color51RdBtnID:
                colors = new int[]{paletteColor76, paletteColor77, paletteColor78, paletteColor79, paletteColor80};
                break;
            case R.id.color52RdBtnID:
                colors = new int[]{paletteColor81, paletteColor82, paletteColor83, paletteColor84, paletteColor85};
                break;
            case R.id.color53RdBtnID:
                colors = new int[]{paletteColor86, paletteColor87, paletteColor88, paletteColor89, paletteColor90};
                break;
            case R.id.color54RdBtnID:
                colors = new int[]{paletteColor91, paletteColor92, paletteColor93, paletteColor94, paletteColor95};
                break;
            case R.id.color55RdBtnID:
                colors = new int[]{paletteColor96, paletteColor97, paletteColor98, paletteColor99, paletteColor100};
                break;
            case R.id.color56RdBtnID:
                colors = new int[]{paletteColor101, paletteColor102, paletteColor103, paletteColor104, paletteColor105};
                break;
            case R.id.color57RdBtnID:
                colors = new int[]{paletteColor106, paletteColor107, paletteColor108, paletteColor109, paletteColor110};
                break;
            case R.id.color58RdBtnID:
                colors = new int[]{paletteColor111, paletteColor112, paletteColor113, paletteColor114, paletteColor115};
                break;
            // Any other id, including the -1 that RadioGroup reports when its check is cleared,
            // leaves the preview unchanged.
            default:
                return;
        }
        ((BorderView) home.findCachedView(R.id.borderLayID)).setColorArray(colors);
    }

    /**
     * Stores the checked preset with its group and count, and unmarks the custom colours.
     */
    public static void saveCheckedGroup(HomeActivity home, int groupId, int checkedId) {
        // The group key takes home.selectedExColor from the activity, while groupId goes to the
        // sub-group key. apply updates the in-memory values at once, writes the file in the
        // background and reports no failure. Clearing isCustomColorSelected and the box's selected
        // state together keeps the stored flag and the screen in step.
        of(home).prefs.edit()
                .putInt("selectedExColorGp", home.selectedExColor)
                .putInt("selectedExColorSubGp", groupId)
                .putInt("selectedExColor", checkedId)
                .putBoolean("isCustomColorSelected", false)
                .apply();
        ((ImageView) home.findCachedView(R.id.cbCustomizeColorID)).setSelected(false);
    }

    /**
     * From API 33 on, asks for the notification permission that the lighting service needs,
     * unless it is granted.
     */
    public static void checkPermissions(HomeActivity home) {
        // 0 is PackageManager.PERMISSION_GRANTED. Below API 33 this permission does not exist, so
        // nothing is requested there.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(home, POST_NOTIFICATIONS) != 0) {
            // The answer arrives later at the launcher's callback, not as a return value here.
            home.permissionLauncher.launch(POST_NOTIFICATIONS);
        }
    }

    /**
     * Dialog about the notification permission. Type 1 asks again, type 0 opens the app's
     * settings page; see PermissionDialogClickListener.
     */
    public static void showPermissionDialog(HomeActivity home, int message, int button, int type) {
        // Inflated with a null parent, since the dialog hosts the view.
        View view = LayoutInflater.from(home).inflate(R.layout.dialog_permission, null);
        AlertDialog dialog = new AlertDialog.Builder(home).setView(view).create();
        ((TextView) view.findViewById(R.id.permissionMsgID)).setText(message);
        Button okButton = view.findViewById(R.id.permissionOkBtnID);
        // message and button are string resource ids, so setText loads the text for the current
        // locale.
        okButton.setText(button);
        okButton.setOnClickListener(new PermissionDialogClickListener(home, dialog, type));
        view.findViewById(R.id.permissionCancelBtnID).setOnClickListener(new DismissDialogClickListener(dialog, type));
        // Shown last, so both buttons have their listeners before the user can press them.
        dialog.show();
    }
}
