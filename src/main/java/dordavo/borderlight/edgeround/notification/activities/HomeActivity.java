/*
 * Hosts the edge-lighting preview, wires its controls, and hands the lighting to a background
 * service whenever the screen leaves the foreground. onCreate sizes the layout around the system
 * bars, stores the screen size in a shared holder, and attaches listeners that receive this
 * activity and reach views through findCachedView. onPause starts BorderViewService with the
 * preview's current colours only when both preferences are on and the needed permissions are
 * granted. onResume stops it again if the stored service flag is set, so the preview and the
 * service do not run together. Permission results return through onActivityResult and the launcher
 * registered in the constructor.
 */
package dordavo.borderlight.edgeround.notification.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.border.settings.CustomColorAdapter;
import app.border.settings.HoleButtonTouchListener;
import app.border.settings.HoleDragTouchListener;
import app.border.settings.ScrollLockTouchListener;

import buttons.ButtonClickListener;

import callbacks.ActivityResultHandler;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderViewService;

import app.home.ScreenSizeHolder;
import app.home.HomeInitRunnable;
import app.home.HomeRadioListener;
import app.home.NoOpClickListener;
import app.home.RotationRadioListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import logging.Logger;

import app.palette.ScreenUtils;

import prefs.AppPrefs;

import switches.SwitchCheckedListener;

import app.settings.ui.ClickActionListener;

import util.PrefsWriter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Home screen hosting the edge-lighting preview and its settings (rotation, hole, colors,
 * overlay permission). While paused, the border service is started if the overlay is enabled
 * and permitted; on resume it is stopped again.
 */
public final class HomeActivity extends AppCompatActivity {

    public int checkedScreenId;

    public float holeCenterX;

    public float holeCenterY;

    /**
     * Both bar heights are measured in onCreate and stay zero until then.
     */
    public int statusBarHeight;

    public int navigationBarHeight;

    public CustomColorAdapter customColorAdapter;

    public LinkedHashMap viewCache;

    /**
     * -1 is the value until onCreate loads the stored selection, and stays so when none was
     * stored.
     */
    public int selectedExColor = -1;

    /**
     * Request code whose result makes onActivityResult re-read the overlay permission.
     */
    public int overlayRequestCode = 561;

    /**
     * Registered in the constructor, before the activity is created, because the Activity Result
     * API requires registration before the STARTED state.
     */
    public final ActivityResultLauncher<String> permissionLauncher;

