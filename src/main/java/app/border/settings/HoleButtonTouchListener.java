package app.border.settings;

import android.view.MotionEvent;
import android.view.View;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.utils.LockableScrollView;

/**
 * Press-and-hold handler for the hole buttons. Mode 0 starts a TouchHoldLoop and any other mode a
 * TouchHoldLoopC, with scrolling locked while pressed.
 */
public final class HoleButtonTouchListener implements View.OnTouchListener {

   public final int mode;
   public final HomeActivity activity;
   public final s5.k_2 isDown;

   public HoleButtonTouchListener(HomeActivity activity, s5.k_2 isDown, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.isDown = isDown;
   }

   public final boolean onTouch(View v, MotionEvent event) {
      switch(mode) {
         case 0:
         {
            HomeActivity home = this.activity;
            s5.k_2 pressed = this.isDown;
            s5.f_2.e(home, "$this_holeSettings");
            s5.f_2.e(pressed, "$isDown");
            switch(event.getAction()) {
               case 0:
               {
                  e6.a_2.a.a("topBtnHoleID-->");
                  ((LockableScrollView) home.findCachedView(R.id.lightingScrollID)).setScrollingEnabled(false);
                  // isDown is set before the loop starts. The loop receives the same holder that
                  // the release clears.
                  pressed.j = true;
                  a2.b_2.q(z5.b0_2.b, new TouchHoldLoop(pressed, home, null));
                  return true;
               }
               case 1:
               {
                  ((LockableScrollView) home.findCachedView(R.id.lightingScrollID)).setScrollingEnabled(true);
                  pressed.j = false;
                  return true;
               }
               // Every other action is consumed too, so the button keeps receiving the rest of the
               // gesture.
               default:
                  return true;
            }
         }
         default:
         {
            HomeActivity home = this.activity;
            s5.k_2 pressed = this.isDown;
            s5.f_2.e(home, "$this_holeSettings");
            s5.f_2.e(pressed, "$isDown");
            switch(event.getAction()) {
               case 0:
               {
                  ((LockableScrollView) home.findCachedView(R.id.lightingScrollID)).setScrollingEnabled(false);
                  pressed.j = true;
                  a2.b_2.q(z5.b0_2.b, new TouchHoldLoopC(pressed, home, null));
                  return true;
               }
               case 1:
               {
                  ((LockableScrollView) home.findCachedView(R.id.lightingScrollID)).setScrollingEnabled(true);
                  pressed.j = false;
                  return true;
               }
               default:
                  return true;
            }
         }
      }
   }
}
