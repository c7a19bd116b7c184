package app.home;

import android.graphics.Color;
import android.view.View;

import app.border.settings.ColorAddCallback;

import d.n_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Confirm-button listener for the color-picker dialog.
 * <p>
 * Parses the selected color string, passes the result to [colorCallback] and dismisses
 * the dialog.
 */
public final class ColorDialogConfirmListener implements View.OnClickListener {
    public final r5.l_2 colorCallback;

    public final Ref.ObjectRef selectedColor;

    public final androidx.appcompat.app.b_2 colorDialog;

    /**
     * selectedColor is the same holder the picker listener writes to.
     */
    public ColorDialogConfirmListener(ColorAddCallback callback, Ref.ObjectRef selectedColor,
                                      androidx.appcompat.app.b_2 dialog) {
        this.colorCallback = callback;
        this.selectedColor = selectedColor;
        this.colorDialog = dialog;
    }

    /**
     * Parsing runs before dismiss, so if parseColor throws, the callback is not called and the
     * dialog stays open.
     */
    @Override
    public final void onClick(View view) {
        r5.l_2 callback = this.colorCallback;
        Ref.ObjectRef selectedColor = this.selectedColor;
        n_2 dialog = this.colorDialog;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(selectedColor, "$selectedColorStr");
        Intrinsics.checkNotNullParameter(dialog, "$b");
        callback.b(Color.parseColor((String) selectedColor.element));
        dialog.dismiss();
    }
}
