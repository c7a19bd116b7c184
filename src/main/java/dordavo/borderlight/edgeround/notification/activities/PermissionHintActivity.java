/*
 * Shows a formatted permission tip and records that the hint was seen when the user leaves with
 * back. onCreate wires the tip text, a tap on the layout and the OK button, and views are reached
 * through findCachedView.
 */
package dordavo.borderlight.edgeround.notification.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import buttons.ButtonClickListener;

import dordavo.borderlight.edgeround.notification.R;

import prefs.AppPrefs;

import app.settings.ui.ClickActionListener;

import java.util.LinkedHashMap;

/**
 * Screen showing a permission tip.
 * <p>
 * Pressing back stores the "permissionHintEL" preference and closes the screen.
 */
public final class PermissionHintActivity extends AppCompatActivity {

    public LinkedHashMap viewCache;

    @Override
    public final void onBackPressed() {
        // apply writes asynchronously, so finish does not wait for the preference to be saved.
        AppPrefs.of(this).prefs.edit().putBoolean("permissionHintEL", true).apply();
        finish();
    }

    public PermissionHintActivity() {
        super();
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_permission_hint);
        // The tip label is wrapped in a font-colour tag and joined to the tip body with a colon,
        // then rendered through Html.fromHtml so the label shows coloured.
        String str = "<font color='#21CAA8'>" + getString(R.string.tip) + ":</font> " + getString(R.string.tips_find_volume_booster_and_turn_it_on);
        ((TextView) findCachedView(R.id.tipID)).setText(Html.fromHtml(str));
        ((ConstraintLayout) findCachedView(R.id.mainHintLayID)).setOnClickListener(new ClickActionListener(2, this));
        ((AppCompatButton) findCachedView(R.id.okBtnID)).setOnClickListener(new ButtonClickListener(4, this));
    }

    /**
     * Caches each found view by id; ids that find nothing are not cached and return null.
     */
    public final View findCachedView(int viewId) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                linkedHashMap.put(Integer.valueOf(viewId), view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
