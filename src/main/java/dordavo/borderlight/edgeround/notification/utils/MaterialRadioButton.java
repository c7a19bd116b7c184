/*
 * Radio button that can tint its circle with colours taken from the theme. The constructor wraps
 * the context in a Material theme overlay, applies any buttonTint from the layout and only stores
 * the useMaterialThemeColors flag. onAttachedToWindow then installs the theme tint while no tint
 * is set. The tint list is built on first use from colorControlActivated, colorOnSurface and
 * colorSurface, and setUseMaterialThemeColors can switch it on or off later.
 */
package dordavo.borderlight.edgeround.notification.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import dordavo.borderlight.edgeround.notification.R;

public final class MaterialRadioButton extends AppCompatRadioButton {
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
    /**
     * Null until first needed, then reused by this instance.
     */
    public ColorStateList tintList;
    /**
     * Set from the layout attribute or through setUseMaterialThemeColors.
     */
    public boolean useThemeColors;

    /**
     * Passing false sets the button tint to null, which also drops a tint that came from
     * buttonTint. Passing true installs the cached theme list.
     */
    public void setUseMaterialThemeColors(boolean enabled) {
        useThemeColors = enabled;
        CompoundButtonCompat.setButtonTintList(this, enabled ? getMaterialThemeColorsTintList() : null);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied again only while no button tint is set. A non-null result is
        // left in place.
        if (useThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached. A later theme change does not rebuild it.
        if (tintList == null) {
            // Each colour resolves through this view's context, so the overlay wrapped in the
            // constructor applies.
            int colorActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            // Alpha per row: 1.0 for enabled and checked, 0.54 for enabled and unchecked, 0.38 for
            // both disabled rows.
            int[] colors = {
                    MaterialColors.layer(colorSurface, colorActivated, 1.0f),
                    MaterialColors.layer(colorSurface, colorOnSurface, 0.54f),
                    MaterialColors.layer(colorSurface, colorOnSurface, 0.38f),
                    MaterialColors.layer(colorSurface, colorOnSurface, 0.38f)
            };
            // The rows of stateSets pair with these colours by index, so both arrays must keep
            // four entries in the same order.
            tintList = new ColorStateList(stateSets, colors);
        }
        return tintList;
    }

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // The overlay is wrapped inside the super call, so the base class already reads its style
        // from the overlay theme.
        super(
                MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                R.attr.radioButtonStyle
        );
        // The wrapped context from the view, not the constructor argument, so attributes resolve
        // against the overlay.
        Context context2 = getContext();
        // ThemeEnforcement throws IllegalArgumentException when the theme is not a
        // MaterialComponents one.
        TypedArray typedArray = ThemeEnforcement.obtainStyledAttributes(
                context2,
                attrs,
                R.styleable.MaterialRadioButton,
                R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton
        );
        // The indexes are looked up by name, since the resource build decides the order of
        // R.styleable.MaterialRadioButton.
        if (typedArray.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(
                    this,
                    MaterialResources.getColorStateList(context2, typedArray, R.styleable.MaterialRadioButton_buttonTint)
            );
        }
        // Only stored here. Theme colors are applied when the button is attached to a window.
        useThemeColors = typedArray.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // Recycled after the last read; the TypedArray must not be used after this.
        typedArray.recycle();
    }
}
