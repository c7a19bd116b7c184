/*
 * Handles two Settings actions chosen by the integer given at construction: 0 shares the app's
 * share message with its store link, and any other value sends feedback with the localized
 * feedback subject through ActivityActions.sendFeedback. The share path builds a plain-text
 * ACTION_SEND intent with the app name as subject and lets the user pick the target app through a
 * chooser.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.SettingsActivity;

import helpers.ActivityActions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the share-app and send-feedback items of the Settings screen.
 * <p>
 * • <b>Option 0</b> &rarr; shares the Play-Store URL via an intent chooser.<br>
 * • <b>Any other option</b> &rarr; sends feedback with the feedback subject.
 */
public final class ShareFeedbackClickListener implements View.OnClickListener {
    public final int option;

    public final SettingsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // The text is the share message, a newline, then the store listing address ending
                // in this app's package name, so the link follows whatever package the build uses.
                String str = context.getString(R.string.share_app_message) + "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName();
                String string = context.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_name)");
                Intrinsics.checkNotNullParameter(str, "text");
                // Launching can fail, for example with ActivityNotFoundException; the error is
                // only printed and the click otherwise does nothing.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", string);
                    intent.putExtra("android.intent.extra.TEXT", str);
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                SettingsActivity settingsActivity = this.activity;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Any option other than 0, including negative values, sends feedback.
                String string2 = settingsActivity.getString(R.string.feedback_subject);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.feedback_subject)");
                ActivityActions.sendFeedback(settingsActivity, string2);
                return;
        }
    }

    public ShareFeedbackClickListener(SettingsActivity settingsActivity, int option) {
        this.option = option;
        this.activity = settingsActivity;
    }
}
