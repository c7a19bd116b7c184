/*
 * Colour-picker listener that logs each selected colour through Logger.forest as "#" followed by
 * the envelope's hex code. It changes no state.
 */
package picker;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import dordavo.borderlight.edgeround.notification.MainActivity;

import logging.Logger;

/**
 * Reports each colour picked on the colour-picker screen.
 */
public final class ColorChangeListener implements ColorEnvelopeListener {
    public final MainActivity activity;

    public ColorChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        // Both user and programmatic changes are logged, since fromUser is not checked.
        Logger.forest.logTagged("#" + envelope.getHexCode());
    }
}
