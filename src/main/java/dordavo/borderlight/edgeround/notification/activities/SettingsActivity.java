/*
 * Builds the settings screen. It pads the root layout clear of the status and navigation bars and
 * wires the toolbar and the share, rate, feedback and privacy rows to click listeners. When
 * lighting is enabled in AppPrefs, it configures a BorderView preview from stored preferences and
 * any colors passed in the ColorListExtra intent extra. findCachedView memoizes view lookups in
 * viewCache, but the preview block calls findViewById directly. onCreate ends by setting the rate
 * row's visibility from the ratingCheck flag.
 */
package dordavo.borderlight.edgeround.notification.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.SettingsOptionClickListener;
import app.home.ShareFeedbackClickListener;
import app.palette.ScreenUtils;

import com.google.android.material.appbar.MaterialToolbar;

import logging.Logger;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

import kotlin.collections.CollectionsKt;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SettingsActivity extends AppCompatActivity
{
    /**
     * Base for the preference fallbacks below; because it is 0, DEFAULT_VALUE+20 is simply 20 and
     * (float) DEFAULT_VALUE is 0f.
     */
    public static final int DEFAULT_VALUE = 0;
    public SettingsActivity() {
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Maps view ids to the View found for them; filled and read by findCachedView.
     */
    public LinkedHashMap viewCache;

    /**
     * Returns the cached View for id, or calls findViewById once and caches a non-null result. A
     * missing id yields null and is not cached, so each later call searches again.
     */
    public final View findCachedView(int id) {
        LinkedHashMap map = this.viewCache;
        View view = (View) map.get(id);
        if (view == null) {
            View found = this.findViewById(id);
            if (found != null) {
                view = found;
                map.put(id, found);
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any lookup, otherwise findViewById returns null and the method calls on
        // the results throw NullPointerException.
        setContentView(R.layout.activity_settings);
        ((ConstraintLayout)findCachedView(R.id.subMainLayID)).setPadding(0, ScreenUtils.getStatusBarHeight(this),0,
                ScreenUtils.getNavigationBarHeight(this));


        // Colors are applied only while lighting is enabled; a missing intent, a missing extra or
        // an empty list leaves the BorderView's colors as they were.
        if (AppPrefs.of(this).isLightingEnabled()) {
            ArrayList<Integer> colorExtra = getIntent()!=null ? getIntent().getIntegerArrayListExtra("ColorListExtra") : null;
            if (colorExtra != null && !colorExtra.isEmpty()) {
                // Unboxes the Integer list, e.g. three boxed colors become an int[] of length 3.
                int[] colorList = CollectionsKt.toIntArray(colorExtra);
                Logger.forest.logTagged("sdfdsfd---->>>2>>" + colorList.length);
                ((BorderView)this.findCachedView(R.id.borderLayID)).setColorArray(colorList);
            }
        }

        ((MaterialToolbar)findCachedView(R.id.settTopAppBar)).setNavigationOnClickListener(new SettingsOptionClickListener(this, 0));
        // Rows sharing a listener class differ only in the integer passed:
        // SettingsOptionClickListener gets 0 for toolbar navigation, 1 for rate and 2 for privacy;
        // ShareFeedbackClickListener gets 0 for share and 1 for feedback.
        findCachedView(R.id.settShareLayID).setOnClickListener(new ShareFeedbackClickListener(this, 0));
        findCachedView(R.id.rateUsLayID).setOnClickListener(new SettingsOptionClickListener(this, 1));
        findCachedView(R.id.feedbackLayID).setOnClickListener(new ShareFeedbackClickListener(this, 1));
        findCachedView(R.id.pirvacyPolLayID).setOnClickListener(new SettingsOptionClickListener(this, 2));



        // The preview is configured only when lighting is on and isOverlayServiceOn is false;
        // otherwise the else branch hides it and stops its animation. Each setter reads a
        // preference with a fallback, e.g. rotSpeed falls back to 2 and bordWidht to 20. When
        // holeCircleTypeSelected is true, the hole width is forced to 0f whatever holeWidth holds.
        if (AppPrefs.of(this).isLightingEnabled() && !AppPrefs.of(this).prefs.getBoolean("isOverlayServiceOn", false)) {
            ((BorderView)this.findViewById(R.id.borderLayID)).setSwOn(AppPrefs.of(this).isLightingEnabled());
            ((BorderView)this.findViewById(R.id.borderLayID)).setAnimating(true);
            ((BorderView)this.findViewById(R.id.borderLayID)).setClockWise(AppPrefs.of(this).prefs.getBoolean("isClockwise", false));
            ((BorderView)this.findViewById(R.id.borderLayID)).setAngleSpeed(AppPrefs.of(this).prefs.getInt("rotSpeed", DEFAULT_VALUE+2));
            ((BorderView)this.findViewById(R.id.borderLayID)).setBorderWidth(AppPrefs.of(this).prefs.getInt("bordWidht", (DEFAULT_VALUE+20)));
            ((BorderView)this.findViewById(R.id.borderLayID)).setTopRadius(AppPrefs.of(this).prefs.getInt("topSc", (DEFAULT_VALUE+10)));
            ((BorderView)this.findViewById(R.id.borderLayID)).setBotRadius(AppPrefs.of(this).prefs.getInt("botSc", (DEFAULT_VALUE+10)));
            ((BorderView)this.findViewById(R.id.borderLayID)).setWdWidth(AppPrefs.of(this).prefs.getInt("wdWidht", (DEFAULT_VALUE + 100)));
            ((BorderView)this.findViewById(R.id.borderLayID)).setWdHeight(AppPrefs.of(this).prefs.getInt("wdHeight", (DEFAULT_VALUE +100)));
            ((BorderView)this.findViewById(R.id.borderLayID)).setWdTopR(AppPrefs.of(this).prefs.getInt("wdTopRad", 0));
            ((BorderView)this.findViewById(R.id.borderLayID)).setWdBotR(AppPrefs.of(this).prefs.getInt("wdBotRad", 0));

            ((BorderView)this.findViewById(R.id.borderLayID)).setHoleDiameter(AppPrefs.of(this).prefs.getInt("holeHeight", (DEFAULT_VALUE+100)));
            ((BorderView)this.findViewById(R.id.borderLayID)).setHoleWidth(
                    AppPrefs.of(this).prefs.getBoolean("holeCircleTypeSelected", false) ?
                            (float) DEFAULT_VALUE :
                            AppPrefs.of(this).prefs.getInt("holeWidth", (DEFAULT_VALUE+100))
            );
            ((BorderView)this.findViewById(R.id.borderLayID)).setHoleCenterX(AppPrefs.of(this).prefs.getFloat("holeCenterX", (float) DEFAULT_VALUE));
            // Borderview hole position from vertical
            ((BorderView)this.findViewById(R.id.borderLayID)).setHoleCenterY(AppPrefs.of(this).prefs.getFloat("holeCenterY", (float)DEFAULT_VALUE));

            // notch
            ((BorderView)this.findViewById(R.id.borderLayID)).setNchTopWidth(AppPrefs.of(this).prefs.getInt("nchTopWidth", (DEFAULT_VALUE+100)));
            ((BorderView)this.findViewById(R.id.borderLayID)).setNchBotWidth(AppPrefs.of(this).prefs.getInt("nchBotWidth", (DEFAULT_VALUE+50)));
            ((BorderView)this.findViewById(R.id.borderLayID)).setNchHeight(AppPrefs.of(this).prefs.getInt("nchHeight", (DEFAULT_VALUE+100)));
            ((BorderView)this.findViewById(R.id.borderLayID)).setNchTopR(AppPrefs.of(this).prefs.getInt("nchTopRad", DEFAULT_VALUE));
            ((BorderView)this.findViewById(R.id.borderLayID)).setNchBotR(AppPrefs.of(this).prefs.getInt("nchBotRad", DEFAULT_VALUE));

            // screen selection
            Logger.forest.logTagged("config.selectedSc->1>" + AppPrefs.of(this).prefs.getString("selectedSc", "FULL"));
            String selectedScreen = AppPrefs.of(this).prefs.getString
                    ("selectedSc", "FULL");
            if (selectedScreen != null) {
                // Only the four known names reach setSelectedScreen. Any other stored string
                // matches no case, so the BorderView keeps its current screen type.
                switch (selectedScreen) {
                    case "FULL":
                        ((BorderView)this.findViewById(R.id.borderLayID)).setSelectedScreen("FULL");
                        break;
                    case "HOLE":
                        ((BorderView)this.findViewById(R.id.borderLayID)).setSelectedScreen("HOLE");
                        break;
                    case "NOTCH":
                        ((BorderView)this.findViewById(R.id.borderLayID)).setSelectedScreen("NOTCH");
                        break;
                    case "WATERDROP":
                        ((BorderView)this.findViewById(R.id.borderLayID)).setSelectedScreen("WATERDROP");
                        break;
                }
            }

            ((BorderView)this.findViewById(R.id.borderLayID)).setInitialized(false);
            ((BorderView)this.findViewById(R.id.borderLayID)).setVisibility(View.VISIBLE);
            ((BorderView)this.findViewById(R.id.borderLayID)).invalidate();

        } else {
            ((BorderView)this.findViewById(R.id.borderLayID)).setVisibility(View.GONE);
            ((BorderView)this.findViewById(R.id.borderLayID)).setSwOn(false);
            ((BorderView)this.findViewById(R.id.borderLayID)).setAnimating(false);
        }
        updateRateVisibility();
    }


    /**
     * Reads ratingCheck on every call: true hides the rate-us row and false shows it. Calling it
     * again after the flag changes brings the row up to date.
     */
    public final void updateRateVisibility() {
        if (AppPrefs.of(this).prefs.getBoolean("ratingCheck", false)) {
            this.findCachedView(R.id.rateUsLayID).setVisibility(View.GONE);
        } else {
            this.findCachedView(R.id.rateUsLayID).setVisibility(View.VISIBLE);
        }
    }



}
