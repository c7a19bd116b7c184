/*
 * Wraps one private preferences file, "edge_lighting", and gives typed access to the keys that
 * several screens share. Each setter writes through apply(), so the new value can be read at once
 * and reaches disk in the background. Each getter falls back to false, -1 or null when its key was
 * never stored.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, with getters and setters for the flags that several screens share.
 * Other keys are read and written on {@link #prefs} directly.
 */
public final class PrefsHolder {
    public final SharedPreferences prefs;

    public PrefsHolder(Context context) {
        // MODE_PRIVATE keeps the file to this app, and every getter and setter here goes through
        // this one instance.
        this.prefs = context.getSharedPreferences("edge_lighting", Context.MODE_PRIVATE);
    }

    public final boolean isLightingEnabled() {
        return prefs.getBoolean("isLighting", false);
    }

    public final void setLightingEnabled(boolean enabled) {
        prefs.edit().putBoolean("isLighting", enabled).apply();
    }

    /**
     * State of the home screen's overlay switch.
     */
    public final boolean isOverlayEnabled() {
        return prefs.getBoolean("isOverlayEnabled", false);
    }

    public final void setOverlayEnabled(boolean enabled) {
        prefs.edit().putBoolean("isOverlayEnabled", enabled).apply();
    }

    public final void setOverlayServiceOn(boolean on) {
        prefs.edit().putBoolean("isOverlayServiceOn", on).apply();
    }

    /**
     * Id of the preset radio group that holds the checked preset colour.
     */
    public final int getCheckedGroupId() {
        // Returns -1 when no group was stored, which is the same value RadioGroup reports when
        // none of its buttons is checked. This key is separate from the one setCheckedColorId
        // writes, which holds the checked button's own id.
        return prefs.getInt("selectedExColorSubGp", -1);
    }

    public final void setCheckedColorId(int id) {
        prefs.edit().putInt("selectedExColor", id).apply();
    }

    public final boolean isCustomColorSelected() {
        return prefs.getBoolean("isCustomColorSelected", false);
    }

    /**
     * The custom colours as comma-separated ints, or null before any are stored.
     */
    public final String getCustomColorsCsv() {
        return prefs.getString("ccColorsList", null);
    }
}
