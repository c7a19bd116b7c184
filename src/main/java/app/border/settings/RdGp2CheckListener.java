/*
 * Keeps one preset color selected across radio groups and logs each callback. When a button in
 * this group is checked, the group's check is cleared again. The group stored as checked in
 * preferences is unchecked if it is a different one. The color and group are then applied and
 * saved through AppPrefs.
 */
package app.border.settings;

import android.widget.RadioGroup;

import dordavo.borderlight.edgeround.notification.activities.HomeActivity;

import kotlin.jvm.internal.Ref;

import prefs.AppPrefs;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public final class RdGp2CheckListener implements RadioGroup.OnCheckedChangeListener {
   public final RadioGroup group;
   public final Ref.ObjectRef listener;
   public final HomeActivity activity;

   public RdGp2CheckListener(RadioGroup group, Ref.ObjectRef listener, HomeActivity activity) {
      this.group = group;
      this.listener = listener;
      this.activity = activity;
   }

   public final void onCheckedChanged(RadioGroup rdGp2ID, int checkedId) {
      RadioGroup rdGp2 = this.group;
      Ref.ObjectRef gp2Listener = this.listener;
      HomeActivity home = this.activity;
      Intrinsics.checkNotNullParameter(rdGp2, "$rdGp2ID");
      Intrinsics.checkNotNullParameter(gp2Listener, "$gp2Listener");
      Intrinsics.checkNotNullParameter(home, "$this_initRdGps");
      Logger.LogForest logger = Logger.forest;
      logger.logTagged("flow121-->2>");
      // -1 comes from check(-1) or clearCheck calls such as those in CustomColorAdapter, and is
      // skipped after the first log line.
      if (checkedId != -1) {
         logger.logTagged("flow121-->22>");
         // The listener is detached around clearCheck and restored from the shared reference,
         // which must already hold it.
         rdGp2.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)null);
         rdGp2.clearCheck();
         rdGp2.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)gp2Listener.element);
         if (rdGp2ID.getId() != AppPrefs.of(home).getCheckedGroupId()) {
            ((RadioGroup)home.findViewById(AppPrefs.of(home).getCheckedGroupId())).check(-1);
         }

         AppPrefs.applyCheckedColor(home, checkedId);
         AppPrefs.saveCheckedGroup(home, rdGp2ID.getId(), checkedId);
      }
   }
}
