/*
 * Static helpers that read from the passed context and keep no state. The bar heights come from
 * the platform's own dimension resources and the screen size from the current display metrics.
 * Colour lists become int arrays for the views that take arrays.
 */
package app.palette;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.core.view.WindowCompat;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Screen measures and colour-list conversion shared by the screens, views and services.
 */
public final class ScreenUtils {

    public static int getStatusBarHeight(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    /**
     * A system dimension in pixels, or 0 where the system has none.
     */
    private static int systemDimension(Context context, String name) {
        // getIdentifier returns 0 for an unknown name; the test keeps getDimensionPixelSize from
        // throwing Resources.NotFoundException for it.
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The screen's width and height in pixels.
     */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        // The metrics follow the current orientation, so width and height swap when the screen
        // rotates.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }

    public static int[] toColorArray(ArrayList<Integer> colors) {
        // Unboxes each element in list order; a null element throws NullPointerException.
        return CollectionsKt.toIntArray(colors);
    }

    /**
     * Lets the activity's window draw behind the status and navigation bars.
     */
    public static void applyEdgeToEdge(Activity activity) {
        // With false the window no longer insets its content for the bars, so layouts must pad
        // themselves, for example by the heights above.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
