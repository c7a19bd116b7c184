/*
 * Click listener shared by two screens; type picks both the branch and the class owner is cast to,
 * so a mismatch throws ClassCastException. For the gear it copies the preview's current colours
 * into an Integer list extra, because an Intent takes an ArrayList of Integer rather than an int
 * array, and then starts SettingsActivity.
 */
package buttons;

import android.content.Intent;
import android.view.View;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.PermissionHintActivity;
import dordavo.borderlight.edgeround.notification.activities.SettingsActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

/**
 * Type 2: the home screen's gear opens SettingsActivity with the preview's colours. Any other
 * type: the hint screen's OK button closes it as back does.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;

    public ButtonClickListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 2:
                HomeActivity home = (HomeActivity) this.owner;
                // The array is read at tap time, so the new screen gets whatever colours the
                // preview shows at that moment.
                int[] colors = ((BorderView) home.findCachedView(R.id.borderLayID)).getColorArray();
                Intent intent = new Intent(home, SettingsActivity.class);
                // The key ColorListExtra must match what the receiving screen reads. Copying into
                // a new ArrayList is needed because the extra must be an ArrayList.
                intent.putIntegerArrayListExtra("ColorListExtra", new ArrayList<>(ArraysKt.toList(colors)));
                home.startActivity(intent);
                return;
            // Every type other than 2 lands here.
            default:
                ((PermissionHintActivity) this.owner).onBackPressed();
                return;
        }
    }
}
