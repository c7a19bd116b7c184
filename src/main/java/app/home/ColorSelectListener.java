package app.home;

import android.graphics.Color;
import android.widget.ImageView;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import kotlin.jvm.internal.Ref;

/**
 * Callback for the color picker inside the customize-colors dialog.
 * <p>
 * Each picked color is stored as a "#"-prefixed string in [selectedColor] and shown as a
 * color filter on the preview [ImageView].
 */
public final class ColorSelectListener implements ColorEnvelopeListener {
    public final Ref.ObjectRef selectedColor;

    public final ImageView colorPreview;

    public ColorSelectListener(Ref.ObjectRef selectedColor, ImageView colorPreview) {
        this.selectedColor = selectedColor;
        this.colorPreview = colorPreview;
    }

    /**
     * Runs for every color the picker reports, not only the last one.
     */
    @Override
    public final void onColorSelected(ColorEnvelope colorEnvelope, boolean fromUser) {
        Ref.ObjectRef selectedColor = this.selectedColor;
        ImageView colorPreview = this.colorPreview;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedColor, "$selectedColorStr");
        // The '#' prefix lets Color.parseColor accept the value; the confirm listener parses this
        // same string again.
        String colorString = "#" + colorEnvelope.getHexCode();
        selectedColor.element = colorString;
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        colorPreview.setColorFilter(Color.parseColor(colorString));
    }
}
