/*
 * Turns a knob inside the hole handle into a joystick for moving the hole in the border preview.
 * The down event stores the grab offset, drag bounds and start position in shared FloatRef holders
 * that move events read. The knob follows the finger within a circle and returns to its start on
 * release. Each move also nudges the saved hole center by a fifth of the finger's offset from the
 * knob's centered spot, clamped to the screen.
 */
package app.border.settings;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import dordavo.borderlight.edgeround.notification.R;
import dordavo.borderlight.edgeround.notification.activities.HomeActivity;
import dordavo.borderlight.edgeround.notification.activities.dordavo.BorderView;
import dordavo.borderlight.edgeround.notification.utils.LockableScrollView;

import app.home.ScreenSizeHolder;

import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;

public final class HoleDragTouchListener implements View.OnTouchListener {
   public final HomeActivity activity;
   /**
    * All six holders are written only on ACTION_DOWN and read on later events.
    */
   public final Ref.FloatRef dX;
   public final Ref.FloatRef dY;
   public final Ref.FloatRef maxX;
   public final Ref.FloatRef maxY;
   public final Ref.FloatRef initialX;
   public final Ref.FloatRef initialY;

   public HoleDragTouchListener(HomeActivity activity, Ref.FloatRef dX, Ref.FloatRef dY, Ref.FloatRef maxX, Ref.FloatRef maxY, Ref.FloatRef initialX, Ref.FloatRef initialY) {
      this.activity = activity;
      this.dX = dX;
      this.dY = dY;
      this.maxX = maxX;
      this.maxY = maxY;
      this.initialX = initialX;
      this.initialY = initialY;
   }

   public final boolean onTouch(View v, MotionEvent event) {
      HomeActivity home = this.activity;
      Intrinsics.checkNotNullParameter(home, "$this_holeSettings");
      Intrinsics.checkNotNullParameter(this.dX, "$dX");
      Intrinsics.checkNotNullParameter(this.dY, "$dY");
      Intrinsics.checkNotNullParameter(this.maxX, "$maxX");
      Intrinsics.checkNotNullParameter(this.maxY, "$maxY");
      Intrinsics.checkNotNullParameter(this.initialX, "$initialX");
      Intrinsics.checkNotNullParameter(this.initialY, "$initialY");
      int action = event.getAction();
      if (action == 0) {
         ((LockableScrollView) home.findCachedView(R.id.lightingScrollID)).setScrollingEnabled(false);
         // Example: a knob at x 120 pressed at raw x 400 gives dX -280, so a later raw x of 430
         // places it at 150 and keeps the grab point under the finger.
         this.dX.element = v.getX() - event.getRawX();
         this.dY.element = v.getY() - event.getRawY();
         // Largest left and top values that keep the knob's far edge inside the handle.
         this.maxX.element = ((ConstraintLayout) home.findCachedView(R.id.holeMainHandleID)).getRight() - v.getWidth();
         this.maxY.element = ((ConstraintLayout) home.findCachedView(R.id.holeMainHandleID)).getBottom() - v.getHeight();
         this.initialX.element = v.getX();
         this.initialY.element = v.getY();
         return true;
      } else if (action == 1 || action == 3) {
         // On release or cancel, the knob returns to where the press started and scrolling is unlocked.
         v.setX(this.initialX.element);
         v.setY(this.initialY.element);
         ((LockableScrollView) home.findCachedView(R.id.lightingScrollID)).setScrollingEnabled(true);
         return true;
      } else if (action != 2) {
         return false;
      }

      float targetX = event.getRawX() + this.dX.element;
      float targetY = event.getRawY() + this.dY.element;
      // The clamped values bound free placement, while the unclamped target still sets the edge
      // direction and the hole nudge.
      float clampedX = RangesKt.coerceIn(targetX, (float) ((ConstraintLayout) home.findCachedView(R.id.holeMainHandleID)).getLeft(), this.maxX.element);
      float clampedY = RangesKt.coerceIn(targetY, (float) ((ConstraintLayout) home.findCachedView(R.id.holeMainHandleID)).getTop(), this.maxY.element);
      float startX = this.initialX.element;
      float startY = this.initialY.element;
      double exponent = 2;
      // Distance is measured from the knob's start position, not from the handle's center.
      float distance = (float) Math.sqrt((float) Math.pow(clampedX - startX, exponent) + (float) Math.pow(clampedY - startY, exponent));
      // The radius limits how far the knob's left and top move from the centered spot. A 300 wide
      // handle with a 100 wide knob gives 100, and a handle at x 50 puts centerX at 150.
      float radius = ((ConstraintLayout) home.findCachedView(R.id.holeMainHandleID)).getWidth() / 2.0F
              - ((ImageButton) home.findCachedView(R.id.holeCircleID)).getWidth() / 2.0F;
      float centerX = ((ConstraintLayout) home.findCachedView(R.id.holeMainHandleID)).getX() + radius;
      float centerY = ((ConstraintLayout) home.findCachedView(R.id.holeMainHandleID)).getY() + radius;
      if (distance < radius) {
         v.setX(clampedX);
         v.setY(clampedY);
      } else {
         // keep the knob on the edge of the handle, in the direction of the finger
         double originX = centerX;
         double originY = centerY;
         double limit = radius;
         // Example: target (350, 150), center (150, 150) and radius 100 give offset (200, 0) and
         // length 200, so edge x is 150 + 200 / 200 * 100 = 250.
         double offsetX = targetX - originX;
         double offsetY = targetY - originY;
         double length = Math.sqrt(offsetY * offsetY + offsetX * offsetX);
         double edgeX = originX + offsetX / length * limit;
         double edgeY = originY + offsetY / length * limit;
         v.setX((float) edgeX);
         v.setY((float) edgeY);
      }

      // The nudge starts from the BorderView's current center, so it repeats on every move event
      // and the hole keeps drifting while the finger stays off center.
      home.holeCenterX = ((BorderView) home.findCachedView(R.id.borderLayID)).getHoleCenterX();
      home.holeCenterY = ((BorderView) home.findCachedView(R.id.borderLayID)).getHoleCenterY();
      float diffX = targetX - centerX;
      float diffY = targetY - centerY;
      Logger.forest.logTagged("diffX11->" + diffX + "<--->" + diffY);
      float step = 5;
      // Example: diffX 50 moves the center 10 to the right on each move event.
      home.holeCenterX = diffX / step + home.holeCenterX;
      home.holeCenterY = diffY / step + home.holeCenterY;
      if (home.holeCenterX <= 0.0F) {
         home.holeCenterX = 0.0F;
      }
      if (home.holeCenterY <= 0.0F) {
         home.holeCenterY = 0.0F;
      }
      // The upper bounds are the screen width, and the screen height plus the status and
      // navigation bar heights.
      if (home.holeCenterX >= ScreenSizeHolder.screenSize.getFirst()) {
         home.holeCenterX = ScreenSizeHolder.screenSize.getFirst();
      }
      if (home.holeCenterY >= ScreenSizeHolder.screenSize.getSecond() + home.statusBarHeight + home.navigationBarHeight) {
         home.holeCenterY = (float) ScreenSizeHolder.screenSize.getSecond() + home.statusBarHeight + home.navigationBarHeight;
      }
      ((BorderView) home.findCachedView(R.id.borderLayID)).saveHoleCenter(home.holeCenterX, home.holeCenterY);
      return true;
   }
}
