/*
 * Static helpers that keep no state. holderFor turns a view into its settings holder, and putInt
 * writes one key with apply(). The string helpers only concatenate, and applyStar sets one
 * drawable and looks up the next view.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import app.palette.RateUsFragment;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPrefs;
import prefs.PrefsHolder;

/**
 * Small helpers shared by the views, screens and the HTTP request: preference access, string
 * building and the rating dialog's star update.
 */
public final class PrefsWriter {
    /**
     * The settings of the view's context; name is reported if the context is null.
     */
    public static PrefsHolder holderFor(View view, String name) {
        Context context = view.getContext();
        // Throws a NullPointerException whose message includes name when the context is null,
        // before any preference is touched.
        Intrinsics.checkNotNullExpressionValue(context, name);
        return AppPrefs.of(context);
    }

    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Gives star its drawable and returns the fragment's view with nextId, the next star.
     */
    public static View applyStar(ImageView star, String name, RateUsFragment fragment, ImageView target, int drawableRes, int nextId) {
        Intrinsics.checkNotNullExpressionValue(star, name);
        // star is only null-checked; the drawable is set on target, and the returned view lets a
        // caller go on to the next star.
        fragment.setStarDrawable(target, drawableRes);
        return fragment.findCachedView(nextId);
    }
}
