/*
 * Sizes the home screen's seek bars from the border view's current width, attaches their listeners
 * and fills every settings control from stored preferences, and it also handles the lighting
 * switch listener and one-step hole nudges. Every derived maximum and most first-visit seeds
 * divide the border view's width, so step 0 needs that view to be laid out; a width of 0 makes
 * each of those values 0. Within step 0 the order matters: maxima come first, then listeners, then
 * first-visit seeding, then the restore that reads the stored values back into the controls.
 * Preferences reached through AppPrefs.of and the activity's customColorAdapter field are the
 * shared state.
 */
package app.home;

import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;

import app.border.settings.BorderSpeedListener;
import app.border.settings.BorderWidthListener;
import app.border.settings.TopRadiusListener;
import app.border.settings.BotRadiusListener;
import app.border.settings.WdWidthSeekListener;
import app.border.settings.WdHeightSeekListener;
import app.border.settings.WdTopRadiusSeekListener;
import app.border.settings.WdBotRadiusSeekListener;
import app.border.settings.HoleWidthListener;
import app.border.settings.HoleHeightListener;
import app.border.settings.HoleSizeListener;
import app.border.settings.NchTopWidthListener;
import app.border.settings.NchBotWidthListener;
import app.border.settings.NchHeightListener;
import app.border.settings.NchTopRadiusListener;
import app.border.settings.NchBotRadiusListener;
import app.border.settings.CustomColorAdapter;

import helpers.ActivityActions;
import prefs.AppPrefs;
import prefs.PrefsHolder;
import app.palette.ColorPalette;
import app.palette.ScreenUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * Runnable whose step picks one of four actions on the home screen. Step 0 sizes, wires and
 * restores every settings control. Step 1 attaches the lighting switch listener. Step 2 moves
 * the hole 5 px down, and any other value moves it 5 px right. Each branch returns, so steps never
 * fall through.
 */
public final class HomeInitRunnable implements Runnable {

    /**
     * Picks the branch of run: 0 initialises all controls, 1 wires the lighting switch, 2 nudges
     * the hole down, and any other value nudges it right.
     */
    public final int step;
    /**
     * Screen whose cached views and preferences each branch reads and writes.
     */
    public final HomeActivity activity;

