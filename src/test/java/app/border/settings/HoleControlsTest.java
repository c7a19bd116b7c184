/*
 * Robolectric tests of the punch-hole panel that drive seek bars, radio buttons and synthetic
 * touches. They then read the border preview, the stored keys, and whether the page's scroll view
 * may scroll. Every test starts on the hole screen. Arrow holds depend on real time: the test
 * sleeps so that delayed steps fall due, then idles the main looper to run them. The step count
 * therefore varies, so the assertions check for whole 5-pixel steps rather than an exact number.
 */
package app.border.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;
import dordavo.borderlight.edgeround.notification.utils.LockableScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.AppPrefs;

/**
 * The punch-hole controls of the home screen: shape, size, the drag knob and the hold-to-move
 * arrows, with the page's scrolling locked while a control is held.
 */
@RunWith(RobolectricTestRunner.class)
public class HoleControlsTest {
    private HomeActivity startHoleScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) home.findCachedView(R.id.holeScRdBtnID)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static void touch(View view, int action, float x, float y) {
        // Builds one event with down time 0 and meta state 0, at the given x and y in the view's
        // own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private static boolean scrolling(HomeActivity home) {
        return ((LockableScrollView) home.findCachedView(R.id.lightingScrollID)).scrollingEnabled;
    }

    /** Holds the button for a while, lets the posted steps run, and releases it. */
    private static void hold(HomeActivity home, View button) throws InterruptedException {
        touch(button, MotionEvent.ACTION_DOWN, 5, 5);
        assertFalse(scrolling(home));
        // 80 ms of real time lets delayed steps fall due, and idling runs them while the button is
        // still held.
        Thread.sleep(80);
        shadowOf(Looper.getMainLooper()).idle();
        touch(button, MotionEvent.ACTION_UP, 5, 5);
        assertTrue(scrolling(home));
        // Another wait and idle after UP runs any step still posted, so callers read a settled
        // position.
        Thread.sleep(40);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void holeShapeSizeDragAndArrowsMoveTheHole() throws InterruptedException {
        HomeActivity home = startHoleScreen();
        BorderView preview = (BorderView) home.findCachedView(R.id.borderLayID);
        ((RadioButton) home.findCachedView(R.id.capsuleTypeRdBtnID)).setChecked(true);
        ((SeekBar) home.findCachedView(R.id.holeWidthSeekID)).setProgress(60);
        // The capsule width bar sets the preview's hole width one to one, and the size bar sets
        // its diameter.
        assertEquals(60, (int) preview.getHoleWidth());
        ((SeekBar) home.findCachedView(R.id.holeSizeSeekID)).setProgress(40);
        assertEquals(40, (int) preview.getHoleDiameter());

        View knob = home.findCachedView(R.id.holeCircleID);
        float startX = preview.getHoleCenterX();
        float startY = preview.getHoleCenterY();
        float knobX = knob.getX();
        // The knob is pressed at its own origin and moved twice to (20, 10). The test expects the
        // centre to shift by (8, 4), holeCenterX to store the new X, the knob to return to its old
        // X, and scrolling to be unlocked after UP.
        touch(knob, MotionEvent.ACTION_DOWN, 0, 0);
        assertFalse(scrolling(home));
        touch(knob, MotionEvent.ACTION_MOVE, 20, 10);
        touch(knob, MotionEvent.ACTION_MOVE, 20, 10);
        touch(knob, MotionEvent.ACTION_UP, 20, 10);
        assertEquals(startX + 8, preview.getHoleCenterX(), 0.01f);
        assertEquals(startY + 4, preview.getHoleCenterY(), 0.01f);
        assertEquals(startX + 8, AppPrefs.of(home).prefs.getFloat("holeCenterX", -1), 0.01f);
        assertEquals(knobX, knob.getX(), 0.01f);
        assertTrue(scrolling(home));

        hold(home, home.findCachedView(R.id.rightBtnHoleID));
        // Whatever the drag gave, the right arrow must add at least one whole 5-pixel step to X
        // and leave Y unchanged.
        float moved = preview.getHoleCenterX() - startX - 8;
        assertTrue(moved >= 5 && moved % 5 == 0);
        assertEquals(startY + 4, preview.getHoleCenterY(), 0.01f);
    }

    @Test
    public void circleAndCapsuleSwapTheirBars() {
        HomeActivity home = startHoleScreen();
        BorderView preview = (BorderView) home.findCachedView(R.id.borderLayID);
        ((RadioButton) home.findCachedView(R.id.capsuleTypeRdBtnID)).setChecked(true);
        ((SeekBar) home.findCachedView(R.id.holeHeightSeekID)).setProgress(50);
        // Capsule shows its own bars and hides the circle ones. The stored holeWidth matches the
        // preview, and holeCircleTypeSelected becomes false.
        assertEquals(View.VISIBLE, home.findCachedView(R.id.capsuleControlLLID).getVisibility());
        assertEquals(View.GONE, home.findCachedView(R.id.circleControlLLID).getVisibility());
        assertEquals(AppPrefs.of(home).prefs.getInt("holeWidth", -1), (int) preview.getHoleWidth());
        assertFalse(AppPrefs.of(home).prefs.getBoolean("holeCircleTypeSelected", true));

        ((RadioButton) home.findCachedView(R.id.circleTypeRdBtnID)).setChecked(true);
        assertEquals(View.VISIBLE, home.findCachedView(R.id.circleControlLLID).getVisibility());
        assertEquals(View.GONE, home.findCachedView(R.id.capsuleControlLLID).getVisibility());
        // Back on circle, the size bar shows 50, the value set on the capsule height bar, and the
        // preview's width drops to 0.
        assertEquals(50, ((SeekBar) home.findCachedView(R.id.holeSizeSeekID)).getProgress());
        assertEquals(0, (int) preview.getHoleWidth());
        assertTrue(AppPrefs.of(home).prefs.getBoolean("holeCircleTypeSelected", false));
    }

    @Test
    public void sizeAtOrBelowHalfTheBorderWidthIsIgnored() {
        HomeActivity home = startHoleScreen();
        BorderView preview = (BorderView) home.findCachedView(R.id.borderLayID);
        ((SeekBar) home.findCachedView(R.id.widthSeekID)).setProgress(30);
        ((SeekBar) home.findCachedView(R.id.holeSizeSeekID)).setProgress(40);
        ((SeekBar) home.findCachedView(R.id.holeSizeSeekID)).setProgress(15);
        // Border width 30 makes the limit 15, so setting 15 is dropped and both the diameter and
        // the stored holeHeight stay 40. Setting 16 is then accepted.
        assertEquals(40, (int) preview.getHoleDiameter());
        assertEquals(40, AppPrefs.of(home).prefs.getInt("holeHeight", -1));
        ((SeekBar) home.findCachedView(R.id.holeSizeSeekID)).setProgress(16);
        assertEquals(16, (int) preview.getHoleDiameter());
    }

    @Test
    public void dragIsKeptWithinTheScreen() {
        HomeActivity home = startHoleScreen();
        BorderView preview = (BorderView) home.findCachedView(R.id.borderLayID);
        View knob = home.findCachedView(R.id.holeCircleID);
        int width = home.getResources().getDisplayMetrics().widthPixels;
        int height = home.getResources().getDisplayMetrics().heightPixels;
        touch(knob, MotionEvent.ACTION_DOWN, 0, 0);
        touch(knob, MotionEvent.ACTION_MOVE, 100000, 100000);
        // A move far past the screen clamps X to widthPixels and Y to heightPixels plus the status
        // bar and navigation bar heights. A move far the other way clamps both to 0.
        assertEquals(width, preview.getHoleCenterX(), 0.01f);
        assertEquals(height + home.statusBarHeight + home.navigationBarHeight, preview.getHoleCenterY(), 0.01f);
        touch(knob, MotionEvent.ACTION_MOVE, -100000, -100000);
        assertEquals(0, preview.getHoleCenterX(), 0.01f);
        assertEquals(0, preview.getHoleCenterY(), 0.01f);
        touch(knob, MotionEvent.ACTION_UP, 0, 0);
    }

    @Test
    public void eachArrowMovesTheHoleFivePixelsAStepUntilReleased() throws InterruptedException {
        HomeActivity home = startHoleScreen();
        BorderView preview = (BorderView) home.findCachedView(R.id.borderLayID);
        // Starting at (150, 200) leaves room to move in every direction during the holds.
        preview.saveHoleCenter(150, 200);
        // Each row is an arrow id followed by the sign it should give X and Y.
        int[][] arrows = {
                {R.id.topBtnHoleID, 0, -1}, {R.id.bottomBtnHoleID, 0, 1},
                {R.id.leftBtnHoleID, -1, 0}, {R.id.rightBtnHoleID, 1, 0},
        };
        for (int[] arrow : arrows) {
            float x = preview.getHoleCenterX();
            float y = preview.getHoleCenterY();
            hold(home, home.findCachedView(arrow[0]));
            // Only one axis changes per arrow, so the summed change divided by 5 gives the step
            // count. For example, a left hold from 150 to 135 gives 3.
            float steps = Math.abs(preview.getHoleCenterX() - x + preview.getHoleCenterY() - y) / 5;
            assertTrue(steps >= 1 && steps == Math.round(steps));
            assertEquals(x + arrow[1] * 5 * steps, preview.getHoleCenterX(), 0.01f);
            assertEquals(y + arrow[2] * 5 * steps, preview.getHoleCenterY(), 0.01f);

            // released: the loop has stopped
            float afterX = preview.getHoleCenterX();
            float afterY = preview.getHoleCenterY();
            // A further real wait and idle would run any step still posted, and none may move the
            // hole.
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(afterX, preview.getHoleCenterX(), 0.01f);
            assertEquals(afterY, preview.getHoleCenterY(), 0.01f);
        }
    }

    @Test
    public void aCancelledGestureReleasesTheKnobAndTheArrows() throws InterruptedException {
        HomeActivity home = startHoleScreen();
        BorderView preview = (BorderView) home.findCachedView(R.id.borderLayID);
        View knob = home.findCachedView(R.id.holeCircleID);
        float knobX = knob.getX();
        touch(knob, MotionEvent.ACTION_DOWN, 0, 0);
        touch(knob, MotionEvent.ACTION_MOVE, 20, 10);
        // CANCEL must act like UP on the knob: the knob returns to its starting X and scrolling is
        // unlocked.
        touch(knob, MotionEvent.ACTION_CANCEL, 20, 10);
        assertEquals(knobX, knob.getX(), 0.01f);
        assertTrue(scrolling(home));

        for (int id : new int[] {R.id.leftBtnHoleID, R.id.rightBtnHoleID}) {
            View arrow = home.findCachedView(id);
            touch(arrow, MotionEvent.ACTION_DOWN, 5, 5);
            touch(arrow, MotionEvent.ACTION_CANCEL, 5, 5);
            assertTrue(scrolling(home));
            // The first wait and idle let any step that was already due run. X is read only after
            // that, so the second wait checks that nothing moves any further.
            Thread.sleep(80);
            shadowOf(Looper.getMainLooper()).idle();
            float x = preview.getHoleCenterX();
            Thread.sleep(80);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(x, preview.getHoleCenterX(), 0.01f);
        }
    }
}
