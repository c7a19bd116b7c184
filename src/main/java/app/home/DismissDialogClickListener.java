/*
 * Click listener that dismisses the AlertDialog it was built with; one class serves several
 * dialogs, which are told apart by the type code.
 */
package app.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int type;

    public DismissDialogClickListener(AlertDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 and every other value end the same way, by dismissing the held dialog.
        switch (this.type) {
            case 0:
                AlertDialog confirmDialog = this.dialog;
                confirmDialog.dismiss();
                return;
            default:
                AlertDialog detailsDialog = this.dialog;
                detailsDialog.dismiss();
                return;
        }
    }
}
