/*
 * Robolectric tests that drive the home screen's lighting switch, seek bars and screen-type
 * buttons. Each control is checked in three places: the BorderView preview, its stored preference
 * key and, after a new start, the restored control. The helpers are package-level statics that
 * wrap view lookups. Each start idles the main looper so posted setup is done before the
 * assertions.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.appcompat.widget.SwitchCompat;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.AppPrefs;

/**
 * The home screen's lighting switch and border shape controls: each reaches the live preview
 * and its stored key, and the next start restores it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeShapeTest {
    static HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static BorderView preview(HomeActivity home) {
        return (BorderView) home.findCachedView(R.id.borderLayID);
    }

    static void check(HomeActivity home, int id) {
        ((RadioButton) home.findCachedView(id)).setChecked(true);
    }

    static void progress(HomeActivity home, int id, int value) {
        ((SeekBar) home.findCachedView(id)).setProgress(value);
    }

    @Test
    public void settingsReachThePreviewAndAreRestored() {
        HomeActivity home = startHome();
        ((SwitchCompat) home.findCachedView(R.id.dordaVoSwID)).setChecked(false);
        // Turning lighting off hides the preview and shows the disabled layout in its place.
        assertEquals(View.GONE, preview(home).getVisibility());
        assertEquals(View.VISIBLE, home.findCachedView(R.id.idDisabledLayout).getVisibility());
        progress(home, R.id.speedSeekID, 7);
        check(home, R.id.antiClockWiseID);
        check(home, R.id.notchScRdBtnID);
        assertEquals(7, preview(home).getAngleSpeed());
        assertFalse(preview(home).getRotDirection());
        assertEquals("NOTCH", preview(home).getSelectedScreen());

        HomeActivity again = startHome();
        // A second activity reads the same stored values, so every control set above must come
        // back as it was, including the shown notch panel and the switch staying off.
        assertFalse(((SwitchCompat) again.findCachedView(R.id.dordaVoSwID)).isChecked());
        assertEquals(View.VISIBLE, again.findCachedView(R.id.idDisabledLayout).getVisibility());
        assertEquals(7, ((SeekBar) again.findCachedView(R.id.speedSeekID)).getProgress());
        assertTrue(((RadioButton) again.findCachedView(R.id.antiClockWiseID)).isChecked());
        assertTrue(((RadioButton) again.findCachedView(R.id.notchScRdBtnID)).isChecked());
        // On restore, the checked notch button must also have a drawable set, not just its checked
        // state.
        assertNotNull(((RadioButton) again.findCachedView(R.id.notchScRdBtnID)).getButtonDrawable());
        assertEquals(View.VISIBLE, again.findCachedView(R.id.notchLayID).getVisibility());
        assertEquals("NOTCH", preview(again).getSelectedScreen());

        ((SwitchCompat) again.findCachedView(R.id.dordaVoSwID)).setChecked(true);
        // Turning lighting back on swaps the two panels again and stores true under the holder's
        // isLighting key.
        assertEquals(View.VISIBLE, preview(again).getVisibility());
        assertEquals(View.GONE, again.findCachedView(R.id.idDisabledLayout).getVisibility());
        assertTrue(AppPrefs.of(again).isLightingEnabled());
    }

    @Test
    public void eachBarReachesThePreviewAndItsKey() {
        HomeActivity home = startHome();
        BorderView view = preview(home);
        SharedPreferences prefs = AppPrefs.of(home).prefs;
        // Each row pairs a bar with the key it must write, and the keys are matched exactly as
        // spelled here.
        Object[][] bars = {
                {R.id.widthSeekID, "bordWidht"}, {R.id.topRadScSeekID, "topSc"}, {R.id.botRadScSeekID, "botSc"},
                {R.id.wdWidthSeekID, "wdWidht"}, {R.id.wdHeightSeekID, "wdHeight"},
                {R.id.wdTopRadSeekID, "wdTopRad"}, {R.id.wdBotRadiusSeekID, "wdBotRad"},
                {R.id.nchHeightSeekID, "nchHeight"}, {R.id.nchTopRadiusSeekID, "nchTopRad"},
                {R.id.nchBotRadiusSeekID, "nchBotRad"}, {R.id.nchBotWidthSeekID, "nchBotWidth"},
        };
        // Top notch width goes to 100 first, because a top width below the other notch values
        // would pull them down on the view, as notchTopWidthRules shows.
        progress(home, R.id.nchTopWidthSeekID, 100);
        // Two passes, 28 then 31, so a value left over from the first pass cannot satisfy the
        // second. Each pass checks every key, then every preview getter.
        for (int value : new int[]{28, 31}) {
            for (Object[] bar : bars) {
                progress(home, (Integer) bar[0], value);
                assertEquals((String) bar[1], value, prefs.getInt((String) bar[1], -1));
            }
            assertEquals(value, (int) view.getBorderWidth());
            assertEquals(value, (int) view.getTopRadius());
            assertEquals(value, (int) view.getBotRadius());
            assertEquals(value, (int) view.getWdWidth());
            assertEquals(value, (int) view.getWdHeight());
            assertEquals(value, (int) view.getWdTopR());
            assertEquals(value, (int) view.getWdBotR());
            assertEquals(value, (int) view.getNchHeight());
            assertEquals(value, (int) view.getNchTopR());
            assertEquals(value, (int) view.getNchBotR());
            assertEquals(value, (int) view.getNchBotWidth());
        }
    }

    @Test
    public void screenTypeShowsItsPanelAndHidesTheOneBefore() {
        HomeActivity home = startHome();
        int[][] steps = {
                {R.id.holeScRdBtnID, R.id.holeLayID}, {R.id.notchScRdBtnID, R.id.notchLayID},
                {R.id.wdScRdBtnID, R.id.wdLayID}, {R.id.holeScRdBtnID, R.id.holeLayID},
        };
        String[] names = {"HOLE", "NOTCH", "WATERDROP", "HOLE"};
        // 0 means no earlier panel, so the first step skips the check that the previous panel is
        // hidden.
        int shownBefore = 0;
        for (int i = 0; i < steps.length; i++) {
            check(home, steps[i][0]);
            assertEquals(View.VISIBLE, home.findCachedView(steps[i][1]).getVisibility());
            if (shownBefore != 0) {
                assertEquals(View.GONE, home.findCachedView(shownBefore).getVisibility());
            }
            // The choice is stored under selectedSc as an upper-case name such as HOLE or
            // WATERDROP.
            assertEquals(names[i], AppPrefs.of(home).prefs.getString("selectedSc", null));
            shownBefore = steps[i][1];
        }
        // Full screen must hide the hole panel left from the last step and set the preview to
        // FULL.
        check(home, R.id.fullScRdBtnID);
        assertEquals(View.GONE, home.findCachedView(R.id.holeLayID).getVisibility());
        assertEquals("FULL", preview(home).getSelectedScreen());
    }

    @Test
    public void notchTopWidthRules() {
        HomeActivity home = startHome();
        BorderView view = preview(home);
        SharedPreferences prefs = AppPrefs.of(home).prefs;
        // Top width 100 comes first so that the bars then set to 53 are not pulled down, which
        // gives a known start.
        progress(home, R.id.nchTopWidthSeekID, 100);
        progress(home, R.id.nchBotWidthSeekID, 53);
        progress(home, R.id.nchBotRadiusSeekID, 53);
        progress(home, R.id.nchTopRadiusSeekID, 53);

        // 50 or less is ignored
        progress(home, R.id.nchTopWidthSeekID, 50);
        // After the ignored 50, both the view and the key still hold 100.
        assertEquals(100, (int) view.getNchTopWidth());
        assertEquals(100, prefs.getInt("nchTopWidth", -1));

        // a smaller top width pulls the bottom width and both radii along, on the view only
        progress(home, R.id.nchTopWidthSeekID, 52);
        // 52 is stored and caps the view's bottom width and both radii at 52, while their own keys
        // keep 53.
        assertEquals(52, prefs.getInt("nchTopWidth", -1));
        assertEquals(52, (int) view.getNchBotWidth());
        assertEquals(52, (int) view.getNchBotR());
        assertEquals(52, (int) view.getNchTopR());
        assertEquals(53, prefs.getInt("nchBotWidth", -1));
        assertEquals(53, prefs.getInt("nchBotRad", -1));
        assertEquals(53, prefs.getInt("nchTopRad", -1));
    }
}
