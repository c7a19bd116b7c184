/*
 * Walks the launch flow under Robolectric's paused main looper. SplashActivity is set up, then the
 * clock is moved to just under and then just past 3 s, which pins the moment it starts
 * HomeActivity and finishes. HomeActivity is then built from that same intent. The home checks
 * read first-visit state: the saved visited flag, switch and seek bar positions, and a border
 * width derived from the border view's measured width. print and printTree write an indented view
 * tree to standard output for a person reading the run.
 */
package dordavo.borderlight.edgeround.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.SplashActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import prefs.AppPrefs;

/**
 * The app's start as a person sees it: the splash screen, then after 3 s the home screen with
 * its controls set from the first-visit defaults. Run alone, it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashLeadsToHomeWithFirstVisitDefaults() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        print("Splash screen", splash.get().getWindow().getDecorView());
        // At 2900 ms nothing has started yet. The next 200 ms bring the total to 3100 ms, past the
        // 3 s mark, so by then the start must have happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Built from the captured intent so that HomeActivity receives whatever the splash put
        // into it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Idling lets posted layout work finish. Before layout the border view's width would still
        // be 0.
        shadowOf(Looper.getMainLooper()).idle();
        print("Home screen", home.getWindow().getDecorView());

        BorderView borderView = (BorderView) home.findCachedView(R.id.borderLayID);
        int width = borderView.getWidth();
        // The width must be positive, or width / 20 would be 0 and the two checks below would pass
        // on nothing. For example, a width of 1080 gives 54.
        assertTrue(width > 0);
        assertTrue(AppPrefs.of(home).prefs.getBoolean("visitedLight", false));
        assertTrue(((SwitchCompat) home.findCachedView(R.id.dordaVoSwID)).isChecked());
        assertFalse(((SwitchCompat) home.findCachedView(R.id.overlayPemiSwID)).isChecked());
        assertEquals(3, ((SeekBar) home.findCachedView(R.id.speedSeekID)).getProgress());
        assertEquals(width / 20, ((SeekBar) home.findCachedView(R.id.widthSeekID)).getProgress());
        // The border width is truncated to int so it can be compared with the seek bar's progress.
        assertEquals(width / 20, (int) borderView.getBorderWidth());
        assertTrue(borderView.getRotDirection());
        assertEquals(View.VISIBLE, home.findCachedView(R.id.exColors4LayID).getVisibility());
        assertEquals(4, borderView.getColorArray().length);
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTree(root, "  ");
    }

    private static void printTree(View view, String indent) {
        // Views that are invisible or gone are skipped together with their whole subtree, so the
        // output lists only what is shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id (NO_ID is -1) have no resource entry name, so they are printed
        // without "#".
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Checked state is tested first. Any other SeekBar shows its progress over its max inside
        // brackets.
        String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [on]" : " [off]")
                : view instanceof SeekBar ? " [" + ((SeekBar) view).getProgress() + "/" + ((SeekBar) view).getMax() + "]" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text + state);
        if (view instanceof ViewGroup) {
            // Each level of children is indented two more spaces.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTree(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
