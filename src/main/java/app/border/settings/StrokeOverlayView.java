/*
 * Draws a single rectangle outline, 50 pixels thick with round joins. The outline covers the view
 * and extends past it by the status bar height above and the navigation bar height below.
 */
package app.border.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.palette.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StrokeOverlayView extends View {
   public final Paint paint;

   public StrokeOverlayView(Context context) {
      super(context);
      Paint strokePaint = new Paint();
      strokePaint.setAntiAlias(true);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setColor(-65536);
      strokePaint.setStrokeWidth(50.0F);
      strokePaint.setStrokeJoin(Paint.Join.ROUND);
      strokePaint.setStrokeCap(Paint.Cap.ROUND);
      this.paint = strokePaint;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      Context topContext = this.getContext();
      Intrinsics.checkNotNullExpressionValue(topContext, "context");
      // Used as the rectangle's top: 0 minus the status bar height, so a 24 pixel bar gives -24.
      float left = (float)0 - ScreenUtils.getStatusBarHeight(topContext);
      float right = (float)this.getWidth();
      float bottom = (float)this.getHeight();
      Context bottomContext = this.getContext();
      Intrinsics.checkNotNullExpressionValue(bottomContext, "context");
      bottom += ScreenUtils.getNavigationBarHeight(bottomContext);
      // The stroke is centered on the edges, so half of its 50 pixel width falls outside this
      // rectangle.
      canvas.drawRect(0.0F, left, right, bottom, this.paint);
   }
}