    @Override
    public final void onPause() {
        super.onPause();
        Logger.forest.logTagged(PrefsWriter.newBuilder("onPause->>").append(AppPrefs.of(this).isOverlayEnabled()).append("--->").append(AppPrefs.of(this).isLightingEnabled()).toString());
        // All four conditions must hold: overlay and lighting preferences on, overlay drawing
        // allowed, and on API 33 or later the notification permission granted (0 is
        // PERMISSION_GRANTED); otherwise nothing starts and the flag stays as it was.
        if (AppPrefs.of(this).isOverlayEnabled() && AppPrefs.of(this).isLightingEnabled()
                && Settings.canDrawOverlays(this) &&
                (Build.VERSION.SDK_INT < 33 || (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0))) {
            // The flag is set before the service starts so that onResume knows to stop it.
            AppPrefs.of(this).setOverlayServiceOn(true);
            Intent intent = new Intent(this, BorderViewService.class);
            int[] colorArray = ((BorderView) findCachedView(R.id.borderLayID)).getColorArray();
            Intrinsics.checkNotNullParameter(colorArray, "colorArray");
            // The service gets the colours as a boxed Integer list under "ColorListExtra", copied
            // in order; an empty colour array gives an empty list.
            ArrayList<Integer> arrayList = new ArrayList<>();
            for (int color : colorArray) {
                arrayList.add(Integer.valueOf(color));
            }
            intent.putIntegerArrayListExtra("ColorListExtra", arrayList);
            intent.setAction("dordavo.borderlight.edgeround.notification.action.startservice");
            startService(intent);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Stops the service only when the stored flag says it was started and lighting is still
        // enabled; if lighting was turned off meanwhile, the flag and service are left as they
        // are.
        if (AppPrefs.of(this).prefs.getBoolean("isOverlayServiceOn", false) && AppPrefs.of(this).isLightingEnabled()) {
            AppPrefs.of(this).setOverlayServiceOn(false);
            stopService(new Intent(this, BorderViewService.class));
        }
    }

    /**
     * The view cache must exist before onCreate, since every findCachedView call reads it.
     */
    public HomeActivity() {
        super();
        this.viewCache = new LinkedHashMap();
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        ActivityResultHandler resultHandler = new ActivityResultHandler(10, this);
        this.permissionLauncher = registerForActivityResult(contract, resultHandler);
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        ((ConstraintLayout) findCachedView(R.id.subLighLayID)).setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, ScreenUtils.getNavigationBarHeight(this));
        // The heights are kept in fields for later use; the padding just above already uses them
        // to keep the content clear of both bars.
        this.statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        this.navigationBarHeight = ScreenUtils.getNavigationBarHeight(this);
        // Replaces the (0, 0) placeholder; anything that read ScreenSizeHolder earlier got
        // zeros.
        ScreenSizeHolder.screenSize = ScreenUtils.getScreenSize(this);
        ((ConstraintLayout) findCachedView(R.id.idDisabledLayout)).setOnClickListener(new NoOpClickListener());
        ((ImageButton) findCachedView(R.id.gotoSettID)).setOnClickListener(new ButtonClickListener(2, this));
        // The disabled overlay starts opposite to the border view's stored switch status: shown
        // (0) when it is off, gone (8) when it is on.
        boolean swStatus = ((BorderView) findCachedView(R.id.borderLayID)).getSwStatus();
        ((ConstraintLayout) findCachedView(R.id.idDisabledLayout)).setVisibility(swStatus ? 8 : 0);
        ((SwitchCompat) findCachedView(R.id.dordaVoSwID)).post(new HomeInitRunnable(this, 1));
        ((SwitchCompat) findCachedView(R.id.overlayPemiSwID)).setOnCheckedChangeListener(new SwitchCheckedListener(this, 1));
        ((RadioGroup) findCachedView(R.id.rdGpRotID)).setOnCheckedChangeListener(new RotationRadioListener(this));
        ((RadioGroup) findCachedView(R.id.scSettingsRdGpID)).setOnCheckedChangeListener(new HomeRadioListener(this, 1));
        ((RadioGroup) findCachedView(R.id.holeSettRdGpID)).setOnCheckedChangeListener(new HomeRadioListener(this, 2));
        // Six floats shared by one drag listener so its values persist across separate touch
        // events; they start at 0.
        Ref.FloatRef state1 = new Ref.FloatRef();
        Ref.FloatRef state2 = new Ref.FloatRef();
        Ref.FloatRef state3 = new Ref.FloatRef();
        Ref.FloatRef state4 = new Ref.FloatRef();
        Ref.FloatRef state5 = new Ref.FloatRef();
        Ref.FloatRef state6 = new Ref.FloatRef();
        ((ImageButton) findCachedView(R.id.holeCircleID)).setOnTouchListener(new HoleDragTouchListener(this, state1, state2, state3, state4, state5, state6));
        // One press flag is shared by all four hole buttons, so a press recorded by one listener
        // is seen by the others.
        Ref.BooleanRef pressState = new Ref.BooleanRef();
        ((ImageButton) findCachedView(R.id.topBtnHoleID)).setOnTouchListener(new HoleButtonTouchListener(this, pressState, 0));
        ((ImageButton) findCachedView(R.id.bottomBtnHoleID)).setOnTouchListener(new ScrollLockTouchListener(this, pressState, 0));
        ((ImageButton) findCachedView(R.id.leftBtnHoleID)).setOnTouchListener(new HoleButtonTouchListener(this, pressState, 1));
        ((ImageButton) findCachedView(R.id.rightBtnHoleID)).setOnTouchListener(new ScrollLockTouchListener(this, pressState, 1));
        // Loads the stored extra-colour selection, falling back to -1 when none is saved.
        this.selectedExColor = AppPrefs.of(this).prefs.getInt("selectedExColorGp", -1);
        ((RadioGroup) findCachedView(R.id.exColorsCountRdGpID)).setOnCheckedChangeListener(new HomeRadioListener(this, 0));
        // Each colour count uses two radio groups linked as a pair; the non-null checks make a
        // missing view fail here with its id name.
        RadioGroup radioGroup = (RadioGroup) findCachedView(R.id.exColor2RdGp1ID);
        Intrinsics.checkNotNullExpressionValue(radioGroup, "exColor2RdGp1ID");
        RadioGroup radioGroup2 = (RadioGroup) findCachedView(R.id.exColor2RdGp2ID);
        Intrinsics.checkNotNullExpressionValue(radioGroup2, "exColor2RdGp2ID");
        AppPrefs.linkRadioGroups(this, radioGroup, radioGroup2);
        RadioGroup radioGroup3 = (RadioGroup) findCachedView(R.id.exColor3RdGp1ID);
        Intrinsics.checkNotNullExpressionValue(radioGroup3, "exColor3RdGp1ID");
        RadioGroup radioGroup4 = (RadioGroup) findCachedView(R.id.exColor3RdGp2ID);
        Intrinsics.checkNotNullExpressionValue(radioGroup4, "exColor3RdGp2ID");
        AppPrefs.linkRadioGroups(this, radioGroup3, radioGroup4);
        RadioGroup radioGroup5 = (RadioGroup) findCachedView(R.id.exColor4RdGp1ID);
        Intrinsics.checkNotNullExpressionValue(radioGroup5, "exColor4RdGp1ID");
        RadioGroup radioGroup6 = (RadioGroup) findCachedView(R.id.exColor4RdGp2ID);
        Intrinsics.checkNotNullExpressionValue(radioGroup6, "exColor4RdGp2ID");
        AppPrefs.linkRadioGroups(this, radioGroup5, radioGroup6);
        RadioGroup radioGroup7 = (RadioGroup) findCachedView(R.id.exColor5RdGp1ID);
        Intrinsics.checkNotNullExpressionValue(radioGroup7, "exColor5RdGp1ID");
        RadioGroup radioGroup8 = (RadioGroup) findCachedView(R.id.exColor5RdGp2ID);
        Intrinsics.checkNotNullExpressionValue(radioGroup8, "exColor5RdGp2ID");
        AppPrefs.linkRadioGroups(this, radioGroup7, radioGroup8);
        ((ImageView) findCachedView(R.id.cbCustomizeColorID)).setOnClickListener(new ClickActionListener(4, this));
        Logger.forest.logTagged(PrefsWriter.newBuilder("getNavigationHeight()-->>1>>").append(ScreenUtils.getNavigationBarHeight(this)).toString());
        ((BorderView) findCachedView(R.id.borderLayID)).post(new HomeInitRunnable(this, 0));
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For the overlay request, the switch is checked from the old enabled preference before
        // that preference is overwritten with the current permission; the branch then falls
        // through to checkPermissions.
        if (requestCode == this.overlayRequestCode) {
            ((SwitchCompat) findCachedView(R.id.overlayPemiSwID)).setChecked(Settings.canDrawOverlays(this) && AppPrefs.of(this).isOverlayEnabled());
            AppPrefs.of(this).setOverlayEnabled(Settings.canDrawOverlays(this));
        } else if (requestCode != 51 || Build.VERSION.SDK_INT < 33) {
            // Any other request code, or code 51 below API 33, stops here, so checkPermissions
            // runs only after the overlay request or after code 51 on API 33 and later.
            return;
        }
        AppPrefs.checkPermissions(this);
    }

    /**
     * Looks up a view once and caches it by id; a missing view is not cached, so each later call
     * for that id searches again and returns null.
     */
    public final View findCachedView(int viewId) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                linkedHashMap.put(Integer.valueOf(viewId), view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
