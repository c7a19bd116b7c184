package app.border.settings;

import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import helpers.SlideAnimator;
import app.palette.ColorPalette;

/**
 * One border step that the hold loops post to the UI thread. Variant 0 calls shiftBorder with (0,
 * -5); any other value uses (-5, 0).
 */
public final class BorderShiftRunnable implements Runnable {

    public final HomeActivity activity;
    public final int variant;

    public BorderShiftRunnable(HomeActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0: {
                HomeActivity activity = this.activity;
                int paletteColor = ColorPalette.paletteColor1;
                SlideAnimator.shiftBorder(activity, 0.0f, -5.0f);
                return;
            }
            default: {
                HomeActivity activity2 = this.activity;
                int paletteColor2 = ColorPalette.paletteColor1;
                SlideAnimator.shiftBorder(activity2, -5.0f, 0.0f);
                return;
            }
        }
    }
}
