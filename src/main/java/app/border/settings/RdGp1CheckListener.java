package app.border.settings;

import android.widget.RadioGroup;

import dordavo.borderlight.edgeround.notification.activities.HomeActivity;

import app.config.AppPrefs;

/**
 * Keeps a single preset color checked across the radio groups while this group is being used.
 */
public final class RdGp1CheckListener implements RadioGroup.OnCheckedChangeListener {
   public final RadioGroup group;
   public final s5.m listener;
   public final HomeActivity activity;

   public RdGp1CheckListener(RadioGroup group, s5.m listener, HomeActivity activity) {
      this.group = group;
      this.listener = listener;
      this.activity = activity;
   }

   public final void onCheckedChanged(RadioGroup rdGp1ID, int checkedId) {
      RadioGroup rdGp1 = this.group;
      s5.m gp1Listener = this.listener;
      HomeActivity home = this.activity;
      s5.f_2.e(rdGp1, "$rdGp1ID");
      s5.f_2.e(gp1Listener, "$gp1Listener");
      s5.f_2.e(home, "$this_initRdGps");
      // A checkedId of -1 means nothing is checked, and it is ignored.
      if (checkedId != -1) {
         // clearCheck would report -1 to this same listener. The listener is detached for that
         // call and restored afterward.
         rdGp1.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)null);
         rdGp1.clearCheck();
         rdGp1.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)gp1Listener.j);
         // If the previous check was in another group, that group is cleared so only one group
         // holds a selection.
         if (rdGp1ID.getId() != AppPrefs.getPrefs(home).getCheckedGroupId()) {
            ((RadioGroup)home.findViewById(AppPrefs.getPrefs(home).getCheckedGroupId())).check(-1);
         }

         AppPrefs.applyCheckedColor(home, checkedId);
         AppPrefs.saveCheckedGroup(home, rdGp1ID.getId(), checkedId);
      }
   }
}
