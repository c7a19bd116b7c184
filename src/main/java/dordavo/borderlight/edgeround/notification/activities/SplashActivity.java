/*
 * Shows a splash layout, then opens HomeActivity and finishes once a 3000 ms countdown ends.
 * onResume starts the timer and onPause cancels it and clears isResumed, so each resume restarts
 * the full countdown. onFinish launches HomeActivity only while the activity is resumed and not
 * finishing, but calls finish either way.
 */
package dordavo.borderlight.edgeround.notification.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import dordavo.borderlight.edgeround.notification.R;

import java.util.LinkedHashMap;

public final class SplashActivity extends AppCompatActivity {
    public SplashActivity() {
        new LinkedHashMap<>();
    }

    public boolean isResumed;
    public SplashActivity.SplashTimer splashTimer = new SplashActivity.SplashTimer();


    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
    }

    public final void onPause() {
        super.onPause();
        this.isResumed = false;
        this.splashTimer.cancel();
    }

    public final void onResume() {
        super.onResume();
        this.isResumed = true;
        this.splashTimer.start();
    }

    /**
     * Ticks every 300 ms but does no work per tick; only onFinish acts.
     */
    public final class SplashTimer extends CountDownTimer {
        public final void onTick(long millisUntilFinished) {
        }

        public final void onFinish() {
            SplashActivity activity = SplashActivity.this;
            if (activity.isResumed && !activity.isFinishing()) {
                activity.startActivity(new Intent(activity, HomeActivity.class));
            }

            activity.finish();
        }

        SplashTimer() {
            super(3000L, 300L);
        }


    }

}
