/*
 * One click listener class shared by three screens. The type chosen at construction picks both the
 * branch and the class that owner is cast to, so a type and owner that do not agree throw
 * ClassCastException on the first click. The colour dialog wires a picker, a preview and two
 * buttons around one Ref.ObjectRef. ColorSelectListener fills the ref as the user picks, and
 * ColorDialogConfirmListener reads it on OK and passes it on through ColorAddCallback to the
 * adapter.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.border.settings.ColorAddCallback;
import app.border.settings.CustomColorAdapter;
import app.home.ColorDialogConfirmListener;
import app.home.ColorSelectListener;
import app.home.DismissDialogClickListener;

import com.skydoves.colorpickerview.ColorPickerView;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.PermissionHintActivity;

import kotlin.jvm.internal.Ref;

/**
 * Type 2: a tap on the hint screen's background closes it as back does. Type 3: the custom
 * colours' add slot opens the colour-picker dialog. Any other type: the custom-colours box
 * applies the custom colours.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Only 2 and 3 are special values; every other value takes the default branch.
     */
    public final int type;
    /**
     * A PermissionHintActivity for type 2, a CustomColorAdapter for type 3, and a HomeActivity
     * otherwise.
     */
    public final Object owner;

    public ClickActionListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 2:
                ((PermissionHintActivity) this.owner).onBackPressed();
                return;
            case 3:
                showColorDialog((CustomColorAdapter) this.owner);
                return;
            // Reads customColorAdapter at click time, so the field must be set before the first
            // tap or this throws NullPointerException.
            default:
                ((HomeActivity) this.owner).customColorAdapter.applyCustomColors();
                return;
        }
    }

    /**
     * The picker writes each colour to selectedColorStr and the preview; OK adds the last one.
     */
    public static void showColorDialog(CustomColorAdapter adapter) {
        // Inflated with a null parent, since the dialog rather than a view group hosts it.
        View view = LayoutInflater.from(adapter.activity).inflate(R.layout.dialog_color_picker, null);
        AlertDialog dialog = new AlertDialog.Builder(adapter.activity).setView(view).create();
        // Starts with a null element, which only the picker's listener fills.
        Ref.ObjectRef selectedColorStr = new Ref.ObjectRef();
        ((ColorPickerView) view.findViewById(R.id.dialogPickerID)).setColorListener(new ColorSelectListener(selectedColorStr, (ImageView) view.findViewById(R.id.dialogPreviewID)));
        view.findViewById(R.id.dialogOkBtnID).setOnClickListener(new ColorDialogConfirmListener(new ColorAddCallback(adapter), selectedColorStr, dialog));
        view.findViewById(R.id.dialogCancelBtnID).setOnClickListener(new DismissDialogClickListener(dialog, 0));
        // Shown last, so every listener is in place before the user can touch the dialog.
        dialog.show();
    }
}
