package e3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import theme.MaterialAttributes;

import dordavo.borderlight.edgeround.notification.R;

import resources.ColorStateListUtils;

import m0.b_2;

import overlay.ThemeOverlayWrapper;

import color.AppPrefs;

public final class a_2 extends AppCompatRadioButton {
    /**
     * Rows match the colors array by index. ColorStateList picks the first matching row, so the
     * order matters.
     */
    public static final int[][] stateSets = {
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    public ColorStateList tintList;
    public boolean useThemeColors;

    public void setUseMaterialThemeColors(boolean enabled) {
        useThemeColors = enabled;
        b_2.c(this, enabled ? getMaterialThemeColorsTintList() : null);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied again only while b_2.a(this) returns null. A non-null result is
        // left in place.
        if (useThemeColors && b_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached. A later theme change does not rebuild it.
        if (tintList == null) {
            int colorActivated = AppPrefs.resolveColorAttr(this, R.attr.colorControlActivated);
            int colorOnSurface = AppPrefs.resolveColorAttr(this, R.attr.colorOnSurface);
            int colorSurface = AppPrefs.resolveColorAttr(this, R.attr.colorSurface);
            // Alpha per row: 1.0 for enabled and checked, 0.54 for enabled and unchecked, 0.38 for
            // both disabled rows.
            int[] colors = {
                    AppPrefs.applyAlpha(colorSurface, colorActivated, 1.0f),
                    AppPrefs.applyAlpha(colorSurface, colorOnSurface, 0.54f),
                    AppPrefs.applyAlpha(colorSurface, colorOnSurface, 0.38f),
                    AppPrefs.applyAlpha(colorSurface, colorOnSurface, 0.38f)
            };
            tintList = new ColorStateList(stateSets, colors);
        }
        return tintList;
    }

    public a_2(Context context, AttributeSet attrs) {
        super(
                ThemeOverlayWrapper.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                0
        );
        Context context2 = getContext();
        TypedArray typedArray = MaterialAttributes.obtainStyledAttributes(
                context2,
                attrs,
                AppPrefs.RADIO_BUTTON_ATTRS,
                R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton
        );
        // Indexes 0 and 1 follow the order of RADIO_BUTTON_ATTRS. Reordering that array breaks
        // these reads.
        if (typedArray.hasValue(0)) {
            b_2.c(
                    this,
                    ColorStateListUtils.getColorStateList(context2, typedArray, 0)
            );
        }
        // Only stored here. Theme colors are applied when the button is attached to a window.
        useThemeColors = typedArray.getBoolean(1, false);
        typedArray.recycle();
    }
}
