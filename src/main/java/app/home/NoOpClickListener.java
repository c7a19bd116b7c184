/*
 * Supplies a click listener whose onClick ignores every click.
 */
package app.home;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View v) {
    }
}
