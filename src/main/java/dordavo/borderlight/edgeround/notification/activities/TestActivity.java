/*
 * Shows the test layout drawn edge to edge and starts OverlayService only when the app may draw
 * over other apps. Without that permission nothing is started and no request is made.
 */
package dordavo.borderlight.edgeround.notification.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import app.border.settings.OverlayService;
import app.palette.ScreenUtils;

import dordavo.borderlight.edgeround.notification.R;

import java.util.LinkedHashMap;

public final class TestActivity extends AppCompatActivity {

    public TestActivity() {
        new LinkedHashMap<>();
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ScreenUtils.applyEdgeToEdge(this);

        if (Settings.canDrawOverlays(this))
            startService(new Intent(this, OverlayService.class));
    }

}
