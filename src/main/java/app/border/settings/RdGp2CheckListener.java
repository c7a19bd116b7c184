package app.border.settings;

import android.widget.RadioGroup;

import dordavo.borderlight.edgeround.notification.activities.HomeActivity;

import app.config.AppPrefs;

/**
 * Keeps a single preset color checked across the radio groups while this group is being used.
 */
public final class RdGp2CheckListener implements RadioGroup.OnCheckedChangeListener {
   public final RadioGroup group;
   public final s5.m listener;
   public final HomeActivity activity;

   public RdGp2CheckListener(RadioGroup group, s5.m listener, HomeActivity activity) {
      this.group = group;
      this.listener = listener;
      this.activity = activity;
   }

   public final void onCheckedChanged(RadioGroup rdGp2ID, int checkedId) {
      RadioGroup rdGp2 = this.group;
      s5.m gp2Listener = this.listener;
      HomeActivity home = this.activity;
      s5.f_2.e(rdGp2, "$rdGp2ID");
      s5.f_2.e(gp2Listener, "$gp2Listener");
      s5.f_2.e(home, "$this_initRdGps");
      e6.a_2.a_3 logger = e6.a_2.a;
      logger.a("flow121-->2>");
      // A checkedId of -1 means nothing is checked, and it is ignored.
      if (checkedId != -1) {
         logger.a("flow121-->22>");
         // clearCheck would report -1 to this same listener. The listener is detached for that
         // call and restored afterward.
         rdGp2.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)null);
         rdGp2.clearCheck();
         rdGp2.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)gp2Listener.j);
         // If the previous check was in another group, that group is cleared so only one group
         // holds a selection.
         if (rdGp2ID.getId() != AppPrefs.getPrefs(home).getCheckedGroupId()) {
            ((RadioGroup)home.findViewById(AppPrefs.getPrefs(home).getCheckedGroupId())).check(-1);
         }

         AppPrefs.applyCheckedColor(home, checkedId);
         AppPrefs.saveCheckedGroup(home, rdGp2ID.getId(), checkedId);
      }
   }
}
