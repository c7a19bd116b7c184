/*
 * Keeps one process-wide (width, height) pair. ActivityActions.moveHole reads it, first as the x
 * limit and second as the base of the y limit.
 */
package app.home;

import kotlin.Pair;

/**
 * Holds a pair of values that starts as (0, 0) and is replaced in
 * HomeActivity#onCreate.
 */
public final class ScreenSizeHolder {
    /**
     * Static and mutable; any read before HomeActivity.onCreate sees (0, 0).
     */
    public static Pair<Integer, Integer> screenSize;

    static {
        // A single boxed 0 serves as both halves.
        Integer zero = 0;
        screenSize = new Pair<>(zero, zero);
    }
}
