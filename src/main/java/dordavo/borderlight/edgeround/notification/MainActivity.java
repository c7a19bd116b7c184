package dordavo.borderlight.edgeround.notification;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import java.util.LinkedHashMap;

import picker.ColorChangeListener;

/**
 * Color-picker screen: a ColorPickerView with an attached alpha slider and brightness
 * slider, plus a small [viewCache] for findViewById().
 */
public final class MainActivity extends AppCompatActivity {

    public LinkedHashMap viewCache;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        ((ColorPickerView) findCachedView(R.id.colorPickerView)).setColorListener(new ColorChangeListener(this));
        // attach the alpha slider to the picker
        ColorPickerView pickerView = (ColorPickerView) findCachedView(R.id.colorPickerView);
        AlphaSlideBar alphaSlideBar = (AlphaSlideBar) findCachedView(R.id.alphaSlideBar);
        // Picker and alpha slider reference each other, and the slider takes the picker's colour.
        pickerView.attachAlphaSlider(alphaSlideBar);
        // The picker's preference name is copied only when it has one; otherwise setPreferenceName
        // is not called.
        if (pickerView.getPreferenceName() != null) {
            alphaSlideBar.setPreferenceName(pickerView.getPreferenceName());
        }
        // attach the brightness slider to the picker
        ColorPickerView pickerView2 = (ColorPickerView) findCachedView(R.id.colorPickerView);
        BrightnessSlideBar brightnessSlideBar = (BrightnessSlideBar) findCachedView(R.id.brightnessSlide);
        // Same two-way link and order as the alpha slider above.
        pickerView2.attachBrightnessSlider(brightnessSlideBar);
        if (pickerView2.getPreferenceName() != null) {
            brightnessSlideBar.setPreferenceName(pickerView2.getPreferenceName());
        }
        ((ColorPickerView) findCachedView(R.id.colorPickerView)).setLifecycleOwner(this);
    }

    public MainActivity() {
        super();
        // The cache exists from construction, so findCachedView works before onCreate.
        this.viewCache = new LinkedHashMap();
    }

    /**
     * Only non-null results are cached. An id that is missing is searched again on every call and
     * returns null. Entries are never removed.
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
