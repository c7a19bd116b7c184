/*
 * Lets a press and hold on a hole button drive a coroutine. The press locks scrolling, sets a
 * shared flag and launches a loop in GlobalScope. Release or cancel clears the flag and unlocks
 * scrolling. The same flag object is handed to the launched loop.
 */
package app.border.settings;

import android.view.MotionEvent;
import android.view.View;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.utils.LockableScrollView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

/**
 * Press-and-hold handler for the hole buttons. Mode 0 starts a HoleMoveUpLoop and any other mode a
 * HoleMoveLeftLoop, with scrolling locked while pressed.
 */
public final class HoleButtonTouchListener implements View.OnTouchListener {

   public final int mode;
   public final HomeActivity activity;
   /**
    * True from a press until its release or cancel; the object is shared with each loop launched
    * here.
    */
   public final Ref.BooleanRef isDown;

   public HoleButtonTouchListener(HomeActivity activity, Ref.BooleanRef isDown, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.isDown = isDown;
   }

   /**
    * Every path returns true: consuming ACTION_DOWN is what makes Android deliver the later
    * ACTION_UP or ACTION_CANCEL that clears the flag.
    */
   public final boolean onTouch(View v, MotionEvent event) {
      switch(mode) {
         case 0:
         {
            HomeActivity home = this.activity;
            Ref.BooleanRef pressed = this.isDown;
            Intrinsics.checkNotNullParameter(home, "$this_holeSettings");
            Intrinsics.checkNotNullParameter(pressed, "$isDown");
            switch(event.getAction()) {
               case 0:
               {
                  Logger.forest.logTagged("topBtnHoleID-->");
                  ((LockableScrollView) home.findCachedView(R.id.lightingScrollID)).setScrollingEnabled(false);
                  pressed.element = true;
                  // The coroutine runs in GlobalScope with the default context, so it is not tied
                  // to the activity's lifecycle; each press starts a new one.
                  BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HoleMoveUpLoop(pressed, home, null));
                  return true;
               }
               case 1:
               // 1 is ACTION_UP and 3 is ACTION_CANCEL; handling cancel as well keeps scrolling
               // from staying locked when a parent takes over the gesture.
               case 3:
               {
                  ((LockableScrollView) home.findCachedView(R.id.lightingScrollID)).setScrollingEnabled(true);
                  pressed.element = false;
                  return true;
               }
               default:
                  return true;
            }
         }
         // Any mode other than 0 runs the same press and release steps, but without the log line
         // and with the left loop.
         default:
         {
            HomeActivity home = this.activity;
            Ref.BooleanRef pressed = this.isDown;
            Intrinsics.checkNotNullParameter(home, "$this_holeSettings");
            Intrinsics.checkNotNullParameter(pressed, "$isDown");
            switch(event.getAction()) {
               case 0:
               {
                  ((LockableScrollView) home.findCachedView(R.id.lightingScrollID)).setScrollingEnabled(false);
                  pressed.element = true;
                  BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HoleMoveLeftLoop(pressed, home, null));
                  return true;
               }
               case 1:
               case 3:
               {
                  ((LockableScrollView) home.findCachedView(R.id.lightingScrollID)).setScrollingEnabled(true);
                  pressed.element = false;
                  return true;
               }
               default:
                  return true;
            }
         }
      }
   }
}
