/*
 * Draws an animated light band around the edges of the view, optionally joined with a notch, hole
 * or waterdrop shape at the top. Both constructors set defaults and then call loadSettings, which
 * overwrites most geometry and behaviour from shared preferences. onDraw rebuilds clipPath only
 * while initialized is false, then clips the canvas to it, rotates, fills gradient wedges and,
 * while animating and swStatus are both true, advances rotationAngle and posts another frame. The
 * int-taking setters persist their value, clear initialized and invalidate so the next frame
 * rebuilds the shape; the float-taking overloads only assign the field.
 */
package dordavo.borderlight.edgeround.notification.activities.dordavo;

import util.PrefsWriter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import logging.Logger;

import prefs.PrefsHolder;

import app.palette.ScreenUtils;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import prefs.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class BorderView extends View {

    // region Fields
    public int color1;
    /**
     * The twelve color fields seed colorArray once in the constructor; colorArray holds copies of
     * their int values, so later changes to these fields do not reach the gradient.
     */
    public int color10;
    public int color11;
    public int color12;
    public int color2;
    public int color3;
    public int color4;
    public int color5;
    public int color6;
    public int color7;
    public int color8;
    public int color9;
    /**
     * Gradient colors for the sweep shader, replaced by parsed custom colors in loadSettings when
     * any are saved; it must hold at least two entries, because SweepGradient rejects fewer.
     */
    public int[] colorArray;
    /**
     * Extra offset added to the rotation pivot, the gradient center and the wedge oval in onDraw;
     * it starts at 0 and changes only through setCurrentBorderWidth.
     */
    public int currentBorderWidth;
    /**
     * Both bar heights come from ScreenUtils in loadSettings; statusBarHeight lifts the border top
     * in the overlay branch of onDraw, navBarHeight can extend its bottom, and both shift the
     * rotation pivot.
     */
    public int statusBarHeight;
    public int navBarHeight;
    /**
     * Degrees the wedge pattern is turned by; onDraw adds or subtracts angleSpeed after each
     * frame, so the value keeps growing or shrinking instead of wrapping at 360.
     */
    public float rotationAngle;
    /**
     * Fixed at 50 and returned by getStrokeWidth; the stroke that is actually drawn uses
     * borderWidth.
     */
    public final float strokeWidth;
    /**
     * swStatus and animating must both be true for onDraw to schedule the next frame; clearing
     * either stops the animation after the current frame.
     */
    public boolean swStatus;
    public float borderWidth;
    public boolean animating;
    /**
     * Union of the stroked border outline and the selected cutout shape; it is reset and rebuilt
     * only while initialized is false, and every frame clips to it.
     */
    public Path clipPath;
    /**
     * Used only to turn borderPath into a filled outline through getFillPath; its stroke width is
     * set from borderWidth right before that call.
     */
    public final Paint strokePaint;
    /**
     * Its size sets how many wedges onDraw fills and the sweep of each, 360 divided by the size,
     * which is 45 degrees for the eight paints added in the constructor.
     */
    public final ArrayList<Paint> paintList;
    public int angleSpeed;
    /**
     * One of "FULL", "NOTCH", "HOLE" or "WATERDROP" selects the cutout joined to the border; any
     * other text leaves clipPath empty, so nothing is drawn.
     */
    public String selectedScreen;
    public Path pathNotch;
    public Path pathWd;
    public Path pathHole;
    public final Handler handler;
    public Path borderPath;
    /**
     * Cleared by every setter that changes geometry and by saveHoleCenter; onDraw sets it back to
     * true only after the shape is built without an exception.
     */
    public boolean initialized;
    public float topRadius;
    public float botRadius;
    /**
     * Vertical limits of the border rectangle, recomputed at each rebuild in onDraw; values set
     * through setViewTop or setViewBot last only until then.
     */
    public float viewBot;
    public float viewTop;
    public float iconHeight;
    public float iconWidth;
    public Paint paintRed;
    public Paint paintGreen;
    public Paint paintBlue;
    public Paint paintYellow;
    public Paint altPaintRed;
    public Paint altPaintGreen;
    public Paint altPaintBlue;
    public Paint altPaintYellow;
    public float myMaxWidth;
    public boolean initShape;
    /**
     * Hole center in view coordinates, loaded from preferences and written by saveHoleCenter; both
     * default to 0 when nothing is stored.
     */
    public float holeCenterX;
    public float holeCenterY;
    public float holeHeight;
    public float holeWidth;
    public RectF rectF;
    public float nchTopWidth;
    public float nchBotWidth;
    public float nchHeight;
    public float nchTopR;
    public float nchBotR;
    /**
     * Notch end points d1 to d4 and Bezier control points ctrl1 to ctrl6, all recomputed by
     * buildNotchPath on each notch rebuild.
     */
    public float d1x;
    public float d1y;
    public float d2x;
    public float d2y;
    public float d3x;
    public float d3y;
    public float d4x;
    public float d4y;
    public float notchTop;
    public float ctrl1x;
    public float ctrl1y;
    public float ctrl2x;
    public float ctrl2y;
    public float ctrl3x;
    public float ctrl3y;
    public float ctrl4x;
    public float ctrl4y;
    public float ctrl5x;
    public float ctrl5y;
    public float ctrl6x;
    public float ctrl6y;
    /**
     * Inputs for the waterdrop point arrays; loadSettings does not read them, so they keep the
     * constructor value of 100 until changed.
     */
    public float wdXLength;
    public float wdYLength;
    public float wdMidLength;
    public float wdMidLengthTop;
    public float wdMidLengthBottom;
    public float wdDiffForBotRadius;
    public float wdTop;
    public float wdHeight;
    public float wdWidth;
    public float wdTopR;
    public float wdBotR;
    /**
     * buildWaterdropPath fills pointsTop with four x,y pairs and pointsBottom with six; the arrays
     * are created once and each call overwrites them in place.
     */
    public final float[] pointsTop;
    public final float[] pointsBottom;
    /**
     * true makes rotationAngle grow each frame and false makes it shrink; loadSettings sets false
     * when no preference is stored.
     */
    public boolean rotDirection;
    /**
     * Offset in degrees added to the start of every wedge; the animation never changes it.
     */
    public float startAngle;

    // endregion

    // region Construction

    public BorderView(Context context) {
        // Sets drawing defaults, then calls loadSettings last; the call must stay at the end,
        // because any assignment after it would overwrite the values read from preferences, such
        // as borderWidth, whose literal 50 becomes the stored value or 20.
        super(context);
        strokeWidth = 50.0F;
        angleSpeed = 2;
        swStatus = true;
        animating = true;
        pathWd = new Path();
        pathNotch = new Path();
        pathHole = new Path();
        handler = new Handler(Looper.getMainLooper());
        rotDirection = true;
        paintRed = new Paint();
        paintRed.setColor(-65536);
        paintGreen = new Paint();
        paintGreen.setColor(-16711936);
        paintBlue = new Paint();
        paintBlue.setColor(-16776961);
        paintYellow = new Paint();
        paintYellow.setColor(-256);
        altPaintRed = new Paint();
        altPaintRed.setColor(-65536);
        altPaintGreen = new Paint();
        altPaintGreen.setColor(-16711936);
        altPaintBlue = new Paint();
        altPaintBlue.setColor(-16776961);
        altPaintYellow = new Paint();
        altPaintYellow.setColor(-256);
        borderWidth = 50.0F;
        borderPath = new Path();
        clipPath = new Path();
        // Only the size of this list is read in onDraw; every wedge is filled with paintRed, which
        // is the paint given the gradient shader.
        paintList = CollectionsKt.arrayListOf(new Paint[]{paintRed, paintGreen, paintBlue, paintYellow, altPaintRed, altPaintGreen, altPaintBlue, altPaintYellow});
        Paint strokeOnlyPaint = new Paint();
        strokeOnlyPaint.setAntiAlias(true);
        strokeOnlyPaint.setStyle(Paint.Style.STROKE);
        strokeOnlyPaint.setColor(-65536);
        strokeOnlyPaint.setStrokeWidth(borderWidth);
        strokeOnlyPaint.setStrokeJoin(Paint.Join.ROUND);
        strokeOnlyPaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint = strokeOnlyPaint;
        color1 = Color.parseColor("#04FFE1");
        color2 = Color.parseColor("#5200FF");
        color3 = Color.parseColor("#00FFF6");
        color4 = Color.parseColor("#00FFC6");
        color5 = Color.parseColor("#6C00FF");
        color6 = Color.parseColor("#0042FF");
        color7 = Color.parseColor("#00D1FF");
        color8 = Color.parseColor("#001AFF");
        color9 = Color.parseColor("#00FFC2");
        color10 = Color.parseColor("#00FFFF");
        color11 = Color.parseColor("#6C00FF");
        color12 = Color.parseColor("#04FFE1");
        // The array receives the twelve values as they are at this point and keeps them until
        // loadSettings or a color-array setter replaces it.
        colorArray = new int[]{color1, color2, color3, color4, color5, color6, color7, color8, color9, color10, color11, color12};
        selectedScreen = "FULL";
        iconWidth = 90.0F;
        iconHeight = 90.0F;
        holeHeight = 100.0F;
        holeWidth = 350.0F;
        rectF = new RectF(0.0F, 0.0F, 600.0F, 300.0F);
        nchHeight = 100.0F;
        nchTopWidth = 100.0F;
        wdXLength = 100.0F;
        wdYLength = 100.0F;
        wdMidLength = 100.0F;
        wdMidLengthTop = 100.0F;
        wdMidLengthBottom = 100.0F;
        wdDiffForBotRadius = 100.0F;
        wdHeight = 400.0F;
        wdWidth = 300.0F;
        pointsTop = new float[8];
        pointsBottom = new float[12];
        loadSettings();
    }

    public BorderView(Context context, AttributeSet attributeSet) {
        // Mirrors the single-argument constructor field for field; a default changed in one must
        // be changed in the other, or views inflated from layout and views built in code start
        // with different settings.
        super(context, attributeSet);
        strokeWidth = 50.0F;
        angleSpeed = 2;
        swStatus = true;
        animating = true;
        pathWd = new Path();
        pathNotch = new Path();
        pathHole = new Path();
        handler = new Handler(Looper.getMainLooper());
        rotDirection = true;
        paintRed = new Paint();
        paintRed.setColor(-65536);
        paintGreen = new Paint();
        paintGreen.setColor(-16711936);
        paintBlue = new Paint();
        paintBlue.setColor(-16776961);
        paintYellow = new Paint();
        paintYellow.setColor(-256);
        altPaintRed = new Paint();
        altPaintRed.setColor(-65536);
        altPaintGreen = new Paint();
        altPaintGreen.setColor(-16711936);
        altPaintBlue = new Paint();
        altPaintBlue.setColor(-16776961);
        altPaintYellow = new Paint();
        altPaintYellow.setColor(-256);
        borderWidth = 50.0F;
        borderPath = new Path();
        clipPath = new Path();
        paintList = CollectionsKt.arrayListOf(new Paint[]{paintRed, paintGreen, paintBlue, paintYellow, altPaintRed, altPaintGreen, altPaintBlue, altPaintYellow});
        Paint strokeOnlyPaint = new Paint();
        strokeOnlyPaint.setAntiAlias(true);
        strokeOnlyPaint.setStyle(Paint.Style.STROKE);
        strokeOnlyPaint.setColor(-65536);
        strokeOnlyPaint.setStrokeWidth(borderWidth);
        strokeOnlyPaint.setStrokeJoin(Paint.Join.ROUND);
        strokeOnlyPaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint = strokeOnlyPaint;
        color1 = Color.parseColor("#04FFE1");
        color2 = Color.parseColor("#5200FF");
        color3 = Color.parseColor("#00FFF6");
        color4 = Color.parseColor("#00FFC6");
        color5 = Color.parseColor("#6C00FF");
        color6 = Color.parseColor("#0042FF");
        color7 = Color.parseColor("#00D1FF");
        color8 = Color.parseColor("#001AFF");
        color9 = Color.parseColor("#00FFC2");
        color10 = Color.parseColor("#00FFFF");
        color11 = Color.parseColor("#6C00FF");
        color12 = Color.parseColor("#04FFE1");
        colorArray = new int[]{color1, color2, color3, color4, color5, color6, color7, color8, color9, color10, color11, color12};
        selectedScreen = "FULL";
        iconWidth = 90.0F;
        iconHeight = 90.0F;
        holeHeight = 100.0F;
        holeWidth = 350.0F;
        rectF = new RectF(0.0F, 0.0F, 600.0F, 300.0F);
        nchHeight = 100.0F;
        nchTopWidth = 100.0F;
        wdXLength = 100.0F;
        wdYLength = 100.0F;
        wdMidLength = 100.0F;
        wdMidLengthTop = 100.0F;
        wdMidLengthBottom = 100.0F;
        wdDiffForBotRadius = 100.0F;
        wdHeight = 400.0F;
        wdWidth = 300.0F;
        pointsTop = new float[8];
        pointsBottom = new float[12];
        loadSettings();
    }

    // endregion

    // region Settings

    public final void loadSettings() {
        // The log line runs before any field is read, so it shows the hole center held before this
        // reload.
        Logger.forest.logTagged(PrefsWriter.newBuilder("lastX>>>>23>>>>").append(this.holeCenterX).append(">>>>>").append(this.holeCenterY).toString());
        // Elevation raises the view in drawing order above siblings with lower elevation.
        setElevation(550.0F);
        Context context0 = getContext();
        Intrinsics.checkNotNullExpressionValue(context0, "context");
        // Bar heights are read only here; onDraw never refreshes them, so a change in bar size
        // needs another loadSettings call or the bar setters.
        statusBarHeight = ScreenUtils.getStatusBarHeight(context0);
        Context context1 = getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "context");
        navBarHeight = ScreenUtils.getNavigationBarHeight(context1);
        // When a key is absent the default applies: rotDirection false, speed 2, border width 20,
        // both radii 10 and screen "FULL". Each key must be spelled the same way as in the setter
        // that writes it.
        rotDirection = PrefsWriter.holderFor(this, "context").prefs.getBoolean("isClockwise", false);
        angleSpeed = PrefsWriter.holderFor(this, "context").prefs.getInt("rotSpeed", 2);
        borderWidth = PrefsWriter.holderFor(this, "context").prefs.getInt("bordWidht", 20);
        topRadius = PrefsWriter.holderFor(this, "context").prefs.getInt("topSc", 10);
        botRadius = PrefsWriter.holderFor(this, "context").prefs.getInt("botSc", 10);
        selectedScreen = String.valueOf(PrefsWriter.holderFor(this, "context").prefs.getString("selectedSc", "FULL"));

        // Waterdrop width and height default to 100 and both radii to 0; the "wdWidht" key is
        // written with the same spelling by setWdWidth.
        wdWidth = PrefsWriter.holderFor(this, "context").prefs.getInt("wdWidht", 100);
        wdHeight = PrefsWriter.holderFor(this, "context").prefs.getInt("wdHeight", 100);
        wdTopR = PrefsWriter.holderFor(this, "context").prefs.getInt("wdTopRad", 0);
        wdBotR = PrefsWriter.holderFor(this, "context").prefs.getInt("wdBotRad", 0);

        // With the circle type selected the stored width is ignored and holeWidth becomes 0, which
        // makes the hole a circle in onDraw: with holeHeight 100 the rectangle is 100 by 100 with
        // a corner radius of 100.
        holeWidth = PrefsWriter.holderFor(this, "context").prefs.getBoolean("holeCircleTypeSelected", false) ? 0.0F : (float) PrefsWriter.holderFor(this, "context").prefs.getInt("holeWidth", 100);
        holeHeight = PrefsWriter.holderFor(this, "context").prefs.getInt("holeHeight", 100);
        holeCenterX = PrefsWriter.holderFor(this, "context").prefs.getFloat("holeCenterX", 0.0F);
        holeCenterY = PrefsWriter.holderFor(this, "context").prefs.getFloat("holeCenterY", 0.0F);

        // Notch defaults are top half-width 100, bottom half-width 50, height 100 and radii 0;
        // buildNotchPath measures both widths from the view's horizontal center.
        nchTopWidth = PrefsWriter.holderFor(this, "context").prefs.getInt("nchTopWidth", 100);
        nchBotWidth = PrefsWriter.holderFor(this, "context").prefs.getInt("nchBotWidth", 50);
        nchHeight = PrefsWriter.holderFor(this, "context").prefs.getInt("nchHeight", 100);
        nchTopR = PrefsWriter.holderFor(this, "context").prefs.getInt("nchTopRad", 0);
        nchBotR = PrefsWriter.holderFor(this, "context").prefs.getInt("nchBotRad", 0);

        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        // Custom colors replace colorArray only when the stored text is non-null; the parsed list
        // goes through ScreenUtils.toColorArray.
        if (AppPrefs.of(context2).getCustomColorsCsv() != null) {
            Context context3 = getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "context");
            String colorString = AppPrefs.of(context3).getCustomColorsCsv();
            Intrinsics.checkNotNull(colorString);
            // saved colors are stored as a comma separated list of ints
            Iterable<String> parts = StringsKt.split(colorString, new String[]{","}, false, 0);
            // The list is pre-sized to the number of parts, or to 10 when the split result is not
            // a collection.
            ArrayList<Integer> colors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : parts) {
                // Integer.parseInt throws NumberFormatException for any piece that is not a plain
                // integer, for example " 2" in "1, 2"; nothing here catches it, so it propagates
                // out of loadSettings and the constructor.
                colors.add(Integer.valueOf(Integer.parseInt(part)));
            }

            colorArray = ScreenUtils.toColorArray(new ArrayList<>(colors));
        }

        // The flags are set only below API level 29; on level 29 and above the overlay branch of
        // onDraw adjusts viewTop and viewBot instead.
        if (Build.VERSION.SDK_INT < 29) {
            // immersive sticky full screen flags
            setSystemUiVisibility(5894);
            Logger.forest.logTagged(PrefsWriter.newBuilder("versionTest--->>1>").append(Build.VERSION.SDK_INT < 29).toString());
        }
    }

    /**
     * Updates the fields first so this view redraws at the new center, then writes X through the
     * PrefsWriter holder and Y through AppPrefs. Clearing initialized makes the next onDraw
     * rebuild the hole ring at the new position.
     */
    public final void saveHoleCenter(float holeCenterX, float holeCenterY) {
        Logger.forest.logTagged("lastX>>>>24>>>>" + holeCenterX + ">>>>>" + holeCenterY + "<<<>>>>" + this.holeCenterX + ">>>>>" + this.holeCenterY);
        this.holeCenterX = holeCenterX;
        this.holeCenterY = holeCenterY;
        PrefsWriter.holderFor(this, "context").prefs.edit().putFloat("holeCenterX", holeCenterX).apply();

        Context context0 = getContext();
        Intrinsics.checkNotNullExpressionValue(context0, "context");
        AppPrefs.of(context0).prefs.edit().putFloat("holeCenterY", holeCenterY).apply();
        Logger.forest.logTagged("lastX>>>>25>>>>" + holeCenterX + ">>>>>" + holeCenterY + "<<<>>>>" + this.holeCenterX + ">>>>>" + this.holeCenterY);
        this.initialized = false;
        invalidate();
    }

    // endregion

    // region Draw
    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // All shape work happens only on frames where initialized is false; other frames reuse
        // clipPath, so a geometry change must clear initialized to become visible.
        if (!this.initialized) {
            // With the overlay flag on and API level 29 or newer, the border starts
            // statusBarHeight above the view's top, and viewBot adds navBarHeight unless the
            // stored height already equals height plus navBarHeight: with height 2000 and
            // navBarHeight 100, a stored 2000 gives viewBot 2100 while a stored 2100 gives 2000.
            if (PrefsWriter.holderFor(this, "context").prefs.getBoolean("isOverlayServiceOn", false) && Build.VERSION.SDK_INT >= 29) {
                this.viewTop = (float) -this.statusBarHeight;
                if (PrefsWriter.holderFor(this, "context").prefs.getInt("bdViewHeight", 0) != (this.getHeight() + this.navBarHeight)) {
                    this.viewBot = (float) this.getHeight() + (float) this.navBarHeight;
                } else {
                    this.viewBot = (float) this.getHeight();
                }
            } else {
                // Otherwise the current height is stored as "bdViewHeight" for the overlay branch
                // to compare against, and the border spans exactly the view.
                PrefsHolder holder = PrefsWriter.holderFor(this, "context");
                int height = this.getHeight();
                PrefsWriter.putInt(holder.prefs, "bdViewHeight", height);
                this.viewTop = 0.0F;
                this.viewBot = (float) this.getHeight();
            }

            // Builds a rounded rectangle with quadratic corners, the top ones using topRadius and
            // the bottom ones botRadius. With width 1080, viewTop 0 and topRadius 10 it starts at
            // (10, 0), runs to (1070, 0) and curves to (1080, 10); a radius of 0 gives square
            // corners.
            try {
                float radiusTL = this.topRadius;
                float radiusTR = radiusTL;
                float radiusBL = this.botRadius;
                float radiusBR = radiusBL;
                float left = 0.0F;
                float top = this.viewTop;
                float right = (float) this.getWidth();
                float bottom = this.viewBot;
                float screenWidth = right;
                Path path = new Path();
                path.moveTo(left + radiusTL, top);
                path.lineTo(screenWidth - radiusTR, top);
                path.quadTo(screenWidth, top, screenWidth, top + radiusTR);
                path.lineTo(screenWidth, bottom - radiusBR);
                path.quadTo(screenWidth, bottom, screenWidth - radiusBR, bottom);
                path.lineTo(left + radiusBL, bottom);
                path.quadTo(left, bottom, left, bottom - radiusBL);
                path.lineTo(left, top + radiusTL);
                path.quadTo(left, top, left + radiusTL, top);
                this.borderPath = path;
                // The width must be set before getFillPath because the outline's thickness comes
                // from the paint; the stroke is centered on the path, so only the inner half of
                // borderWidth lies inside the view.
                this.strokePaint.setStrokeWidth(this.borderWidth);
                Path strokePathOutline = new Path();
                this.strokePaint.getFillPath(this.borderPath, strokePathOutline);
                // Each op call replaces clipPath with its result, so the reset matters for the
                // default case, where no op runs and the previous shape must not survive.
                this.clipPath.reset();
                switch (this.selectedScreen) {
                    case "FULL" -> {
                        // A union of the outline with itself yields just the border band.
                        this.clipPath.op(strokePathOutline, strokePathOutline, Path.Op.UNION);
                    }
                    case "NOTCH" -> {
                        // The notch is joined as a filled area, so the light also covers the whole
                        // notch shape.
                        this.pathNotch = buildNotchPath();
                        this.clipPath.op(strokePathOutline, this.pathNotch, Path.Op.UNION);
                    }
                    case "HOLE" -> {
                        Path path2 = new Path();
                        // The hole rectangle is holeWidth plus holeHeight wide and holeHeight tall
                        // around the hole center: with center (540, 60), holeWidth 100 and
                        // holeHeight 60 it spans x 460 to 620 and y 30 to 90, and its corner
                        // radius of holeHeight rounds the ends fully.
                        float left2 = this.holeCenterX - this.holeWidth / 2 - this.holeHeight / 2;
                        float top2 = this.holeCenterY - this.holeHeight / 2;
                        float right2 = this.holeCenterX + this.holeWidth / 2 + this.holeHeight / 2;
                        float bottom2 = this.holeCenterY + this.holeHeight / 2;
                        this.rectF = new RectF(left2, top2, right2, bottom2);
                        float rx = this.holeHeight;
                        path2.addRoundRect(left2, top2, right2, bottom2, rx, rx, Path.Direction.CW);
                        path2.close();
                        this.pathHole = path2;
                        // Unlike the notch and waterdrop, the hole adds only a ring: a fresh
                        // stroke paint of half borderWidth outlines pathHole, so the inside of the
                        // hole stays out of the clip.
                        Path holeStrokePathOutline = new Path();
                        Paint holeStrokePaint = new Paint();
                        holeStrokePaint.setStyle(Paint.Style.STROKE);
                        holeStrokePaint.setStrokeWidth(this.borderWidth / 2);
                        holeStrokePaint.getFillPath(this.pathHole, holeStrokePathOutline);
                        this.clipPath.op(strokePathOutline, holeStrokePathOutline, Path.Op.UNION);
                    }
                    case "WATERDROP" -> {
                        // Like the notch, the waterdrop is joined as a filled area.
                        this.pathWd = buildWaterdropPath();
                        this.clipPath.op(strokePathOutline, this.pathWd, Path.Op.UNION);
                    }
                    default -> {
                    }
                }

                // Reached only when every step above succeeded; if anything throws, the catch logs
                // it and initialized stays false, so the rebuild is tried again on the next frame.
                this.initialized = true;
            } catch (Throwable e) {
                Logger.forest.logTagged(e.toString());
            }

        }

        // The clip is set outside the save and restore pair below, so it stays in force for the
        // whole draw call.
        canvas.clipPath(this.clipPath);

        canvas.save();
        // The pivot is the horizontal center and half of height plus currentBorderWidth plus both
        // bar heights: with height 2000, currentBorderWidth 0, navBarHeight 100 and
        // statusBarHeight 60 it lies at y 1080.
        canvas.rotate(rotationAngle, (float) getWidth() / 2, ((float) getHeight() + currentBorderWidth + navBarHeight + statusBarHeight) / 2);
        // A new SweepGradient is built every frame from colorArray, spaced evenly since positions
        // are null, so changes to colorArray show on the next frame without a rebuild.
        paintRed.setShader(new SweepGradient((getWidth() + currentBorderWidth) / 2.0F, (getHeight() + currentBorderWidth) / 2.0F, colorArray, null));
        float sweepAngle = 360f / paintList.size();

        int length = this.paintList.size();
        for (int i = 0; i < length; i++) {
            // The oval reaches far past the view: with width 1080, height 2000 and
            // currentBorderWidth 0 it spans x -1080 to 2160 and y -2000 to 4000, so the wedges,
            // drawn with useCenter true, cover the band at every rotation angle.
            float left3 = -(float) getWidth();
            float top3 = -(float) getHeight() + currentBorderWidth;
            float right3 = (float) getWidth() * 2;
            float bottom3 = ((float) currentBorderWidth + (float) getHeight()) * 2;
            // Wedge i starts at i times sweepAngle plus startAngle: with eight paints and
            // startAngle 0, wedge 3 covers 135 to 180 degrees.
            float startAngle = ((float) i * sweepAngle) + this.startAngle;
            canvas.drawArc(left3, top3, right3, bottom3, startAngle, sweepAngle, true, this.paintRed);
        }
        canvas.restore();

        // The angle changes after drawing, so the new value shows on the next frame; at angleSpeed
        // 2 the pattern turns 2 degrees per frame.
        rotationAngle = rotDirection ? rotationAngle + angleSpeed : rotationAngle - angleSpeed;
        // postInvalidate queues the next frame; once either flag is false the loop ends and
        // restarts only when the view is invalidated again, as setBorderAnimation does.
        if (this.animating && this.swStatus) {
            postInvalidate();
        }
    }

    // endregion

    // region Notch Shape
    public final Path buildNotchPath() {
        // Builds a closed shape of three cubic curves, from the top-left point d1 down to the
        // bottom-left d2, across to the bottom-right d3 and up to d4 on the top line, then closes
        // along the top.
        Path path = new Path();
        this.notchTop = this.viewTop;
        float screenWidth = this.getWidth();
        float left = screenWidth / 2 - this.nchTopWidth + 0;
        float topLeft = this.notchTop + 0;
        float centerX = screenWidth / 2;
        float centerLeft = topLeft + this.nchHeight;
        float centerRight = screenWidth / 2;
        float centerTop = topLeft + this.nchHeight;
        float right = screenWidth / 2 + this.nchTopWidth - 0.0F;
        float rightTop = this.notchTop - 0.0F;
        // With width 1080, viewTop 0, nchTopWidth 100, nchBotWidth 50 and nchHeight 100, the
        // points end up at d1 (440, 0), d2 (490, 100), d3 (590, 100) and d4 (640, 0).
        this.d1x = left;
        this.d1y = topLeft;
        this.d2x = centerX;
        this.d2y = centerLeft;
        this.d3x = centerRight;
        this.d3y = centerTop;
        this.d4x = right;
        this.d4y = rightTop;
        float originalLeftX = this.d2x - this.nchBotWidth;
        this.d2x = originalLeftX;
        float originalRightX = this.d3x + this.nchBotWidth;
        this.d3x = originalRightX;
        this.ctrl1x = this.d1x;
        this.ctrl1y = this.d1y;
        // ctrl2 and ctrl3 both sit nchBotR left of d2 at its height and ctrl4 and ctrl5 nchBotR
        // right of d3, so nchBotR moves the bottom control points outward from the bottom corners.
        this.ctrl2x = this.d2x - this.nchBotR;
        this.ctrl2y = this.d2y;
        this.ctrl3x = this.d2x - nchBotR;
        this.ctrl3y = this.d2y;
        this.ctrl4x = this.d3x + nchBotR;
        this.ctrl4y = d3y;
        this.ctrl5x = this.d3x + nchBotR;
        this.ctrl5y = d3y;
        this.ctrl6x = this.d4x;
        this.ctrl6y = this.d4y;
        // The top control points are taken from d1 and d4 before those move, so this order
        // matters: with nchTopR 20 in the example above, ctrl1x becomes 460 and d1x 420, ctrl6x
        // 620 and d4x 660.
        this.ctrl1x += nchTopR;
        this.ctrl6x -= nchTopR;
        this.d1x -= nchTopR;
        this.d4x += nchTopR;
        // draw path
        path.moveTo(d1x, d1y);
        path.cubicTo(ctrl1x, ctrl1y, ctrl2x, ctrl2y, d2x, d2y);
        path.cubicTo(ctrl3x, ctrl3y, ctrl4x, ctrl4y, d3x, d3y);
        path.cubicTo(ctrl5x, ctrl5y, ctrl6x, ctrl6y, d4x, d4y);
        path.close();
        return path;
    }
    //endregion



    // region Waterdrop Shape
    public final Path buildWaterdropPath() {
        float halfWidth = (float) this.getWidth() / 2;
        // With width 1080 and 100 for wdXLength, wdMidLength, wdYLength, wdMidLengthTop and
        // wdMidLengthBottom, startX is 540 - 100 - 50 = 390, and pointsTop holds (390, top), (490,
        // top + 100), (590, top + 100) and (690, top).
        float startX = (halfWidth - this.wdXLength - this.wdMidLength / 2);
        this.wdTop = this.viewTop;
        this.pointsTop[0] = startX;
        this.pointsTop[1] = this.wdTop;

        this.pointsTop[2] = startX + this.wdXLength;
        this.pointsTop[3] = this.wdTop + this.wdYLength;

        this.pointsTop[4] = this.pointsTop[2] + this.wdMidLengthBottom;
        this.pointsTop[5] = this.wdTop + this.wdYLength;

        this.pointsTop[6] = startX + this.wdMidLengthTop + this.wdXLength * 2;
        this.pointsTop[7] = this.wdTop;

        // pointsBottom repeats x values from pointsTop and adds wdDiffForBotRadius to the lower y
        // values: with the numbers above its pairs are (490, top), (490, top), (490, top + 200),
        // (590, top + 200), (590, top) and (590, top).
        this.pointsBottom[0] = this.pointsTop[2];
        this.pointsBottom[1] = this.wdTop;
        this.pointsBottom[2] = this.pointsTop[2];
        this.pointsBottom[3] = this.wdTop;
        this.pointsBottom[4] = this.pointsTop[2];
        this.pointsBottom[5] = this.pointsTop[3] + wdDiffForBotRadius;
        this.pointsBottom[6] = this.pointsTop[4];
        this.pointsBottom[7] = this.pointsTop[5] + wdDiffForBotRadius;
        this.pointsBottom[8] = this.pointsTop[2] + this.wdMidLengthTop;
        this.pointsBottom[9] = this.wdTop;
        this.pointsBottom[10] = this.pointsTop[2] + this.wdMidLengthTop;
        this.pointsBottom[11] = this.wdTop;
        // The returned path uses only wdWidth, wdHeight, wdTopR and wdBotR: it runs from wdWidth
        // left of center down to a tip wdHeight below the top and back up to wdWidth right of
        // center, so width 1080 with wdWidth and wdHeight 100 gives (440, top), (540, top + 100)
        // and (640, top).
        Path temp = new Path();
        float dropLeft = halfWidth - this.wdWidth;
        float dropTop = this.wdTop;
        float dropCenterX = dropLeft + this.wdWidth;
        float dropBottom = this.wdTop + this.wdHeight;
        float dropRight = this.wdWidth * 2 + dropLeft;
        float dropRightTop = this.wdTop;
        temp.moveTo(dropLeft, dropTop);
        // wdTopR moves the control points next to the top corners along the top line and wdBotR
        // spreads those beside the tip; with both at 0 the control points match the end points and
        // both sides are straight.
        temp.cubicTo(dropLeft + this.wdTopR, dropTop, dropCenterX - this.wdBotR, dropBottom, dropCenterX, dropBottom);
        temp.cubicTo(dropCenterX + this.wdBotR, dropBottom, dropRight - this.wdTopR, dropRightTop, dropRight, dropRightTop);
        temp.lineTo(dropLeft, dropTop);
        temp.close();
        return temp;
    }
    // endregion

    //region onView Methods
    public static void invalidateView(BorderView view) {
        // Runs from the Runnable posted by setBorderAnimation; it only invalidates and leaves
        // initialized unchanged.
        Intrinsics.checkNotNullParameter(view, "this$0");
        view.invalidate();
    }

    // endregion

    // region Setters
    public final void setAngleSpeed(int angleSpeed) {
        // Takes effect on the next frame but is not persisted, unlike setSpeed.
        this.angleSpeed = angleSpeed;
    }

    public final void setAnimating(boolean animating) {
        // Changes the flag without invalidating, so true alone does not restart a stopped loop;
        // setBorderAnimation does both.
        this.animating = animating;
    }

    public final void setBorderAnimation(boolean value) {
        this.animating = value;
        // Posting to the main-looper handler lets callers on any thread use this; the invalidate
        // restarts the frame loop when value and swStatus are true.
        handler.post(() -> invalidateView(this));
    }

    public final void setBorderPath(Path path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        // onDraw replaces borderPath on every rebuild, so a path set here lasts only until then
        // and does not change clipPath.
        this.borderPath = path;
    }

    public final void setBorderWidth(float width) {
        // Only assigns; unlike the int overload it neither persists nor clears initialized, so the
        // drawn band keeps its old width until a rebuild.
        this.borderWidth = width;
    }

    public final void setBorderWidth(int borderWidth) {
        // Persists under "bordWidht", the key loadSettings reads, and clears initialized so the
        // band and any hole ring are rebuilt at the new width.
        this.borderWidth = borderWidth;
        PrefsWriter.putInt(PrefsWriter.holderFor(this, "context").prefs, "bordWidht", borderWidth);
        this.initialized = false;
        invalidate();
    }

    public final void setBotRadius(float value) {
        // Like the other float setters, the change appears only after initialized is cleared.
        this.botRadius = value;
    }

    public final void setBotRadius(int radius) {
        // Persists under "botSc" and triggers a rebuild of the bottom corners.
        botRadius = radius;
        PrefsWriter.putInt(PrefsWriter.holderFor(this, "context").prefs, "botSc", radius);
        initialized = false;
        invalidate();
    }

    public final void setCOLOR_1(int color1) {
        // Only this field changes; what is drawn follows colorArray, set through setColorArray or
        // setMyColorArray.
        this.color1 = color1;
    }

    public final void setCOLOR_10(int color10) {
        this.color10 = color10;
    }

    public final void setCOLOR_11(int color11) {
        this.color11 = color11;
    }

    public final void setCOLOR_12(int color12) {
        this.color12 = color12;
    }

    public final void setCOLOR_2(int color2) {
        this.color2 = color2;
    }

    public final void setCOLOR_3(int color3) {
        this.color3 = color3;
    }

    public final void setCOLOR_4(int color4) {
        this.color4 = color4;
    }

    public final void setCOLOR_5(int color5) {
        this.color5 = color5;
    }

    public final void setCOLOR_6(int color6) {
        this.color6 = color6;
    }

    public final void setCOLOR_7(int color7) {
        this.color7 = color7;
    }

    public final void setCOLOR_8(int color8) {
        this.color8 = color8;
    }

    public final void setCOLOR_9(int color9) {
        this.color9 = color9;
    }

    public final void setClockWise(boolean clockwise) {
        // Not persisted, unlike setRotDirection.
        this.rotDirection = clockwise;
    }

    public final void setColorArray(int[] pArr) {
        // The array is kept by reference, not copied, so later writes by the caller change the
        // next frame's gradient; an array of fewer than two colors makes the next SweepGradient
        // construction throw.
        Intrinsics.checkNotNullParameter(pArr, "pArr");
        Logger.forest.logTagged(PrefsWriter.newBuilder("setColorArray--->>").append(pArr.length).toString());
        this.colorArray = pArr;
        invalidate();
    }

    public final void setCtrl1x(float value) {
        // buildNotchPath overwrites every control point on each notch rebuild, so values set here
        // only reach the getters until then.
        this.ctrl1x = value;
    }

    public final void setCtrl1y(float value) {
        this.ctrl1y = value;
    }

    public final void setCtrl2x(float value) {
        this.ctrl2x = value;
    }

    public final void setCtrl2y(float value) {
        this.ctrl2y = value;
    }

    public final void setCtrl3x(float value) {
        this.ctrl3x = value;
    }

    public final void setCtrl3y(float value) {
        this.ctrl3y = value;
    }

    public final void setCtrl4x(float value) {
        this.ctrl4x = value;
    }

    public final void setCtrl4y(float value) {
        this.ctrl4y = value;
    }

    public final void setCtrl5x(float value) {
        this.ctrl5x = value;
    }

    public final void setCtrl5y(float value) {
        this.ctrl5y = value;
    }

    public final void setCtrl6x(float value) {
        this.ctrl6x = value;
    }

    public final void setCtrl6y(float value) {
        this.ctrl6y = value;
    }

    public final void setCurrentBorderWidth(int i) {
        // No invalidate; the new offset moves the pivot, gradient center and wedge oval from the
        // next drawn frame.
        this.currentBorderWidth = i;
    }

    public final void setD1x(float d1x) {
        // Like the control points, end points are overwritten by the next buildNotchPath.
        this.d1x = d1x;
    }

    public final void setD1y(float d1y) {
        this.d1y = d1y;
    }

    public final void setD2x(float d2x) {
        this.d2x = d2x;
    }

    public final void setD2y(float d2y) {
        this.d2y = d2y;
    }

    public final void setD3x(float d3x) {
        this.d3x = d3x;
    }

    public final void setD3y(float value) {
        this.d3y = value;
    }

    public final void setD4x(float value) {
        this.d4x = value;
    }

    public final void setD4y(float value) {
        this.d4y = value;
    }

    public final void setHoleCenterX(float holeCenterX) {
        // Unlike saveHoleCenter this neither persists nor clears initialized, so the hole ring
        // stays where it was until a rebuild.
        this.holeCenterX = holeCenterX;
    }

    public final void setHoleCenterY(float holeCenterY) {
        this.holeCenterY = holeCenterY;
    }

    public final void setHoleDiameter(float holeDiameter) {
        // Writes holeHeight, which sets both the hole's height and its corner radius.
        this.holeHeight = holeDiameter;
    }

    public final void setHoleHeight(int holehHeight) {
        // Persists under "holeHeight", the same key setHoleSize writes.
        this.holeHeight = holehHeight;
        PrefsWriter.putInt(PrefsWriter.holderFor(this, "context").prefs, "holeHeight", holehHeight);
        initialized = false;
        invalidate();
    }

    public final void setHoleSize(int size) {
        // Sizes not above half of borderWidth are ignored: with borderWidth 20, 10 is dropped and
        // 11 accepted. An accepted size sets holeWidth to 0 for a circle, but only holeHeight is
        // persisted, so loadSettings reloads the stored width unless the circle-type flag is set.
        if ((float) size > this.borderWidth / 2) {
            this.holeWidth = 0;
            this.holeHeight = size;
            PrefsWriter.putInt(PrefsWriter.holderFor(this, "context").prefs, "holeHeight", size);
            this.initialized = false;
            invalidate();
        }
    }

    public final void setHoleWidth(float holeWidth) {
        this.holeWidth = holeWidth;
    }

    public final void setHoleWidth(int width) {
        // Persists under "holeWidth"; loadSettings ignores that value while
        // "holeCircleTypeSelected" is true.
        this.holeWidth = width;
        PrefsWriter.putInt(PrefsWriter.holderFor(this, "context").prefs, "holeWidth", width);
        this.initialized = false;
        invalidate();
    }

    public final void setInitShape(boolean initShape) {
        this.initShape = initShape;
    }

    public final void setInitialized(boolean isInitialized) {
        // Passing false forces the next onDraw to rebuild the border and cutout from the current
        // fields, which is what makes float-setter changes visible.
        this.initialized = isInitialized;
    }

    public final void setMIconHeight(float iconHeight) {
        this.iconHeight = iconHeight;
    }

    public final void setMIconWidth(float iconWidth) {
        this.iconWidth = iconWidth;
    }

    public final void setMyColorArray(int[] colorArray) {
        Intrinsics.checkNotNullParameter(colorArray, "<set-?>");
        // Same as setColorArray without the log or invalidate; the colors appear on the next frame
        // the view draws.
        this.colorArray = colorArray;
    }

    public final void setMyMaxWidth(float myMaxWidth) {
        this.myMaxWidth = myMaxWidth;
    }

    public final void setNavBarHeight(int navBarHeight) {
        // Moves the rotation pivot from the next frame but changes viewBot only at the next
        // rebuild.
        this.navBarHeight = navBarHeight;
    }

    public final void setNchBotR(float nchBotR) {
        this.nchBotR = nchBotR;
    }

    public final void setNchBotRad(int radius) {
        // Radii of 20 or less, or not below nchTopWidth, are ignored: with nchTopWidth 100 a
        // radius of 50 is kept while 20 and 100 are dropped.
        if (radius > 20 ) {
            if (this.nchTopWidth > (float) radius) {
                this.nchBotR = radius;
                PrefsWriter.putInt(PrefsWriter.holderFor(this, "context").prefs, "nchBotRad", radius);
                this.initialized = false;
                invalidate();
            }
        }
    }

    public final void setNchBotWidth(int width) {
        // Accepted only below nchTopWidth minus nchBotR: with nchTopWidth 100 and nchBotR 30,
        // width 69 is stored and 70 is dropped.
        if ((float) width < this.nchTopWidth - this.nchBotR) {
            this.nchBotWidth = width;
            PrefsWriter.putInt(PrefsWriter.holderFor(this, "context").prefs, "nchBotWidth", width);
            this.initialized = false;
            invalidate();
        }
    }

    public final void setNchBotWidth(float nchBotWidth) {
        // Skips the range check and persistence of the int overload.
        this.nchBotWidth = nchBotWidth;
    }

    public final void setNchHeight(float nchHeight) {
        this.nchHeight = nchHeight;
    }

    public final void setNchHeight(int notchHeight) {
        // No range check; persisted under "nchHeight".
        this.nchHeight = notchHeight;
        PrefsWriter.putInt(PrefsWriter.holderFor(this, "context").prefs, "nchHeight", notchHeight);
        initialized = false;
        invalidate();
    }

    public final void setNchTopR(float nchTopR) {
        this.nchTopR = nchTopR;
    }

    public final void setNchTopRad(int radius) {
        // Accepted only below nchTopWidth: with nchTopWidth 100, 99 is kept and 100 dropped.
        if ((float) radius < this.nchTopWidth) {
            this.nchTopR = radius;
            PrefsWriter.putInt(PrefsWriter.holderFor(this, "context").prefs, "nchTopRad", radius);
            initialized = false;
            invalidate();
        }
    }

    public final void setNchTopWidth(float nchTopWidth) {
        // The radius and bottom-width checks compare against this value, and nothing here persists
        // it, so loadSettings restores the stored "nchTopWidth".
        this.nchTopWidth = nchTopWidth;
    }

    public final void setPathHole(Path path) {
        // onDraw reassigns pathHole in the HOLE branch of each rebuild.
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.pathHole = path;
    }

    public final void setPathNotch(Path path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.pathNotch = path;
    }

    public final void setPathWd(Path path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.pathWd = path;
    }

    public final void setRectF(RectF rectF) {
        // The HOLE branch of onDraw replaces rectF with the hole bounds on each rebuild.
        Intrinsics.checkNotNullParameter(rectF, "<set-?>");
        this.rectF = rectF;
    }

    public final void setRotDirection(boolean clockwise) {
        // Persisted and redrawn without a rebuild, since direction affects only rotationAngle.
        this.rotDirection = clockwise;
        PrefsWriter.holderFor(this, "context").prefs.edit().putBoolean("isClockwise", this.rotDirection).apply();
        invalidate();
    }

    public final void setSelectedSc(String pValue) {
        // Persists the choice and clears initialized so the next frame joins the new cutout to the
        // band.
        Intrinsics.checkNotNullParameter(pValue, "pValue");
        selectedScreen = pValue;
        PrefsWriter.holderFor(this, "context").prefs.edit().putString("selectedSc", pValue).apply();
        initialized = false;
        invalidate();
    }

    public final void setSelectedScreen(String selectedScreen) {
        // No rebuild; the previous cutout stays until initialized is cleared.
        Intrinsics.checkNotNullParameter(selectedScreen, "<set-?>");
        this.selectedScreen = selectedScreen;
    }

    public final void setSpeed(int speed) {
        // Persists under "rotSpeed", the key loadSettings reads.
        this.angleSpeed = speed;
        PrefsWriter.holderFor(this, "context").prefs.edit().putInt("rotSpeed", this.angleSpeed).apply();
        invalidate();
    }

    public final void setStartAngle(float startAngle) {
        // No invalidate; the offset appears on the next drawn frame.
        this.startAngle = startAngle;
    }

    public final void setStatusBarHeight(int statusBarHeight) {
        // Changes the rotation pivot at once but viewTop only at the next rebuild.
        this.statusBarHeight = statusBarHeight;
    }

    public final void setSwOn(boolean value) {
        // Neither persists nor invalidates, so true alone does not restart a stopped loop.
        this.swStatus = value;
    }

    public final void setSwStatus(boolean value) {
        // Writes "isLighting", a key loadSettings does not read, so each new view starts with
        // swStatus true; the invalidate restarts the loop when value and animating are both true.
        this.swStatus = value;
        PrefsWriter.holderFor(this, "context").prefs.edit().putBoolean("isLighting", value).apply();
        invalidate();
    }

    public final void setTopRadius(float topRadius) {
        this.topRadius = topRadius;
    }

    public final void setTopRadius(int radius) {
        // Persists under "topSc" and triggers a rebuild of the top corners.
        topRadius = radius;
        PrefsWriter.putInt(PrefsWriter.holderFor(this, "context").prefs, "topSc", radius);
        initialized = false;
        invalidate();
    }

    public final void setViewBot(float viewBot) {
        // Overwritten by onDraw at the next rebuild.
        this.viewBot = viewBot;
    }

    public final void setViewTop(float viewTop) {
        this.viewTop = viewTop;
    }

    public final void setWdBotRad(int radius) {
        // Persists under "wdBotRad" and rebuilds the waterdrop.
        this.wdBotR = radius;
        PrefsWriter.putInt(PrefsWriter.holderFor(this, "context").prefs, "wdBotRad", radius);
        this.initialized = false;
        invalidate();
    }

    public final void setWdBotR(float value) {
       this.wdBotR = value;
    }

    public final void setWdDiffForBotRadius(float value) {
       // Feeds only pointsBottom, not the waterdrop path onDraw joins.
       this.wdDiffForBotRadius = value;
    }

    public final void setWdHeight(int height) {
        // Persists under "wdHeight" and rebuilds the waterdrop.
        this.wdHeight = height;
        PrefsWriter.putInt(PrefsWriter.holderFor(this, "context").prefs, "wdHeight", height);
        this.initialized = false;
        invalidate();
    }

    public final void setWdHeight(float value) {
       this.wdHeight = value;
    }

    public final void setWdMidLength(float value) {
        // Feeds startX in buildWaterdropPath, and through it pointsTop.
        this.wdMidLength = value;
    }

    public final void setWdMidLengthBottom(float value) {
       this.wdMidLengthBottom = value;
    }

    public final void setWdMidLengthTop(float value) {
       this.wdMidLengthTop = value;
    }

    public final void setWdTopRad(int radius) {
        // Persists under "wdTopRad" and rebuilds the waterdrop.
        this.wdTopR = radius;
        PrefsWriter.putInt(PrefsWriter.holderFor(this, "context").prefs, "wdTopRad", radius);
        this.initialized = false;
        invalidate();
    }

    public final void setWdTopR(float value) {
        this.wdTopR = value;
    }

    public final void setWdWidth(int width) {
        // Persists under "wdWidht", matching the key loadSettings reads.
        this.wdWidth = width;
        PrefsWriter.putInt(PrefsWriter.holderFor(this, "context").prefs, "wdWidht", width);
        this.initialized = false;
        invalidate();
    }

    public final void setWdWidth(float value) {
       this.wdWidth = value;
    }

    public final void setWdYLength(float value) {
        // Sets the vertical drop of the inner pointsTop pairs.
        this.wdYLength = value;
    }

    // endregion


    // region Getters
    public final int getAngleSpeed() {
        return this.angleSpeed;
    }

    public final Path getBorderPath() {
        // Returns the path from the most recent rebuild; it is empty before the first one.
        return this.borderPath;
    }

    public final float getBorderWidth() {
        return this.borderWidth;
    }

    public final float getBotRadius() {
        return this.botRadius;
    }

    public final int getCOLOR_1() {
            return color1;
        }

    public final int getCOLOR_10() {
            return color10;
        }

    public final int getCOLOR_11() {
            return color11;
        }

    public final int getCOLOR_12() {
            return color12;
        }

    public final int getCOLOR_2() {
            return color2;
        }

    public final int getCOLOR_3() {
            return color3;
        }

    public final int getCOLOR_4() {
            return color4;
        }

    public final int getCOLOR_5() {
            return color5;
        }

    public final int getCOLOR_6() {
            return color6;
        }

    public final int getCOLOR_7() {
            return color7;
        }

    public final int getCOLOR_8() {
            return color8;
        }

    public final int getCOLOR_9() {
            return color9;
        }

    public final int[] getColorArray() {
            // Returns the live array; writing into it changes the next frame's gradient.
            return colorArray;
        }

    public final float getCtrl1x() {
        // Values from the last buildNotchPath, or 0 before any notch rebuild.
        return this.ctrl1x;
    }

    public final float getCtrl1y() {
        return this.ctrl1y;
    }

    public final float getCtrl2x() {
        return this.ctrl2x;
    }

    public final float getCtrl2y() {
        return this.ctrl2y;
    }

    public final float getCtrl3x() {
        return this.ctrl3x;
    }

    public final float getCtrl3y() {
        return this.ctrl3y;
    }

    public final float getCtrl4x() {
        return this.ctrl4x;
    }

    public final float getCtrl4y() {
        return this.ctrl4y;
    }

    public final float getCtrl5x() {
        return this.ctrl5x;
    }

    public final float getCtrl5y() {
        return this.ctrl5y;
    }

    public final float getCtrl6x() {
        return this.ctrl6x;
    }

    public final float getCtrl6y() {
        return this.ctrl6y;
    }

    public final int getCurrentBorderWidth() {
            return this.currentBorderWidth;
        }

    public final float getD1x() {
        return this.d1x;
    }

    public final float getD1y() {
        return this.d1y;
    }

    public final float getD2x() {
        return this.d2x;
    }

    public final float getD2y() {
        return this.d2y;
    }

    public final float getD3x() {
        return this.d3x;
    }

    public final float getD3y() {
        return this.d3y;
    }

    public final float getD4x() {
        return this.d4x;
    }

    public final float getD4y() {
        return this.d4y;
    }

    public final float getHoleCenterX() {
            return this.holeCenterX;
        }

    public final float getHoleCenterY() {
            return this.holeCenterY;
        }

    public final float getHoleDiameter() {
            // Returns holeHeight, which serves as both hole height and diameter.
            return this.holeHeight;
        }

    public final float getHoleWidth() {
            // 0 when the hole is a circle.
            return this.holeWidth;
        }

    public final boolean getInitShape() {
        return this.initShape;
    }

    public final float getMIconHeight() {
            return this.iconHeight;
        }

    public final float getMIconWidth() {
            return this.iconWidth;
        }

    public final int[] getMyColorArray() {
            return this.colorArray;
        }

    public final float getMyMaxWidth() {
            return this.myMaxWidth;
        }

    public final int getNavBarHeight() {
        return this.navBarHeight;
    }

    public final float getNchBotR() {
            return this.nchBotR;
        }

    public final float getNchBotWidth() {
            return this.nchBotWidth;
        }

    public final float getNchHeight() {
            return this.nchHeight;
        }

    public final float getNchTopR() {
            return this.nchTopR;
        }

    public final float getNchTopWidth() {
            return this.nchTopWidth;
        }

    public final ArrayList<Paint> getPaintlist() {
            // Returns the live list; its size sets the wedge count in onDraw.
            return this.paintList;
        }

    public final Path getPathHole() {
            return this.pathHole;
        }

    public final Path getPathNotch() {
            return this.pathNotch;
        }

    public final Path getPathWd() {
            return this.pathWd;
        }

    public final RectF getRectF() {
            // Hole bounds from the last HOLE rebuild, or the constructor's 600 by 300 rectangle
            // before one.
            return this.rectF;
        }

    public final boolean getRotDirection() {
        return this.rotDirection;
    }

    public final String getSelectedScreen() {
            return this.selectedScreen;
        }

    public final float getStartAngle() {
        return this.startAngle;
    }

    public final int getStatusBarHeight() {
        return this.statusBarHeight;
    }

    public final float getStrokeWidth() {
            // Always 50, set in both constructors on a final field; it is not the width drawn.
            return this.strokeWidth;
        }

    public final boolean getSwStatus() {
            return this.swStatus;
        }

    public final float getTopRadius() {
            return this.topRadius;
        }

    public final float getViewBot() {
        return this.viewBot;
    }

    public final float getViewTop() {
            // Negative statusBarHeight after an overlay-branch rebuild, otherwise 0.
            return this.viewTop;
        }

    public final float getWdBotR() {
        return this.wdBotR;
    }

    public final float getWdDiffForBotRadius() {
        return this.wdDiffForBotRadius;
    }

    public final float getWdHeight() {
        return this.wdHeight;
    }

    public final float getWdMidLength() {
            return this.wdMidLength;
        }

    public final float getWdMidLengthBottom() {
            return this.wdMidLengthBottom;
        }

    public final float getWdMidLengthTop() {
            return this.wdMidLengthTop;
        }

    public final float getWdTopR() {
            return this.wdTopR;
        }

    public final float getWdWidth() {
        return this.wdWidth;
    }

    public final float getWdYLength() {
            return this.wdYLength;
        }
    // endregion
}
