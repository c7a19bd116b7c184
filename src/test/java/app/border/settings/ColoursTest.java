/*
 * Robolectric tests that drive the home activity's colour controls through its views and read the
 * result from the border preview, the stored preferences and fresh activity starts. Each start
 * builds a new activity and idles the main looper so posted work has finished. The helpers wrap
 * view lookups, adding a colour through the picker dialog, and removing one by touching a swatch.
 * Stored settings carry over between starts within one test, which is how restoring is checked.
 */
package app.border.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.palette.ColorPalette;

import com.skydoves.colorpickerview.ColorPickerView;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPrefs;

/**
 * The home screen's colours: the count group, the paired preset groups and the custom colours
 * with their picker dialog, limits and storage.
 */
@RunWith(RobolectricTestRunner.class)
public class ColoursTest {
    private static HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the work the activity posted during setup, so the views and the preview hold their
        // restored state before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static int[] previewColors(HomeActivity home) {
        return ((BorderView) home.findCachedView(R.id.borderLayID)).getColorArray();
    }

    private static void check(HomeActivity home, int id) {
        ((RadioButton) home.findCachedView(id)).setChecked(true);
    }

    private static int checked(HomeActivity home, int groupId) {
        return ((RadioGroup) home.findCachedView(groupId)).getCheckedRadioButtonId();
    }

    /** Picks a colour in the add dialog and presses OK. */
    private static void addColor(HomeActivity home, int color) {
        RecyclerView list = (RecyclerView) home.findCachedView(R.id.customColorRVID);
        // Position 0 holds the add button; clicking it opens the picker dialog that ShadowDialog
        // then returns as the latest.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addNewColorID).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ColorPickerView) dialog.findViewById(R.id.dialogPickerID)).fireColorListener(color, true);
        // The colour goes straight to the picker's listener as if the user chose it, and pressing
        // OK must then close the dialog.
        dialog.findViewById(R.id.dialogOkBtnID).performClick();
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the top-right corner of the swatch at position. */
    private static void removeAt(HomeActivity home, int position) {
        RecyclerView list = (RecyclerView) home.findCachedView(R.id.customColorRVID);
        View swatch = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemCustomColorID);
        // A single ACTION_DOWN lands 10 px in from the right edge and 10 px below the top. No UP
        // follows.
        swatch.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, swatch.getWidth() - 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ArrayList<Integer> customColors(HomeActivity home) {
        // Returns the adapter's own list, so the sizes and entries read here follow every add and
        // remove.
        return home.customColorAdapter.colors;
    }

    @Test
    public void presetAndCustomColoursReachThePreviewAndAreRestored() {
        HomeActivity home = startHome();
        // Choosing two colours shows the two-colour layout and hides the four-colour one. color25
        // then sets the preview to paletteColor12 and paletteColor13.
        check(home, R.id.exColor2ID);
        assertEquals(View.VISIBLE, home.findCachedView(R.id.exColors2LayID).getVisibility());
        assertEquals(View.GONE, home.findCachedView(R.id.exColors4LayID).getVisibility());
        check(home, R.id.color25RdBtnID);
        assertArrayEquals(new int[]{ColorPalette.paletteColor12, ColorPalette.paletteColor13}, previewColors(home));

        // A new start must bring back the count, the visible layout, the checked button and the
        // preview colours.
        HomeActivity again = startHome();
        assertEquals(R.id.exColor2ID, checked(again, R.id.exColorsCountRdGpID));
        assertEquals(View.VISIBLE, again.findCachedView(R.id.exColors2LayID).getVisibility());
        assertEquals(R.id.color25RdBtnID, checked(again, R.id.exColor2RdGp2ID));
        assertArrayEquals(new int[]{ColorPalette.paletteColor12, ColorPalette.paletteColor13}, previewColors(again));

        // Adding red to the three stored custom colours switches to custom mode. The preview shows
        // all four, the customize box is selected, and the preset group is cleared to -1.
        addColor(again, Color.RED);
        int[] custom = {ColorPalette.paletteColor1, ColorPalette.paletteColor2, ColorPalette.paletteColor3, Color.RED};
        assertArrayEquals(custom, previewColors(again));
        assertTrue(again.findCachedView(R.id.cbCustomizeColorID).isSelected());
        assertEquals(-1, checked(again, R.id.exColor2RdGp2ID));

        // A third start restores custom mode, and a BorderView built apart from the screen also
        // yields the same four colours.
        HomeActivity third = startHome();
        assertArrayEquals(custom, previewColors(third));
        assertTrue(third.findCachedView(R.id.cbCustomizeColorID).isSelected());
        assertEquals(4, ((RecyclerView) third.findCachedView(R.id.customColorRVID)).getAdapter().getItemCount());
        assertArrayEquals(custom, new BorderView(third).getColorArray());
    }

    @Test
    public void pairedPresetGroupsActAsOneGroup() {
        HomeActivity home = startHome();
        // color41 is checked on a fresh start. Checking color46 in the pair's second group must
        // uncheck the first group, so the pair behaves as one group.
        assertEquals(R.id.color41RdBtnID, checked(home, R.id.exColor4RdGp1ID));
        check(home, R.id.color46RdBtnID);
        assertEquals(-1, checked(home, R.id.exColor4RdGp1ID));
        assertArrayEquals(new int[]{ColorPalette.paletteColor64, ColorPalette.paletteColor65, ColorPalette.paletteColor66,
                ColorPalette.paletteColor67}, previewColors(home));
        check(home, R.id.color42RdBtnID);
        assertEquals(-1, checked(home, R.id.exColor4RdGp2ID));
        // Switching to five colours and picking color51 also leaves the four-colour group
        // unchecked. The holder stores the group id and the button id under separate keys.
        check(home, R.id.exColor5ID);
        check(home, R.id.color51RdBtnID);
        assertEquals(-1, checked(home, R.id.exColor4RdGp1ID));
        assertEquals(5, previewColors(home).length);
        assertEquals(R.id.exColor5RdGp1ID, AppPrefs.of(home).getCheckedGroupId());
        assertEquals(R.id.color51RdBtnID, AppPrefs.of(home).prefs.getInt("selectedExColor", -1));

        // The customize box and the preset buttons exclude each other. Selecting custom clears the
        // preset group, and checking a preset deselects the box and stores false.
        home.findCachedView(R.id.cbCustomizeColorID).performClick();
        assertTrue(home.findCachedView(R.id.cbCustomizeColorID).isSelected());
        assertEquals(-1, checked(home, R.id.exColor5RdGp1ID));
        check(home, R.id.color52RdBtnID);
        assertFalse(home.findCachedView(R.id.cbCustomizeColorID).isSelected());
        assertFalse(AppPrefs.of(home).isCustomColorSelected());
    }

    @Test
    public void customColoursKeepBetweenThreeAndTenEntries() {
        HomeActivity home = startHome();
        // Removing from the three defaults is refused with a toast, so the list never drops below
        // three.
        removeAt(home, 1);
        assertEquals(3, customColors(home).size());
        assertEquals(home.getString(R.string.at_least_two_colors_are_rquired), ShadowToast.getTextOfLatestToast());

        for (int i = 1; i <= 8; i++) {
            addColor(home, Color.rgb(i, 0, 0));
        }
        // the eleventh entry drops the add slot at the front and switches adding off
        assertEquals(10, customColors(home).size());
        // Three entries plus eight adds would make eleven. With ten left and paletteColor2 at
        // index 0, the front entry is the one that went.
        assertEquals(ColorPalette.paletteColor2, (int) customColors(home).get(0));
        assertFalse(AppPrefs.of(home).prefs.getBoolean("isAllowedToAddCC", true));
        RecyclerView list = (RecyclerView) home.findCachedView(R.id.customColorRVID);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addNewColorID).getVisibility());

        // removing one brings the add slot back
        removeAt(home, 3);
        assertEquals(10, customColors(home).size());
        // Color.BLACK at index 0 is the restored add slot, and the size is back at ten.
        assertEquals(Color.BLACK, (int) customColors(home).get(0));
        assertTrue(AppPrefs.of(home).prefs.getBoolean("isAllowedToAddCC", false));
        String stored = AppPrefs.of(home).getCustomColorsCsv();
        // The stored CSV, with a space added after each comma and brackets around it, must equal
        // Arrays.toString of the preview. So storage and preview hold the same colours in the same
        // order.
        assertEquals(Arrays.toString(previewColors(home)), "[" + stored.replace(",", ", ") + "]");
    }
}
