package app.home;

import android.view.View;

import dordavo.borderlight.edgeround.notification.activities.HomeActivity;

/**
 * Click listener whose onClick changes nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View v) {
        int defaultValue = HomeActivity.DEFAULT_VALUE;
    }
}
