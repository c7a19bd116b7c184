package app.home;

import android.view.View;

import dialogs.AppDialog;

/**
 * Both type values only dismiss the dialog. The type does not change behaviour.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.b_2 dialog;
    public final int type;

    public DismissDialogClickListener(androidx.appcompat.app.b_2 dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AppDialog confirmDialog = this.dialog;
                confirmDialog.dismiss();
                return;
            default:
                AppDialog detailsDialog = this.dialog;
                detailsDialog.dismiss();
                return;
        }
    }
}
