/*
 * Drives the main screen's colour wheel under Robolectric and checks where a picked colour goes. A
 * stub log tree swapped into Logger.trees captures the tagged messages, and the original array is
 * restored after each test. For each pick the main looper is idled so that posted work runs before
 * the logged hex code and both sliders' colours are compared.
 */
package dordavo.borderlight.edgeround.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The colour-picker screen: a colour picked on the wheel reaches the app's listener, which logs
 * its hex code, and both attached sliders take the picked colour.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerScreenTest {
    /**
     * Saved at construction so that restoreTrees can put the original array back even when the
     * test fails.
     */
    private final Logger.LogTree[] savedTrees = Logger.trees;

    @After
    public void restoreTrees() {
        Logger.trees = savedTrees;
    }

    @Test
    public void pickedColourIsLoggedAndFollowedBySliders() throws Exception {
        List<String> logged = new ArrayList<>();
        Logger.trees = new Logger.LogTree[] {new Logger.LogTree() {
            @Override
            public void logTagged(String message, Object... args) {
                logged.add(message);
            }

            @Override
            public void logUntagged(Object... args) {
            }
        }};
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ColorPickerView picker = (ColorPickerView) activity.findCachedView(R.id.colorPickerView);
        AlphaSlideBar alpha = (AlphaSlideBar) activity.findCachedView(R.id.alphaSlideBar);
        BrightnessSlideBar brightness = (BrightnessSlideBar) activity.findCachedView(R.id.brightnessSlide);
        // Both sliders must hold this same picker instance, or they would not follow its
        // selection.
        assertSame(picker, alpha.colorPickerView);
        assertSame(picker, brightness.colorPickerView);

        // Opaque red and opaque blue. The expected hex strings keep ARGB order with the alpha byte
        // first.
        int[] colours = {0xFFFF0000, 0xFF0000FF};
        String[] hex = {"#FFFF0000", "#FF0000FF"};
        for (int i = 0; i < colours.length; i++) {
            // Cleared before each pick so that each check sees only the lines logged by that pick.
            logged.clear();
            picker.selectByHsvColor(colours[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(hex[i]), logged);
            assertEquals(colours[i], alpha.getColor());
            assertEquals(colours[i], brightness.getColor());
        }
    }
}
