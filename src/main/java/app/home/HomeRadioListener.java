/*
 * Reacts to radio selections on the home screen, with a mode fixed at construction choosing among
 * three behaviours. Mode 0 swaps which colour-count layout is shown, mode 1 switches the border's
 * screen shape and its settings panel, and any other mode switches the hole between circle and
 * capsule controls. Modes 0 and 1 keep the previous selection in activity fields (selectedExColor,
 * checkedScreenId), hide that selection's view and then overwrite the field with the new id. The
 * last mode writes the hole type preference, copies progress between the two hole bars and redraws
 * the border view.
 */
package app.home;

import util.PrefsWriter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

import prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;

public final class HomeRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Branch selector: 0 for colour count, 1 for screen shape, and any other value for hole type.
     */
    public final int mode;
    public final HomeActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mode) {
            case 0: {
                HomeActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The layout for the previous colour count is hidden first and the new one is
                // shown next. If both ids are the same, the layout ends visible.
                switch (activity.selectedExColor) {
                    case R.id.exColor2ID:
                        activity.findCachedView(R.id.exColors2LayID).setVisibility(View.GONE);
                        break;
                    case R.id.exColor3ID:
                        activity.findCachedView(R.id.exColors3LayID).setVisibility(View.GONE);
                        break;
                    case R.id.exColor4ID:
                        activity.findCachedView(R.id.exColors4LayID).setVisibility(View.GONE);
                        break;
                    case R.id.exColor5ID:
                        activity.findCachedView(R.id.exColors5LayID).setVisibility(View.GONE);
                        break;
                }
                int selItemValue = checkedId;
                // An id outside the four colour-count buttons shows nothing, but it is still
                // stored as the selection.
                switch (selItemValue) {
                    case R.id.exColor2ID:
                        activity.findCachedView(R.id.exColors2LayID).setVisibility(View.VISIBLE);
                        break;
                    case R.id.exColor3ID:
                        activity.findCachedView(R.id.exColors3LayID).setVisibility(View.VISIBLE);
                        break;
                    case R.id.exColor4ID:
                        activity.findCachedView(R.id.exColors4LayID).setVisibility(View.VISIBLE);
                        break;
                    case R.id.exColor5ID:
                        activity.findCachedView(R.id.exColors5LayID).setVisibility(View.VISIBLE);
                        break;
                }
                activity.selectedExColor = checkedId;
                return;
            }
            case 1: {
                HomeActivity activity1 = this.activity;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                // "FULL" has no settings panel, so only the border's shape changes. The other
                // three shapes also show their panel.
                switch (checkedId) {
                    case R.id.fullScRdBtnID:
                        BorderView brdView = (BorderView) activity1.findCachedView(R.id.borderLayID);
                        String conStr1 = "FULL";
                        brdView.setSelectedSc(conStr1);
                        break;
                    case R.id.holeScRdBtnID:
                        View holeLay = activity1.findCachedView(R.id.holeLayID);
                        holeLay.setVisibility(View.VISIBLE);
                        BorderView holeBorder = (BorderView) activity1.findCachedView(R.id.borderLayID);
                        String holeString = "HOLE";
                        holeBorder.setSelectedSc(holeString);
                        break;
                    case R.id.notchScRdBtnID:
                        View notchType = activity1.findCachedView(R.id.notchLayID);
                        notchType.setVisibility(View.VISIBLE);
                        BorderView notchBord = (BorderView) activity1.findCachedView(R.id.borderLayID);
                        String notchString = "NOTCH";
                        notchBord.setSelectedSc(notchString);
                        break;
                    case R.id.wdScRdBtnID:
                        View water = activity1.findCachedView(R.id.wdLayID);
                        water.setVisibility(View.VISIBLE);
                        BorderView bView = (BorderView) activity1.findCachedView(R.id.borderLayID);
                        String waterString = "WATERDROP";
                        bView.setSelectedSc(waterString);
                        break;
                }
                // checkedScreenId holds the previously checked screen button. Its panel is hidden
                // after the new one is shown, and then the new id is stored.
                int pending = activity1.checkedScreenId;
                // If the previous button had no panel (full screen, or nothing yet), nothing is
                // hidden.
                if (pending == R.id.holeScRdBtnID) {
                    View hSt = activity1.findCachedView(R.id.holeLayID);
                    hSt.setVisibility(View.GONE);
                } else if (pending == R.id.notchScRdBtnID) {
                    View nch = activity1.findCachedView(R.id.notchLayID);
                    nch.setVisibility(View.GONE);
                } else if (pending == R.id.wdScRdBtnID) {
                    View wd = activity1.findCachedView(R.id.wdLayID);
                    wd.setVisibility(View.GONE);
                }
                activity1.checkedScreenId = checkedId;
                return;
            }
            default: {
                HomeActivity activity2 = this.activity;
                // Throws if the activity is null before any view is touched.
                Intrinsics.checkNotNullParameter(activity2, "$this_holeSettings");
                // Progress is copied from the bar being hidden to the bar being shown, so the hole
                // keeps its size. A height bar at 120 sets the size bar to 120.
                if (checkedId == R.id.circleTypeRdBtnID) {
                    ((LinearLayout) activity2.findCachedView(R.id.circleControlLLID)).setVisibility(View.VISIBLE);
                    ((LinearLayout) activity2.findCachedView(R.id.capsuleControlLLID)).setVisibility(View.GONE);
                    AppPrefs.of(activity2).prefs.edit().putBoolean("holeCircleTypeSelected", true).apply();
                    SeekBar seekBar = (SeekBar) activity2.findCachedView(R.id.holeSizeSeekID);
                    SeekBar seekBar2 = (SeekBar) activity2.findCachedView(R.id.holeHeightSeekID);
                    seekBar.setProgress(seekBar2.getProgress());
                } else {
                    ((LinearLayout) activity2.findCachedView(R.id.circleControlLLID)).setVisibility(View.GONE);
                    ((LinearLayout) activity2.findCachedView(R.id.capsuleControlLLID)).setVisibility(View.VISIBLE);
                    AppPrefs.of(activity2).prefs.edit().putBoolean("holeCircleTypeSelected", false).apply();
                    SeekBar seekBar3 = (SeekBar) activity2.findCachedView(R.id.holeHeightSeekID);
                    SeekBar seekBar4 = (SeekBar) activity2.findCachedView(R.id.holeSizeSeekID);
                    seekBar3.setProgress(seekBar4.getProgress());
                }
                BorderView thisBrd = (BorderView) activity2.findCachedView(R.id.borderLayID);
                // Reads back the hole type flag written above. A circle hole gets a width of 0,
                // and a capsule gets the stored holeWidth, or 100 if none is stored.
                float circleType = PrefsWriter.holderFor(thisBrd, "context").prefs.getBoolean("holeCircleTypeSelected", false) ? 0.0f : PrefsWriter.holderFor(thisBrd, "context").prefs.getInt("holeWidth", 100);
                thisBrd.holeWidth = circleType;
                // The initialized flag is cleared before invalidate, so the next draw runs with
                // the new hole width.
                thisBrd.initialized = false;
                thisBrd.invalidate();
                return;
            }
        }
    }

    /**
     * Stores the target activity and the mode.
     */
    public HomeRadioListener(final HomeActivity activity2, final int i) {
        this.mode = i;
        this.activity = activity2;
    }
}