    @Override
    public final void run() {
        switch (step) {
            case 0: {
                HomeActivity activity = this.activity;
                // Throws if the activity is null, so a missing activity fails here before any view
                // lookup.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((SeekBar) activity.findCachedView(R.id.speedSeekID)).setMax(10);
                ((SeekBar) activity.findCachedView(R.id.widthSeekID)).setMax(((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 10);
                ((SeekBar) activity.findCachedView(R.id.topRadScSeekID)).setMax(((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 5);
                ((SeekBar) activity.findCachedView(R.id.botRadScSeekID)).setMax(((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 5);
                ((SeekBar) activity.findCachedView(R.id.speedSeekID)).setOnSeekBarChangeListener(new BorderSpeedListener(activity));
                ((SeekBar) activity.findCachedView(R.id.widthSeekID)).setOnSeekBarChangeListener(new BorderWidthListener(activity));
                ((SeekBar) activity.findCachedView(R.id.topRadScSeekID)).setOnSeekBarChangeListener(new TopRadiusListener(activity));
                ((SeekBar) activity.findCachedView(R.id.botRadScSeekID)).setOnSeekBarChangeListener(new BotRadiusListener(activity));
                ((SeekBar) activity.findCachedView(R.id.wdWidthSeekID)).setMax(((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 3);
                ((SeekBar) activity.findCachedView(R.id.wdHeightSeekID)).setMax(((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 3);
                ((SeekBar) activity.findCachedView(R.id.wdTopRadSeekID)).setMax(((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 6);
                ((SeekBar) activity.findCachedView(R.id.wdBotRadiusSeekID)).setMax(((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 6);
                ((SeekBar) activity.findCachedView(R.id.wdWidthSeekID)).setOnSeekBarChangeListener(new WdWidthSeekListener(activity));
                ((SeekBar) activity.findCachedView(R.id.wdHeightSeekID)).setOnSeekBarChangeListener(new WdHeightSeekListener(activity));
                ((SeekBar) activity.findCachedView(R.id.wdTopRadSeekID)).setOnSeekBarChangeListener(new WdTopRadiusSeekListener(activity));
                ((SeekBar) activity.findCachedView(R.id.wdBotRadiusSeekID)).setOnSeekBarChangeListener(new WdBotRadiusSeekListener(activity));
                // Hole width uses the border width less a quarter on each side. For a width of
                // 1080: width 270, remaining 810, h 405, so the hole width bar max is 540 and both
                // the hole height and hole size bar maxes are 405.
                int width = ((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 4;
                int remaining = ((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() - width;
                int h = remaining / 2;
                ((SeekBar) activity.findCachedView(R.id.holeWidthSeekID)).setMax(remaining - width);
                ((SeekBar) activity.findCachedView(R.id.holeHeightSeekID)).setMax(h);
                ((SeekBar) activity.findCachedView(R.id.holeSizeSeekID)).setMax(h);
                ((SeekBar) activity.findCachedView(R.id.holeWidthSeekID)).setOnSeekBarChangeListener(new HoleWidthListener(activity));
                ((SeekBar) activity.findCachedView(R.id.holeHeightSeekID)).setOnSeekBarChangeListener(new HoleHeightListener(activity));
                ((SeekBar) activity.findCachedView(R.id.holeSizeSeekID)).setOnSeekBarChangeListener(new HoleSizeListener(activity));
                ((SeekBar) activity.findCachedView(R.id.nchTopWidthSeekID)).setMax(((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 3);
                ((SeekBar) activity.findCachedView(R.id.nchBotWidthSeekID)).setMax(((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 6);
                ((SeekBar) activity.findCachedView(R.id.nchHeightSeekID)).setMax(((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 3);
                ((SeekBar) activity.findCachedView(R.id.nchTopRadiusSeekID)).setMax(((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 6);
                ((SeekBar) activity.findCachedView(R.id.nchBotRadiusSeekID)).setMax(((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 6);
                ((SeekBar) activity.findCachedView(R.id.nchTopWidthSeekID)).setOnSeekBarChangeListener(new NchTopWidthListener(activity));
                ((SeekBar) activity.findCachedView(R.id.nchBotWidthSeekID)).setOnSeekBarChangeListener(new NchBotWidthListener(activity));
                ((SeekBar) activity.findCachedView(R.id.nchHeightSeekID)).setOnSeekBarChangeListener(new NchHeightListener(activity));
                ((SeekBar) activity.findCachedView(R.id.nchTopRadiusSeekID)).setOnSeekBarChangeListener(new NchTopRadiusListener(activity));
                ((SeekBar) activity.findCachedView(R.id.nchBotRadiusSeekID)).setOnSeekBarChangeListener(new NchBotRadiusListener(activity));
                // First visit: seed the default border settings from the current view and screen size.
                if (!AppPrefs.of(activity).prefs.getBoolean("visitedLight", false)) {
                    // Lighting starts enabled on first visit, so the lighting switch restored
                    // below starts checked.
                    PrefsHolder lighting = AppPrefs.of(activity);
                    boolean enabled = true;
                    lighting.prefs.edit().putBoolean("isLighting", enabled).apply();
                    // Both overlay flags start off, so the overlay switch restored below shows
                    // unchecked on first visit even if the system permission is already granted.
                    AppPrefs.of(activity).setOverlayServiceOn(false);
                    AppPrefs.of(activity).setOverlayEnabled(false);
                    PrefsHolder rotSpeed = AppPrefs.of(activity);
                    // Seed speed of 3 sits inside the speed bar's fixed max of 10.
                    int rotSpeedSeed = 3;
                    rotSpeed.prefs.edit().putInt("rotSpeed", rotSpeedSeed).apply();
                    PrefsHolder clockwise = AppPrefs.of(activity);
                    enabled = true;
                    clockwise.prefs.edit().putBoolean("isClockwise", enabled).apply();
                    PrefsHolder bordWid = AppPrefs.of(activity);
                    // The key is spelled "bordWidht" and must match the key the width bar is
                    // restored from. For a view width of 1080 this seeds 54, inside the bar's max
                    // of 108.
                    int bordWidthSeed = (((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 20);
                    bordWid.prefs.edit().putInt("bordWidht", bordWidthSeed).apply();
                    PrefsHolder topRadWid = AppPrefs.of(activity);
                    // A width of 1080 seeds 154, inside the top radius bar's max of 216, which is
                    // width / 5.
                    int topRadSeed = (((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 7);
                    topRadWid.prefs.edit().putInt("topSc", topRadSeed).apply();
                    PrefsHolder botRadWid = AppPrefs.of(activity);
                    int botRadSeed = (((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 7);
                    botRadWid.prefs.edit().putInt("botSc", botRadSeed).apply();
                    PrefsHolder wdWidth = AppPrefs.of(activity);
                    // Seeds wdWidht at width / 3, the same value as the bar's max, so the
                    // waterdrop width bar starts full. The key keeps the "Widht" spelling that the
                    // restore reads.
                    int wdWidthSeed = (((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 3);
                    wdWidth.prefs.edit().putInt("wdWidht", wdWidthSeed).apply();
                    PrefsHolder wdHeight = AppPrefs.of(activity);
                    // A width of 1080 seeds 154, inside the waterdrop height max of 360.
                    int wdHeightSeed = (((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 7);
                    wdHeight.prefs.edit().putInt("wdHeight", wdHeightSeed).apply();
                    PrefsHolder wdTopRad = AppPrefs.of(activity);
                    // The waterdrop top radius starts at zero.
                    int wdTopRadSeed = (0);
                    wdTopRad.prefs.edit().putInt("wdTopRad", wdTopRadSeed).apply();
                    PrefsHolder wdBotRad = AppPrefs.of(activity);
                    // A width of 1080 seeds 90, half of the waterdrop bottom radius max of 180.
                    int wdBotRadSeed = (((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 12);
                    wdBotRad.prefs.edit().putInt("wdBotRad", wdBotRadSeed).apply();
                    PrefsHolder holeWidth = AppPrefs.of(activity);
                    // Hole seeds come from the screen size rather than the border view. They
                    // can therefore exceed the hole bars' max, and setProgress then clamps them.
                    int width2 = ScreenSizeHolder.screenSize.getFirst();
                    // For a screen width of 1080 the hole width seed is 270.
                    int holeWidthSeed = (width2 / 4);
                    holeWidth.prefs.edit().putInt("holeWidth", holeWidthSeed).apply();
                    PrefsHolder holeHeight = AppPrefs.of(activity);
                    int width3 = ScreenSizeHolder.screenSize.getFirst();
                    // The hole height seed also divides the screen width, not its height. A width
                    // of 1080 gives 135.
                    int holeHeightSeed = (width3 / 8);
                    holeHeight.prefs.edit().putInt("holeHeight", holeHeightSeed).apply();
                    PrefsHolder holeCircleType = AppPrefs.of(activity);
                    enabled = true;
                    // The circle hole type starts selected, so the restore below shows the circle
                    // controls and hides the capsule ones.
                    holeCircleType.prefs.edit().putBoolean("holeCircleTypeSelected", enabled).apply();
                    PrefsHolder holeCenterX = AppPrefs.of(activity);
                    int width4 = ScreenSizeHolder.screenSize.getFirst();
                    // The integer division runs before the value is widened to float, so an odd
                    // width such as 1081 gives 540.0 and not 540.5.
                    float holeCenterXSeed = (width4 / 2);
                    holeCenterX.prefs.edit().putFloat("holeCenterX", holeCenterXSeed).apply();
                    PrefsHolder holeCenterY = AppPrefs.of(activity);
                    int height5 = ScreenSizeHolder.screenSize.getSecond();
                    // The vertical centre is an eighth of the screen height. A height of 2400
                    // stores 300.0.
                    int holeCenterYSeed = (height5 / 8);
                    holeCenterY.prefs.edit().putFloat("holeCenterY", (float) holeCenterYSeed).apply();
                    PrefsHolder nchTopWidth = AppPrefs.of(activity);
                    // A width of 1080 seeds 216 for the notch top width, inside its max of 360.
                    int nchTopWidthSeed = (((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 5);
                    nchTopWidth.prefs.edit().putInt("nchTopWidth", nchTopWidthSeed).apply();
                    PrefsHolder nchBotWidth = AppPrefs.of(activity);
                    // A width of 1080 seeds 77, inside the notch bottom width max of 180.
                    int nchBotWidthSeed = (((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 14);
                    nchBotWidth.prefs.edit().putInt("nchBotWidth", nchBotWidthSeed).apply();
                    PrefsHolder nchHeight = AppPrefs.of(activity);
                    // A width of 1080 seeds 154, inside the notch height max of 360.
                    int nchHeightSeed = (((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 7);
                    nchHeight.prefs.edit().putInt("nchHeight", nchHeightSeed).apply();
                    PrefsHolder nchTopRad = AppPrefs.of(activity);
                    // The notch top radius starts at zero.
                    int nchTopRadSeed = (0);
                    nchTopRad.prefs.edit().putInt("nchTopRad", nchTopRadSeed).apply();
                    PrefsHolder nchBotRad = AppPrefs.of(activity);
                    // A width of 1080 seeds 90, half of the notch bottom radius max of 180.
                    int nchBotRadSeed = (((BorderView) activity.findCachedView(R.id.borderLayID)).getWidth() / 12);
                    nchBotRad.prefs.edit().putInt("nchBotRad", nchBotRadSeed).apply();
                    // These resource ids are the values that the RadioGroup.check calls near the
                    // end of step 0 read back, so they pick the initial colour count group and its
                    // sub group.
                    AppPrefs.of(activity).prefs.edit().putInt("selectedExColorGp", R.id.exColor4ID).apply();
                    AppPrefs.of(activity).prefs.edit().putInt("selectedExColorSubGp", R.id.exColor4RdGp1ID).apply();
                    AppPrefs.of(activity).setCheckedColorId(R.id.color41RdBtnID);
                    // Because this is false, the custom-colour block below is skipped on first
                    // visit and the preset colours apply.
                    AppPrefs.of(activity).prefs.edit().putBoolean("isCustomColorSelected", false).apply();
                    PrefsHolder ccList = AppPrefs.of(activity);
                    // Stored as one string joined with ",". The readers at the end of step 0
                    // split it on "," and parse each piece as an int, so the join format must
                    // match.
                    String listToStr = CollectionsKt.joinToString(CollectionsKt.listOf(new Integer[]{ColorPalette.paletteColor1, ColorPalette.paletteColor2, ColorPalette.paletteColor3}), ",", "", "", -1, "...", null);
                    // The default custom list holds three palette colours.
                    ccList.prefs.edit().putString("ccColorsList", listToStr).apply();
                    // The visited flag is written after every seed, so later launches skip this
                    // block and keep the user's edited values.
                    AppPrefs.of(activity).prefs.edit().putBoolean("visitedLight", true).apply();
                }
                ((SwitchCompat) activity.findCachedView(R.id.dordaVoSwID)).setChecked(AppPrefs.of(activity).isLightingEnabled());
                // The overlay switch is checked only if the system overlay permission is granted
                // and the stored flag is on. A revoked permission therefore shows off even when
                // the flag is still true.
                if (Settings.canDrawOverlays(activity) && AppPrefs.of(activity).isOverlayEnabled()) {
                    ((SwitchCompat) activity.findCachedView(R.id.overlayPemiSwID)).setChecked(true);
                } else {
                    ((SwitchCompat) activity.findCachedView(R.id.overlayPemiSwID)).setChecked(false);
                }
                // A missing key reads as false, so the anticlockwise button is checked when no
                // direction was stored.
                if (AppPrefs.of(activity).prefs.getBoolean("isClockwise", false)) {
                    ((AppCompatRadioButton) activity.findCachedView(R.id.clockWiseID)).setChecked(true);
                } else {
                    ((AppCompatRadioButton) activity.findCachedView(R.id.antiClockWiseID)).setChecked(true);
                }
                ((SeekBar) activity.findCachedView(R.id.speedSeekID)).setProgress(AppPrefs.of(activity).prefs.getInt("rotSpeed", 2));
                ((SeekBar) activity.findCachedView(R.id.widthSeekID)).setProgress(AppPrefs.of(activity).prefs.getInt("bordWidht", 20));
                ((SeekBar) activity.findCachedView(R.id.topRadScSeekID)).setProgress(AppPrefs.of(activity).prefs.getInt("topSc", 10));
                ((SeekBar) activity.findCachedView(R.id.botRadScSeekID)).setProgress(AppPrefs.of(activity).prefs.getInt("botSc", 10));
                ((SeekBar) activity.findCachedView(R.id.wdWidthSeekID)).setProgress(AppPrefs.of(activity).prefs.getInt("wdWidht", 100));
                ((SeekBar) activity.findCachedView(R.id.wdHeightSeekID)).setProgress(AppPrefs.of(activity).prefs.getInt("wdHeight", 100));
                ((SeekBar) activity.findCachedView(R.id.wdTopRadSeekID)).setProgress(AppPrefs.of(activity).prefs.getInt("wdTopRad", 0));
                ((SeekBar) activity.findCachedView(R.id.wdBotRadiusSeekID)).setProgress(AppPrefs.of(activity).prefs.getInt("wdBotRad", 0));
                ((SeekBar) activity.findCachedView(R.id.holeWidthSeekID)).setProgress(AppPrefs.of(activity).prefs.getInt("holeWidth", 100));
                ((SeekBar) activity.findCachedView(R.id.holeHeightSeekID)).setProgress(AppPrefs.of(activity).prefs.getInt("holeHeight", 100));
                ((SeekBar) activity.findCachedView(R.id.holeSizeSeekID)).setProgress(AppPrefs.of(activity).prefs.getInt("holeHeight", 100));
                // The hole size bar above is restored from the holeHeight key as well. Exactly one
                // of the circle or capsule control panels is left visible, chosen by the stored
                // hole type.
                if (AppPrefs.of(activity).prefs.getBoolean("holeCircleTypeSelected", false)) {
                    ((AppCompatRadioButton) activity.findCachedView(R.id.circleTypeRdBtnID)).setChecked(true);
                    ((LinearLayout) activity.findCachedView(R.id.circleControlLLID)).setVisibility(View.VISIBLE);
                    ((LinearLayout) activity.findCachedView(R.id.capsuleControlLLID)).setVisibility(View.GONE);
                } else {
                    ((AppCompatRadioButton) activity.findCachedView(R.id.capsuleTypeRdBtnID)).setChecked(true);
                    ((LinearLayout) activity.findCachedView(R.id.circleControlLLID)).setVisibility(View.GONE);
                    ((LinearLayout) activity.findCachedView(R.id.capsuleControlLLID)).setVisibility(View.VISIBLE);
                }
                ((BorderView) activity.findCachedView(R.id.borderLayID)).setHoleCenterX(AppPrefs.of(activity).prefs.getFloat("holeCenterX", 0.0f));
                ((BorderView) activity.findCachedView(R.id.borderLayID)).setHoleCenterY(AppPrefs.of(activity).prefs.getFloat("holeCenterY", 0.0f));
                ((SeekBar) activity.findCachedView(R.id.nchTopWidthSeekID)).setProgress(AppPrefs.of(activity).prefs.getInt("nchTopWidth", 100));
                ((SeekBar) activity.findCachedView(R.id.nchBotWidthSeekID)).setProgress(AppPrefs.of(activity).prefs.getInt("nchBotWidth", 50));
                ((SeekBar) activity.findCachedView(R.id.nchHeightSeekID)).setProgress(AppPrefs.of(activity).prefs.getInt("nchHeight", 100));
                ((SeekBar) activity.findCachedView(R.id.nchTopRadiusSeekID)).setProgress(AppPrefs.of(activity).prefs.getInt("nchTopRad", 0));
                ((SeekBar) activity.findCachedView(R.id.nchBotRadiusSeekID)).setProgress(AppPrefs.of(activity).prefs.getInt("nchBotRad", 0));
                // A missing key falls back to "FULL". A stored value other than the four names
                // below checks no screen button.
                String selectedSc = AppPrefs.of(activity).prefs.getString("selectedSc", "FULL");
                // The guard is needed because a switch on a null String throws
                // NullPointerException.
                if (selectedSc != null) {
                    switch (selectedSc) {
                        case "FULL":
                            ((AppCompatRadioButton) activity.findCachedView(R.id.fullScRdBtnID)).setChecked(true);
                            break;
                        case "NOTCH":
                            ((AppCompatRadioButton) activity.findCachedView(R.id.notchScRdBtnID)).setChecked(true);
                            break;
                        case "WATERDROP":
                            ((AppCompatRadioButton) activity.findCachedView(R.id.wdScRdBtnID)).setChecked(true);
                            break;
                        case "HOLE":
                            ((AppCompatRadioButton) activity.findCachedView(R.id.holeScRdBtnID)).setChecked(true);
                            break;
                    }
                }
                ((RadioGroup) activity.findCachedView(R.id.exColorsCountRdGpID)).check(AppPrefs.of(activity).prefs.getInt("selectedExColorGp", -1));
                ((RadioGroup) activity.findViewById(AppPrefs.of(activity).getCheckedGroupId())).check(AppPrefs.of(activity).prefs.getInt("selectedExColor", -1));
                // The custom colours are rebuilt from a comma-separated string of ints: "1,2,3"
                // becomes [1, 2, 3]. A piece that is empty or not an integer makes parseInt throw
                // NumberFormatException, which ends the rest of step 0.
                if (AppPrefs.of(activity).isCustomColorSelected()) {
                    BorderView borderView2 = (BorderView) activity.findCachedView(R.id.borderLayID);
                    String customColorsCsv = AppPrefs.of(activity).getCustomColorsCsv();
                    // Throws if the custom flag is set but no colour string is stored.
                    Intrinsics.checkNotNull(customColorsCsv);
                    Iterable<String> parts = StringsKt.split(customColorsCsv, new String[]{","}, false, 0);
                    // The initial capacity is the piece count when the split result is a
                    // collection, otherwise 10.
                    ArrayList<Integer> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                    for (String str : parts) {
                        arrayList.add(Integer.parseInt(str));
                    }
                    borderView2.setColorArray(ScreenUtils.toColorArray(new ArrayList<>(arrayList)));
                    ((ImageView) activity.findCachedView(R.id.cbCustomizeColorID)).setSelected(AppPrefs.of(activity).isCustomColorSelected());
                }
                // The adapter is stored on the activity so the block below, and any other code
                // holding the activity, works on this same instance.
                activity.customColorAdapter = new CustomColorAdapter(activity);
                ((RecyclerView) activity.findCachedView(R.id.customColorRVID)).setLayoutManager(new GridLayoutManager(activity, 1));
                ((RecyclerView) activity.findCachedView(R.id.customColorRVID)).setAdapter(activity.customColorAdapter);
                // The same split and parse as above fills the adapter, whether or not custom
                // colours are currently selected.
                if (AppPrefs.of(activity).getCustomColorsCsv() != null) {
                    String ccColors = AppPrefs.of(activity).getCustomColorsCsv();
                    Intrinsics.checkNotNull(ccColors);
                    Iterable<String> ccParts = StringsKt.split(ccColors, new String[]{","}, false, 0);
                    ArrayList<Integer> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ccParts, 10));
                    for (String str2 : ccParts) {
                        arrayList3.add(Integer.parseInt(str2));
                    }
                    CustomColorAdapter customColorAdapter = activity.customColorAdapter;
                    if (customColorAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ccAdapter");
                        throw null;
                    }
                    // The adapter's list is replaced by a new copy, and notifyDataSetChanged then
                    // rebinds every row.
                    customColorAdapter.colors = new ArrayList<>(arrayList3);
                    customColorAdapter.notifyDataSetChanged();
                }
                return;
            }
            // Step 0 calls setChecked on this switch. If this step runs before step 0, that
            // restore would reach the listener set here whenever the checked state changes.
            case 1: {
                HomeActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((SwitchCompat) activity.findCachedView(R.id.dordaVoSwID)).setOnCheckedChangeListener(new BorderSwitchListener(activity));
                return;
            }
            // This branch moves the hole down by 5 px, and the default branch moves it right by 5 px.
            // Any step other than 0, 1 or 2 therefore moves it right.
            case 2: {
                HomeActivity activity = this.activity;
                // Moves the hole 0 px on x and 5 px on y.
                ActivityActions.moveHole(activity, 0.0f, 5.0f);
                return;
            }
            default: {
                HomeActivity activity = this.activity;
                // Moves the hole 5 px on x and 0 px on y.
                ActivityActions.moveHole(activity, 5.0f, 0.0f);
                return;
            }
        }
    }

    /**
     * Stores the target activity and the branch selector. Neither is checked until run.
     */
    public HomeInitRunnable(final HomeActivity activity, final int step) {
        this.step = step;
        this.activity = activity;
    }
}
