/*
 * Confirms a colour choice: on click it turns the colour string held in a shared reference into an
 * int, passes it to a callback, then closes the dialog. The reference is filled elsewhere, for
 * example by the picker listener storing "#" plus a hex code.
 */
package app.home;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.border.settings.ColorAddCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Confirm-button listener for the color-picker dialog.
 * <p>
 * Parses the selected color string, passes the result to [colorCallback] and dismisses
 * the dialog.
 */
public final class ColorDialogConfirmListener implements View.OnClickListener {
    public final Function1 colorCallback;

    public final Ref.ObjectRef selectedColor;

    public final AlertDialog colorDialog;

    public ColorDialogConfirmListener(ColorAddCallback callback, Ref.ObjectRef selectedColor,
                                      AlertDialog dialog) {
        this.colorCallback = callback;
        this.selectedColor = selectedColor;
        this.colorDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Function1 callback = this.colorCallback;
        Ref.ObjectRef selectedColor = this.selectedColor;
        AlertDialog dialog = this.colorDialog;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(selectedColor, "$selectedColorStr");
        Intrinsics.checkNotNullParameter(dialog, "$b");
        // Color.parseColor throws on a null or unparseable string, and then dismiss is not
        // reached, so the dialog stays open.
        callback.invoke(Color.parseColor((String) selectedColor.element));
        dialog.dismiss();
    }
}
