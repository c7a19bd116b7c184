/*
 * Keeps one preset color selected across radio groups. When a button here is checked, this group's
 * check is cleared again. The group stored as checked is unchecked if it is a different one. The
 * color and group are then applied and saved through AppPrefs.
 */
package app.border.settings;

import android.widget.RadioGroup;

import dordavo.borderlight.edgeround.notification.activities.HomeActivity;

import kotlin.jvm.internal.Ref;

import prefs.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class RdGp1CheckListener implements RadioGroup.OnCheckedChangeListener {
   public final RadioGroup group;
   public final Ref.ObjectRef listener;
   public final HomeActivity activity;

   public RdGp1CheckListener(RadioGroup group, Ref.ObjectRef listener, HomeActivity activity) {
      this.group = group;
      this.listener = listener;
      this.activity = activity;
   }

   public final void onCheckedChanged(RadioGroup rdGp1ID, int checkedId) {
      RadioGroup rdGp1 = this.group;
      Ref.ObjectRef gp1Listener = this.listener;
      HomeActivity home = this.activity;
      Intrinsics.checkNotNullParameter(rdGp1, "$rdGp1ID");
      Intrinsics.checkNotNullParameter(gp1Listener, "$gp1Listener");
      Intrinsics.checkNotNullParameter(home, "$this_initRdGps");
      // -1 comes from check(-1) or clearCheck calls such as those in CustomColorAdapter, and is
      // skipped so they do not re-apply a color.
      if (checkedId != -1) {
         // The listener is detached around clearCheck and restored from the shared reference,
         // which must already hold it by the first event.
         rdGp1.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)null);
         rdGp1.clearCheck();
         rdGp1.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)gp1Listener.element);
         if (rdGp1ID.getId() != AppPrefs.of(home).getCheckedGroupId()) {
            ((RadioGroup)home.findViewById(AppPrefs.of(home).getCheckedGroupId())).check(-1);
         }

         AppPrefs.applyCheckedColor(home, checkedId);
         AppPrefs.saveCheckedGroup(home, rdGp1ID.getId(), checkedId);
      }
   }
}
