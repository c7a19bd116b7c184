/*
 * Exercises SettingsActivity and its rate-us bottom sheet under Robolectric. The test reads the
 * intents the activity starts from its shadow instead of opening other apps. The helpers settings
 * and openRateUs build the screen and show the dialog, and each idles the main looper so fragment
 * transactions and posted work finish before any assertion. The star tables are index-aligned by
 * rating minus one, which lets assertStars compare each image's created-from resource id with the
 * expected selected or unselected image. The tests cover arriving from the home gear, every rating
 * from none to five, dragging across the stars, the preview's dependence on stored prefs, and the
 * share, feedback and policy rows plus the toolbar's up button.
 */
package dordavo.borderlight.edgeround.notification.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.palette.RateUsFragment;

import com.google.android.material.appbar.MaterialToolbar;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPrefs;

/**
 * The settings screen and its rate-us dialog as a person uses them. Robolectric's shadows stand
 * in for the system pages: the chooser, the mail app and the browser are only the intents the
 * app starts, and the toast is ShadowToast's record of it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    /**
     * Index i holds the data for rating i + 1 in STARS, SELECT, UNSELECT and TOP alike, and both
     * star and assertStars rely on that shared order.
     */
    private static final int[] STARS = {R.id.rating_first_star, R.id.rating_second_star, R.id.rating_third_star,
            R.id.rating_fourth_star, R.id.rating_fifth_star};
    private static final int[] SELECT = {R.drawable.rate1_select, R.drawable.rate2_select, R.drawable.rate3_select,
            R.drawable.rate4_select, R.drawable.rate5_select};
    private static final int[] UNSELECT = {R.drawable.rate1_unselect, R.drawable.rate2_unselect,
            R.drawable.rate3_unselect, R.drawable.rate4_unselect, R.drawable.rate5_unselect};
    private static final int[] TOP = {R.drawable.ic_top_rate_1, R.drawable.ic_top_rate_2, R.drawable.ic_top_rate_3,
            R.drawable.ic_top_rate_4, R.drawable.ic_top_rate_5};

    /**
     * The application context is used both for prefs and for expected strings. Every activity
     * built in a test reads the same prefs file through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void gearOpensSettingsWhereFiveStarsOpenTheStoreAndHideTheRateRow() {
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity home = homeController.get();
        // The colours are read before leaving home so the settings preview can be compared with
        // exactly what home showed.
        int[] homeColors = ((BorderView) home.findCachedView(R.id.borderLayID)).getColorArray();
        home.findCachedView(R.id.gotoSettID).performClick();
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), sent.getComponent().getClassName());
        // Home is paused, as it would be when settings comes to the front.
        homeController.pause();

        SettingsActivity settings = settings(sent);
        BorderView preview = (BorderView) settings.findCachedView(R.id.borderLayID);
        assertEquals(View.VISIBLE, preview.getVisibility());
        // The preview must carry the same colours the home border used.
        assertArrayEquals(homeColors, preview.getColorArray());

        RateUsFragment dialog = openRateUs(settings);
        star(dialog, 5).performClick();
        dialog.requireView().findViewById(R.id.rateButtonID).performClick();
        // Idling lets the dialog dismissal run before the test checks that the sheet is gone.
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + context.getPackageName(), store.getDataString());
        // After a five-star rate, ratingCheck is stored and the rate row is hidden.
        assertTrue(AppPrefs.of(context).prefs.getBoolean("ratingCheck", false));
        assertEquals(View.GONE, settings.findCachedView(R.id.rateUsLayID).getVisibility());
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("RateUsBottomSheet"));
    }

    @Test
    public void eachStarShowsItsLookAndRateTakesItsBranch() {
        // n = 0 presses rate with no star chosen. Ratings 1 to 4 take the mail branch and 5 takes
        // the store branch.
        for (int n = 0; n <= 5; n++) {
            // Prefs are cleared each round so that a ratingCheck stored in the previous round does
            // not carry over.
            AppPrefs.of(context).prefs.edit().clear().commit();
            SettingsActivity settings = settings(new Intent(context, SettingsActivity.class));
            RateUsFragment dialog = openRateUs(settings);
            if (n > 0) {
                // Another star first, so that stars above n are seen going back to unselected.
                star(dialog, n % 5 + 1).performClick();
                // For example, n = 2 clicks star 3 and then star 2, so star 3 must revert. For n =
                // 5 the first click wraps to star 1, so a lower pick is overridden as well.
                star(dialog, n).performClick();
                assertStars(dialog, n);
            }
            // The toast record is reset so that the count below covers only this press.
            ShadowToast.reset();
            dialog.requireView().findViewById(R.id.rateButtonID).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            Intent next = shadowOf(settings).getNextStartedActivity();
            boolean rated = AppPrefs.of(context).prefs.getBoolean("ratingCheck", false);
            if (n == 0) {
                // With no star chosen, pressing rate only shows the rate_us toast. Nothing is
                // started or stored, the dialog stays open and the row stays visible.
                assertEquals(context.getString(R.string.rate_us), ShadowToast.getTextOfLatestToast());
                assertNull(next);
                assertFalse(rated);
                assertTrue(dialog.getDialog().isShowing());
                assertEquals(View.VISIBLE, settings.findCachedView(R.id.rateUsLayID).getVisibility());
                continue;
            }
            assertEquals("star " + n, 0, ShadowToast.shownToastCount());
            if (n < 5) {
                assertEquals(Intent.ACTION_SENDTO, next.getAction());
                assertEquals("mailto:", next.getDataString());
                // The subject ends with a space and the rating, for example " 3" for three stars.
                assertTrue(next.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(" " + n));
            } else {
                assertEquals(Intent.ACTION_VIEW, next.getAction());
                assertEquals(STORE + context.getPackageName(), next.getDataString());
            }
            assertTrue(rated);
            assertEquals(View.GONE, settings.findCachedView(R.id.rateUsLayID).getVisibility());
            assertNull(settings.getSupportFragmentManager().findFragmentByTag("RateUsBottomSheet"));
        }
    }

    @Test
    public void draggingAcrossTheStarsSelectsTheStarUnderTheFinger() {
        RateUsFragment dialog = openRateUs(settings(new Intent(context, SettingsActivity.class)));
        ImageView first = star(dialog, 1);
        // All the events share one down time, so together they form a single gesture.
        long down = SystemClock.uptimeMillis();
        // Every event goes to the first star. Only the coordinates change, so the selection
        // follows the finger's position rather than the view that receives the event.
        first.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, first));
        assertStars(dialog, 1);
        first.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, star(dialog, 4)));
        assertStars(dialog, 4);
        // The dialog is not cancelable while the finger is down. It becomes cancelable again after
        // UP, and also after CANCEL below.
        assertFalse(dialog.isCancelable());
        // Lifting over star 3 after passing over star 4 leaves a rating of 3, so the position at
        // release decides the rating.
        first.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, star(dialog, 3)));
        shadowOf(Looper.getMainLooper()).idle();
        assertStars(dialog, 3);
        assertTrue(dialog.isCancelable());

        first.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, first));
        assertFalse(dialog.isCancelable());
        // CANCEL ends the gesture without a lift and restores cancelable just as UP does.
        first.dispatchTouchEvent(touch(down, MotionEvent.ACTION_CANCEL, first));
        assertTrue(dialog.isCancelable());
    }

    @Test
    public void previewRunsWithStoredLookOnlyWhileLightingIsOnAndTheOverlayOff() {
        // The colours are passed in the intent under ColorListExtra, and the preview is expected
        // to show exactly these.
        ArrayList<Integer> colors = new ArrayList<>(Arrays.asList(Color.RED, Color.GREEN, Color.BLUE));
        Intent intent = new Intent(context, SettingsActivity.class).putIntegerArrayListExtra("ColorListExtra", colors);
        // Each case is {lighting, overlay service on}. Only lighting on with the overlay off shows
        // the preview.
        boolean[][] cases = {{true, false}, {false, false}, {true, true}};
        for (boolean[] c : cases) {
            // Each field gets a distinct value, so a field read from the wrong key would show up
            // as a mismatch.
            AppPrefs.of(context).prefs.edit().clear().putBoolean("isLighting", c[0]).putBoolean("isOverlayServiceOn", c[1])
                    .putInt("rotSpeed", 7).putInt("bordWidht", 33).putInt("topSc", 21).putInt("botSc", 22)
                    .putString("selectedSc", "HOLE").putBoolean("holeCircleTypeSelected", true).putInt("holeHeight", 44)
                    .putInt("nchTopWidth", 55).putInt("wdWidht", 66).commit();
            BorderView preview = (BorderView) settings(intent).findCachedView(R.id.borderLayID);
            String label = "lighting " + c[0] + ", overlay " + c[1];
            if (c[0] && !c[1]) {
                assertEquals(label, View.VISIBLE, preview.getVisibility());
                assertTrue(label, preview.animating && preview.swStatus);
                assertEquals(7, preview.getAngleSpeed());
                assertEquals(33f, preview.getBorderWidth(), 0f);
                assertEquals(21f, preview.topRadius, 0f);
                assertEquals(22f, preview.getBotRadius(), 0f);
                assertEquals("HOLE", preview.selectedScreen);
                assertEquals(0f, preview.holeWidth, 0f);
                assertEquals(44f, preview.holeHeight, 0f);
                assertEquals(55f, preview.nchTopWidth, 0f);
                assertEquals(66f, preview.wdWidth, 0f);
                assertArrayEquals(new int[]{Color.RED, Color.GREEN, Color.BLUE}, preview.getColorArray());
            } else {
                assertEquals(label, View.GONE, preview.getVisibility());
                // A hidden preview has neither animating nor swStatus set.
                assertFalse(label, preview.animating || preview.swStatus);
            }
        }
    }

    @Test
    public void rowsOpenShareFeedbackAndPolicyAndTheToolbarCloses() {
        SettingsActivity settings = settings(new Intent(context, SettingsActivity.class));
        settings.findCachedView(R.id.settShareLayID).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(settings.getString(R.string.share_app_message)));
        // The shared text ends with the store address built from the package name.
        assertTrue(text.endsWith(STORE + context.getPackageName()));

        settings.findCachedView(R.id.feedbackLayID).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(settings.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        settings.findCachedView(R.id.pirvacyPolLayID).performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // Only the scheme of the policy address is checked.
        assertTrue(policy.getDataString().startsWith("https://"));

        assertFalse(settings.isFinishing());
        // Clicking the toolbar's navigation button finishes the activity.
        navigationButton((MaterialToolbar) settings.findCachedView(R.id.settTopAppBar)).performClick();
        assertTrue(settings.isFinishing());
    }

    private static SettingsActivity settings(Intent intent) {
        // setup runs the activity through create, start and resume, and the idle then lets posted
        // work finish.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private static RateUsFragment openRateUs(SettingsActivity settings) {
        settings.findCachedView(R.id.rateUsLayID).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tag must match the one the activity uses when it shows the sheet. A mismatch gives
        // null here and fails at getDialog.
        RateUsFragment dialog = (RateUsFragment) settings.getSupportFragmentManager().findFragmentByTag("RateUsBottomSheet");
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    private static ImageView star(RateUsFragment dialog, int n) {
        // n is 1-based, so 0 or anything above 5 throws ArrayIndexOutOfBoundsException.
        return dialog.requireView().findViewById(STARS[n - 1]);
    }

    /** Stars 1..n selected and the rest not, with the top image and heading of rating n. */
    private static void assertStars(RateUsFragment dialog, int n) {
        for (int i = 1; i <= 5; i++) {
            int expected = i <= n ? SELECT[i - 1] : UNSELECT[i - 1];
            assertEquals("rating " + n + ", star " + i, expected, drawableOf(star(dialog, i)));
        }
        // TOP is indexed by n - 1, so n must be between 1 and 5.
        assertEquals("rating " + n, TOP[n - 1], drawableOf(dialog.requireView().findViewById(R.id.topImgRateID)));
        // The heading changes only at five stars. Ratings 1 to 4 share rate_us.
        String heading = dialog.getString(n == 5 ? R.string.rate_on_Google_Play : R.string.rate_us);
        assertEquals("rating " + n, heading, ((TextView) dialog.requireView().findViewById(R.id.text1ID)).getText().toString());
    }

    private static int drawableOf(ImageView view) {
        // The shadow reports which resource the drawable was created from, so the assertions
        // compare resource ids instead of drawable objects.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** A touch whose raw point is the centre of target on screen. */
    private static MotionEvent touch(long down, int action, View target) {
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        // This guards that layout has run. For example, a 60x60 star placed at (100, 800) gives a
        // touch at (130, 830).
        assertTrue(target.getWidth() > 0);
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f, 0);
    }

    private static View navigationButton(MaterialToolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The navigation button is the ImageButton whose content description matches the
            // toolbar's navigation description, which skips other children.
            if (child instanceof ImageButton && toolbar.getNavigationContentDescription().equals(child.getContentDescription())) {
                return child;
            }
        }
        // Failing with an AssertionError gives a clear test failure instead of a null return.
        throw new AssertionError("no navigation button");
    }
}
