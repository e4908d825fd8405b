/*
 * Draws a 270-degree arc progress control that starts at 135 degrees: a track arc plus a progress
 * arc whose sweep maps linearly onto a min–max range. A down records the touch angle, and each
 * move adds the change in angle to the sweep through updateSweep. updateSweep clamps the sweep,
 * recomputes progress and reports every step. A lift, or a cancel after a drag, snaps the sweep to
 * the whole progress value and reports the release. A tap without movement jumps the sweep to the
 * tapped angle, and setRange and setProgress clamp a value and rebuild the sweep from it.
 */
package com.renleto.smartlightpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class FanProgress extends View {
   /**
    * touching means a down was seen and no lift has ended it yet. dragged means a move happened
    * since that down, which decides between a drag release and a tap.
    */
   private boolean touching;
   private boolean dragged;
   private int viewWidth;
   private ProgressListener progressListener;
   private Paint trackPaint;
   private Paint progressPaint;
   private Paint strokePaint;
   private Paint textPaint;
   private int viewHeight;
   private float sweepAngle;
   /**
    * Angle from touchAngle at the down or the previous move. Each move adds the difference to the
    * sweep.
    */
   private float lastTouchAngle;
   private int halfSize;
   private Paint smallTextPaint;
   private Paint mediumTextPaint;
   private Paint largeTextPaint;
   private int radius;
   /**
    * Degrees per progress unit, 270 / (max - min): 2.7 for the default 0..100.
    */
   private float anglePerUnit;
   private int maxProgress;
   private int minProgress;
   private int progress;

   /**
    * Adds delta to the sweep and clamps it to the 270-degree arc, then derives progress. The move
    * is reported on every call, even when clamping left the sweep unchanged.
    */
   private void updateSweep(float delta) {
      float sweep = this.sweepAngle + delta;
      this.sweepAngle = sweep;
      if(sweep < 0.0F) {
         this.sweepAngle = 0.0F;
      } else if(sweep > 270.0F) {
         this.sweepAngle = 270.0F;
      }

      // Adding 0.5 before the int cast rounds to nearest. With 0..100, a sweep of 136 gives 136 /
      // 2.7 + 0.5 = 50.87, which truncates to 50.
      this.progress = (int)(this.sweepAngle / this.anglePerUnit + 0.5F + this.minProgress);
      ProgressListener listener = this.progressListener;
      if(listener != null) {
         listener.onProgressMoved(this, this.progress, this.sweepAngle);
      }

   }

   // Angle of the point around the view centre, in degrees.
   private float touchAngle(float x, float y) {
      // Uses the square size set in onSizeChanged. The output runs clockwise from +x over 0..360,
      // except that dx 0 with dy ≤ 0 gives -90.
      float dy = y - this.viewHeight / 2;
      float dx = x - this.viewWidth / 2;
      double radians;
      if(dx != 0.0F) {
         float ratio = Math.abs(dy / dx);
         if(dx > 0.0F) {
            if(dy >= 0.0F) {
               radians = Math.atan(ratio);
            } else {
               radians = 2 * Math.PI - Math.atan(ratio);
            }
         } else if(dy >= 0.0F) {
            radians = Math.PI - Math.atan(ratio);
         } else {
            radians = Math.PI + Math.atan(ratio);
         }
      } else if(dy > 0.0F) {
         radians = Math.PI / 2;
      } else {
         radians = -Math.PI / 2;
      }

      return (float)(radians * 180.0D / Math.PI);
   }

   private void drawProgress(Canvas canvas) {
      float arcRadius = this.radius;
      arcRadius *= 0.95F;
      // The arc's centre line is inset by half the stroke so the stroke's outer edge sits at 95%
      // of the radius: radius 200 and stroke 30 give 190 - 15 = 175.
      float halfStroke = this.trackPaint.getStrokeWidth();
      halfStroke /= 2.0F;
      arcRadius -= halfStroke;
      float center = this.radius;
      canvas.save();
      // The centre is (radius, radius) from the view's top-left.
      canvas.translate(center, center);
      RectF bounds = new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius);
      // The track runs from 135 to 405 degrees clockwise through the top, leaving a gap at the
      // bottom. The progress arc draws the first sweepAngle degrees of it.
      canvas.drawArc(bounds, 135.0F, 270.0F, false, this.trackPaint);
      bounds = new RectF(-arcRadius, -arcRadius, arcRadius, arcRadius);
      canvas.drawArc(bounds, 135.0F, this.sweepAngle, false, this.progressPaint);
      canvas.restore();
   }

   private void initPaints() {
      this.strokePaint = new Paint();
      this.strokePaint.setStrokeWidth(this.dpToPx(2.0F));
      this.strokePaint.setStyle(Style.STROKE);
      this.textPaint = new Paint();
      this.textPaint.setTextSize(this.dpToPx(20.0F));
      this.trackPaint = new Paint();
      this.trackPaint.setAntiAlias(true);
      this.trackPaint.setColor(Color.parseColor("#abb7c5"));
      this.trackPaint.setStrokeWidth(this.dpToPx(10.0F));
      this.trackPaint.setStyle(Style.STROKE);
      this.trackPaint.setStrokeCap(Cap.ROUND);
      this.progressPaint = new Paint();
      this.progressPaint.setAntiAlias(true);
      this.progressPaint.setColor(Color.parseColor("#0374ff"));
      this.progressPaint.setStrokeWidth(this.dpToPx(10.0F));
      this.progressPaint.setStyle(Style.STROKE);
      this.progressPaint.setStrokeCap(Cap.ROUND);
      this.smallTextPaint = new Paint();
      this.smallTextPaint.setAntiAlias(true);
      this.smallTextPaint.setTextSize(this.spToPx(15.0F));
      this.smallTextPaint.setColor(Color.parseColor("#3B434E"));
      this.smallTextPaint.setStyle(Style.STROKE);
      this.mediumTextPaint = new Paint();
      this.mediumTextPaint.setAntiAlias(true);
      this.mediumTextPaint.setTextSize(this.spToPx(25.0F));
      this.mediumTextPaint.setColor(Color.parseColor("#E4A07E"));
      this.mediumTextPaint.setStyle(Style.STROKE);
      this.mediumTextPaint.setAntiAlias(true);
      this.largeTextPaint = new Paint();
      this.largeTextPaint.setAntiAlias(true);
      this.largeTextPaint.setTextSize(this.spToPx(60.0F));
      this.largeTextPaint.setColor(Color.parseColor("#E27A3F"));
      this.largeTextPaint.setStyle(Style.STROKE);
   }

   private int spToPx(float sp) {
      // Both results (here and in dpToPx) are truncated to whole pixels.
      return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, this.getResources().getDisplayMetrics());
   }

   public int dpToPx(float dp) {
      return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.getResources().getDisplayMetrics());
   }

   /**
    * Out-of-range values clamp: setRange(150, 100, 0) stores progress 100 and a sweep of 270. A
    * value below min becomes min.
    */
   public void setRange(int value, int max, int min) {
      this.maxProgress = max;
      this.minProgress = min;
      int clamped = min;
      if(value >= min) {
         clamped = Math.min(value, max);
      }

      this.progress = clamped;
      this.anglePerUnit = 270.0F / (this.maxProgress - this.minProgress);
      this.sweepAngle = (this.progress - this.minProgress) * this.anglePerUnit;
      this.postInvalidate();
   }

   public int getProgress() {
      return this.progress;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      this.drawProgress(canvas);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // The width spec is used for both dimensions, so the measured height follows the width.
      super.onMeasure(widthMeasureSpec, widthMeasureSpec);
   }

   @Override
   protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      this.viewWidth = width - (this.getPaddingStart() + this.getPaddingEnd());
      int contentHeight = height - (this.getPaddingTop() + this.getPaddingBottom());
      this.viewHeight = contentHeight;
      // The drawing area is a square with the smaller content side, and the radius is half of it.
      int size = Math.min(this.viewWidth, contentHeight);
      this.viewHeight = size;
      this.viewWidth = size;
      int half = size / 2;
      this.halfSize = half;
      this.radius = half;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      int action = event.getAction();
      if(action != MotionEvent.ACTION_DOWN) {
         // A cancel after a drag ends it as a lift does (snap and release).
         if(action != MotionEvent.ACTION_UP && (action != MotionEvent.ACTION_CANCEL || !this.dragged)) {
            // Any other action, a cancel before any move included, is consumed without changing
            // progress.
            if(action != MotionEvent.ACTION_MOVE) {
               return true;
            }

            this.dragged = true;
            float touchAngle = this.touchAngle(event.getX(), event.getY());
            float delta = touchAngle - this.lastTouchAngle;
            // Handle crossing the 0/360 degree boundary.
            if(delta < -270.0F) {
               delta += 360.0F;
            } else if(delta > 300.0F) {
               delta -= 360.0F;
            }

            this.updateSweep(delta);
            this.lastTouchAngle = touchAngle;
         } else {
            if(!this.touching) {
               return true;
            }

            if(this.dragged) {
               this.dragged = false;
            } else {
               // A tap: map the touch angle onto the arc that starts at 135 degrees.
               float target;
               // lastTouchAngle comes from the down. Above 135 maps to 0..225 along the arc, and
               // below 45 maps to 225..270, with -90 (straight up) mapping to 135. In the bottom
               // gap, 90..135 goes negative and clamps to 0, while 45..90 exceeds 270 and clamps
               // to the end.
               if(this.lastTouchAngle > 135.0F) {
                  target = this.lastTouchAngle - 135.0F;
               } else if(this.lastTouchAngle < 45.0F) {
                  target = this.lastTouchAngle + 225.0F;
               } else if(this.lastTouchAngle > 90.0F) {
                  target = this.lastTouchAngle - 360.0F;
               } else {
                  target = this.lastTouchAngle + 360.0F;
               }

               // Subtracting the current sweep turns the target into a delta so that updateSweep
               // lands on it: target 45 with sweep 100 passes -55.
               target -= this.sweepAngle;
               this.updateSweep(target);
            }

            this.touching = false;
            // Snap: the sweep is rebuilt from the integer progress, so 136 degrees at progress 50
            // becomes 135.
            this.sweepAngle = (this.progress - this.minProgress) * this.anglePerUnit;
            ProgressListener listener = this.progressListener;
            if(listener != null) {
               listener.onProgressReleased(this, this.progress, this.sweepAngle);
            }
         }

         this.invalidate();
      } else {
         // touching gates the lift handling. A lift with no preceding down is consumed with no
         // change.
         this.touching = true;
         this.lastTouchAngle = this.touchAngle(event.getX(), event.getY());
      }

      return true;
   }

   public void setListener(ProgressListener listener) {
      this.progressListener = listener;
   }

   /**
    * setRange clamps the value into the current range and rebuilds the sweep.
    */
   public void setProgress(int progress) {
      this.progress = progress;
      this.setRange(progress, this.maxProgress, this.minProgress);
   }

   public FanProgress(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * Defaults to the range 0..100 at progress 0 until setRange is called.
    */
   public FanProgress(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.progress = 0;
      this.minProgress = 0;
      this.maxProgress = 100;
      this.anglePerUnit = 270.0F / (this.maxProgress - this.minProgress);
      this.initPaints();
   }

   /**
    * onProgressMoved fires on each move step and on a tap. onProgressReleased fires once when a
    * touch ends with a lift, or with a cancel after a drag.
    */
   public interface ProgressListener {
      void onProgressReleased(FanProgress view, int progress, float sweepAngle);

      void onProgressMoved(FanProgress view, int progress, float sweepAngle);
   }
}
