/*
 * Handles taps on Settings screen rows, picking the action from the integer given at construction:
 * 0 closes the activity, 1 shows a rate-us bottom sheet, and every other value opens the
 * privacy-policy page through ActivityActions.openUrl. One class serves several rows, each with
 * its own instance.
 */
package app.home;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dordavo.borderlight.edgeround.notification.activities.SettingsActivity;

import helpers.ActivityActions;

import kotlin.jvm.internal.Intrinsics;

import app.palette.RateUsFragment;

/**
 * Click listener for items of the Settings screen.
 * <p>
 * • <b>Option 0</b> &rarr; closes the screen.<br>
 * • <b>Option 1</b> &rarr; shows the rate-us bottom sheet.<br>
 * • <b>Any other option</b> &rarr; opens the privacy-policy URL via [ActivityActions.openUrl].
 */
public final class SettingsOptionClickListener implements View.OnClickListener {
    public final int option;

    public final SettingsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                Activity settingsActivity = this.activity;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.finish();
                return;
            case 1:
                FragmentActivity settingsActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                // The sheet is shown through the activity's support FragmentManager under a fixed
                // tag, so it can later be found by that tag.
                DialogFragment rateUsSheet = new RateUsFragment();
                FragmentManager supportFragmentManager = settingsActivity2.getSupportFragmentManager();
                rateUsSheet.show(supportFragmentManager, "RateUsBottomSheet");
                return;
            default:
                SettingsActivity settingsActivity4 = this.activity;
                Intrinsics.checkNotNullParameter(settingsActivity4, "this$0");
                // Negative or out-of-range option values also land here rather than being
                // rejected.
                ActivityActions.openUrl(settingsActivity4, "https://studio.example/privacy-policy.html", false);
                return;
        }
    }

    /**
     * The option is fixed for the life of the instance; if the activity is null, each branch
     * throws when clicked.
     */
    public SettingsOptionClickListener(SettingsActivity settingsActivity, int option) {
        this.option = option;
        this.activity = settingsActivity;
    }
}
