/*
 * Draws a circular colour picker with four modes chosen by an integer and reports the picked
 * colour through a two-argument listener. Mode 0 draws a gradient ring with a centre glow and a
 * rotating indicator, and modes 1 to 3 each draw a filled sweep-gradient disc with a draggable
 * handle. onSizeChanged derives the sizes and builds the gradient paints, and onDraw translates
 * the canvas to the content centre before calling the routine for the current mode. onTouchEvent
 * stores the touch as that mode's handle position and turns it into an angle. On a move or a lift
 * it calls updateColor, which samples the mode's colour list at the touch angle and throttles the
 * listener.
 */
package com.renleto.smartlightpro.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renleto.smartlightpro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;

public final class AdjustColorPicker extends View {

   /**
    * Current mode, starting at 1. For a value outside 0 to 3, onDraw draws nothing and updateColor
    * changes no colour, but the listener still receives the saturation colour.
    */
   private int mode = 1;
   private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final Paint temperaturePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final Paint brightnessPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   /**
    * Content width after horizontal padding. Every radius, stroke width and handle size scales
    * from it: 400 px gives a disc radius of 400 / 2 × 0.9 = 180.
    */
   private float diameter;
   /**
    * Rotation centre that radialAngle uses for colour sampling. x is half the smaller of width and
    * height, y is half the height, and neither accounts for padding.
    */
   private int centerX;
   private int centerY;
   /**
    * Degrees from touchAngle, applied as the canvas rotation of the mode 0 indicator.
    */
   private float angle;
   private int hueColor;
   private int saturationColor;
   private int temperatureColor;
   private int brightnessColor;
   /**
    * Content height after vertical padding. Half of it is the vertical centre that the canvas is
    * translated to and that handle positions are measured from.
    */
   private float contentHeight;
   /**
    * Time in milliseconds of the last listener call. Zero lets the next updateColor notify at
    * once.
    */
   private long lastCallbackTime;
   /**
    * Handle positions in view coordinates, one pair per disc mode, so switching modes leaves each
    * handle where it was.
    */
   private float saturationX;
   private float saturationY;
   private float temperatureX;
   private float temperatureY;
   private float brightnessX;
   private float brightnessY;
   /**
    * Set by a down inside the disc. A lift updates the colour only while it is set, and the lift
    * clears it.
    */
   private boolean dragging;
   private Bitmap centerIcon;
   /**
    * Receives (mode, colour) from updateColor. The getter, setListener and setColorChangeListener
    * all use this one field.
    */
   private Function2<? super Integer, ? super Integer, Unit> colorChangeListener;
   /**
    * Gradient stops for the four modes. The same arrays feed the drawn SweepGradient and colorAt,
    * so the colour drawn under a touch and the colour reported for it come from one list.
    */
   private static final int[] HUE_COLORS;
   private static final int[] SATURATION_COLORS;
   private static final int[] TEMPERATURE_COLORS;
   private static final int[] BRIGHTNESS_COLORS;
   public static final AdjustColorPicker.Companion Companion = new AdjustColorPicker.Companion((DefaultConstructorMarker)null);

   public final int getCurrentMode() {
      return this.mode;
   }

   /**
    * Redraws only on an actual change. Each mode keeps its own colour and handle state across
    * switches.
    */
   public final void setCurrentMode(int newMode) {
      if(this.mode != newMode) {
         this.mode = newMode;
         this.postInvalidate();
      }

   }

   @SuppressWarnings("unchecked")
   public final Function2<Integer, Integer, Unit> getListener() {
      return (Function2<Integer, Integer, Unit>)this.colorChangeListener;
   }

   public final void setListener(Function2<? super Integer, ? super Integer, Unit> listener) {
      this.colorChangeListener = listener;
   }

   /**
    * Linear blend of one 0–255 channel, rounded: start 0, end 255 and fraction 0.5 give 0 +
    * round(127.5) = 128.
    */
   private final int lerpChannel(int start, int end, float fraction) {
      return start + MathKt.roundToInt((end - start) * fraction);
   }

   // Angle of the point around the view centre, in degrees.
   private final float touchAngle(float x, float y) {
      // Integer halves of the full view size, padding included. The result runs clockwise from +x
      // in screen coordinates (y down) over 0 to 360, except that dx 0 with dy ≤ 0 gives -90.
      float dy = y - this.getHeight() / 2;
      float dx = x - this.getWidth() / 2;
      double radians;
      // Each quadrant combines its base angle with atan of |dy/dx|: dx 10 and dy -10 give a ratio
      // of 1 and 360 - 45 = 315 degrees.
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

      return (float)(180.0D * radians / Math.PI);
   }

   /**
    * Radians in -π..π from atan2 about (centerX, centerY). Like touchAngle, it is
    * clockwise-positive because screen y grows downward.
    */
   private final float radialAngle(float x, float y) {
      return (float)Math.atan2(y - this.centerY, x - this.centerX);
   }

   // Interpolates the colour at the given angle (radians) along the colour list.
   private final int colorAt(int[] colors, float radians) {
      // Maps -π..π to -0.5..0.5, then shifts negative values up by 1 so a full turn covers 0..1.
      // The turn starts at the +x axis, as the SweepGradient does.
      float fraction = (float)(radians / (2 * Math.PI));
      if(fraction < 0.0F) {
         fraction += 1.0F;
      }

      // Exactly 0 returns the first stop. The index + 1 lookup below is reached only for fractions
      // under 1, so it stays inside the array.
      if(fraction <= 0.0F) {
         return colors[0];
      } else if(fraction >= 1.0F) {
         return colors[colors.length - 1];
      } else {
         // Example: seven hue stops and π/2 radians give fraction 0.25 and position 1.5, so every
         // channel lies halfway between entries 1 and 2.
         float position = fraction * (colors.length - 1);
         int index = (int)position;
         float offset = position - index;
         int from = colors[index];
         int to = colors[index + 1];
         return Color.argb(this.lerpChannel(Color.alpha(from), Color.alpha(to), offset), this.lerpChannel(Color.red(from), Color.red(to), offset), this.lerpChannel(Color.green(from), Color.green(to), offset), this.lerpChannel(Color.blue(from), Color.blue(to), offset));
      }
   }

   // Touches count only inside the disc of 90% of the radius.
   private final boolean isInside(float x, float y) {
      // Radius of the drawn disc. The centre is taken as (diameter/2, diameter/2) in view
      // coordinates, which matches the drawing centre in y only when contentHeight equals
      // diameter.
      float radius = this.diameter / 2.0F * 0.9F;
      float center = this.diameter / 2.0F;
      float dx = center - x;
      float dy = center - y;
      return dx * dx + dy * dy <= radius * radius;
   }

   /**
    * Mode 3: fills the disc with the brightness sweep, outlines it in the current brightness
    * colour, then draws an outlined handle circle.
    */
   private final void drawBrightnessHandle(Canvas canvas) {
      float radius = this.diameter / 2.0F * 0.9F;
      canvas.drawOval(new RectF(-radius, -radius, radius, radius), this.brightnessPaint);
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStrokeWidth(this.diameter * 0.025F);
      paint.setStyle(Style.STROKE);
      paint.setColor(this.brightnessColor);
      canvas.drawCircle(0.0F, 0.0F, radius, paint);
      paint.reset();
      paint.setFlags(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(Color.parseColor("#696969"));
      paint.setStyle(Style.STROKE);
      paint.setStrokeWidth(this.diameter * 0.01F);
      // Converts the stored view-coordinate touch into coordinates relative to the translated
      // canvas centre.
      float handleX = this.brightnessX - this.diameter / 2.0F;
      float handleY = this.brightnessY - this.contentHeight / 2.0F;
      float handleRadius = this.diameter * 0.025F;
      float distance = (float)Math.sqrt(handleX * handleX + handleY * handleY);
      // With diameter 400, radius is 180, handle radius 10 and stroke 4, so the limit is 180 - 10
      // + 2 = 172. A handle 200 px out is scaled by 0.86 back onto that circle along the same
      // direction.
      float maxDistance = radius - handleRadius + paint.getStrokeWidth() * 0.5F;
      if(!(distance <= maxDistance)) {
         float scale = maxDistance / distance;
         handleX *= scale;
         handleY *= scale;
      }

      canvas.drawCircle(handleX, handleY, handleRadius, paint);
   }

   /**
    * Mode 0 centre: a filled circle in the current hue, then the same circle with an OUTER blur,
    * which paints only a halo beyond its edge.
    */
   private final void drawCenterGlow(Canvas canvas) {
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(this.hueColor);
      canvas.drawCircle(0.0F, 0.0F, this.diameter * 0.12F, paint);
      paint.setMaskFilter(new BlurMaskFilter(this.diameter * 0.12F, Blur.OUTER));
      canvas.drawCircle(0.0F, 0.0F, this.diameter * 0.12F, paint);
   }

   private final void drawHueRing(Canvas canvas) {
      // Subtracting half the stroke keeps the ring's outer edge at the same 90% radius as the
      // discs. With diameter 400 the stroke is 80 and the centre line sits at 180 - 40 = 140.
      float radius = this.diameter / 2.0F * 0.9F - this.huePaint.getStrokeWidth() * 0.5F;
      canvas.drawOval(new RectF(-radius, -radius, radius, radius), this.huePaint);
   }

   /**
    * Mode 1: fills the disc with the saturation sweep, draws the centre icon, then draws a filled
    * handle dot.
    */
   private final void drawSaturationHandle(Canvas canvas) {
      float radius = this.diameter / 2.0F * 0.9F;
      canvas.drawOval(new RectF(-radius, -radius, radius, radius), this.saturationPaint);
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      Bitmap icon = this.centerIcon;
      // The icon is centred on the origin at its decoded pixel size.
      float iconLeft = 0.0F - (float)(icon.getWidth() / 2);
      canvas.drawBitmap(icon, iconLeft, 0.0F - (float)(this.centerIcon.getHeight() / 2), paint);
      paint.reset();
      paint.setFlags(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(Color.parseColor("#ffffff"));
      paint.setStyle(Style.FILL);
      paint.setStrokeWidth(this.diameter * 0.01F);
      // Same conversion from view coordinates to centre-relative coordinates as the other handles.
      // The result is then clamped into the ring between the icon edge and the disc edge.
      float handleX = this.saturationX - this.diameter / 2.0F;
      float handleY = this.saturationY - this.contentHeight / 2.0F;
      float handleRadius = this.diameter * 0.025F;
      float distance = (float)Math.sqrt(handleX * handleX + handleY * handleY);
      float maxDistance = radius - handleRadius + paint.getStrokeWidth() * 0.5F;
      // The handle stays outside the centre icon and inside the disc.
      float minDistance = (float)(this.centerIcon.getWidth() / 2) + handleRadius + paint.getStrokeWidth() * 0.5F;
      // A handle that is too close is pushed out along its direction to minDistance. The minimum
      // is tested first, so at most one clamp applies.
      if(distance < minDistance) {
         float scale = minDistance / distance;
         handleX *= scale;
         handleY *= scale;
      } else if(!(distance <= maxDistance)) {
         float scale = maxDistance / distance;
         handleX *= scale;
         handleY *= scale;
      }

      canvas.drawCircle(handleX, handleY, handleRadius, paint);
   }

   /**
    * Mode 0 indicator: rotates the canvas by the touch angle. A half-circle arc fading in along a
    * diagonal gradient and a hue-coloured dot at (radius, 0) therefore turn with the finger.
    */
   private final void drawAngleIndicator(Canvas canvas) {
      canvas.save();
      Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      arcPaint.setStrokeWidth(this.diameter * 0.01F);
      arcPaint.setStyle(Style.STROKE);
      Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      dotPaint.setColor(this.hueColor);
      dotPaint.setStrokeWidth(this.diameter * 0.02F);
      // Inset by the dot's stroke width so the dot stays inside the view.
      float radius = this.diameter / 2.0F - dotPaint.getStrokeWidth();
      // Colour 0 has zero alpha, so the arc is transparent up to 20% of the gradient and then
      // fades in to the current hue.
      int[] gradientColors = new int[]{0, this.hueColor};
      float[] gradientPositions = new float[]{0.2F, 1.0F};
      arcPaint.setShader(new LinearGradient(-radius, -radius, radius, radius, gradientColors, gradientPositions, TileMode.CLAMP));
      arcPaint.setStrokeCap(Cap.ROUND);
      canvas.rotate(this.angle);
      RectF bounds = new RectF(-radius, -radius, radius, radius);
      // Starts at -180 degrees (the -x side) and sweeps 180 degrees through the top to +x, ending
      // at the dot.
      canvas.drawArc(bounds, -180.0F, 180.0F, false, arcPaint);
      canvas.drawCircle(radius, 0.0F, this.diameter * 0.02F, dotPaint);
      canvas.restore();
   }

   /**
    * Mode 2: the same layout as the brightness handle, using the temperature gradient and colour.
    */
   private final void drawTemperatureHandle(Canvas canvas) {
      float radius = this.diameter / 2.0F * 0.9F;
      canvas.drawOval(new RectF(-radius, -radius, radius, radius), this.temperaturePaint);
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStrokeWidth(this.diameter * 0.025F);
      paint.setStyle(Style.STROKE);
      paint.setColor(this.temperatureColor);
      canvas.drawCircle(0.0F, 0.0F, radius, paint);
      paint.reset();
      paint.setFlags(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(Color.parseColor("#696969"));
      paint.setStyle(Style.STROKE);
      paint.setStrokeWidth(this.diameter * 0.01F);
      float handleX = this.temperatureX - this.diameter / 2.0F;
      float handleY = this.temperatureY - this.contentHeight / 2.0F;
      float handleRadius = this.diameter * 0.025F;
      float distance = (float)Math.sqrt(handleX * handleX + handleY * handleY);
      float maxDistance = radius - handleRadius + paint.getStrokeWidth() * 0.5F;
      if(!(distance <= maxDistance)) {
         float scale = maxDistance / distance;
         handleX *= scale;
         handleY *= scale;
      }

      canvas.drawCircle(handleX, handleY, handleRadius, paint);
   }

   /**
    * Samples the current mode's colour list at the polar angle of the touch and stores the result
    * in that mode's colour field, then notifies.
    */
   private final void updateColor(float x, float y) {
      float radians = this.radialAngle(x, y);
      int currentMode = this.mode;
      if(currentMode != 0) {
         if(currentMode != 1) {
            if(currentMode != 2) {
               if(currentMode == 3) {
                  this.brightnessColor = this.colorAt(BRIGHTNESS_COLORS, radians);
               }
            } else {
               this.temperatureColor = this.colorAt(TEMPERATURE_COLORS, radians);
            }
         } else {
            this.saturationColor = this.colorAt(SATURATION_COLORS, radians);
         }
      } else {
         this.hueColor = this.colorAt(HUE_COLORS, radians);
      }

      // Notify the listener at most every 100 ms, with the colour of the current mode.
      if(System.currentTimeMillis() - this.lastCallbackTime > 100) {
         // The reported colour is the one just updated. Modes other than 0, 2 and 3 report the
         // saturation colour.
         Function2<? super Integer, ? super Integer, Unit> listener = this.colorChangeListener;
         if(listener != null) {
            listener.invoke(Integer.valueOf(this.mode), Integer.valueOf(currentMode == 0 ? this.hueColor : currentMode == 2 ? this.temperatureColor : currentMode == 3 ? this.brightnessColor : this.saturationColor));
         }

         this.lastCallbackTime = System.currentTimeMillis();
      }

   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if(canvas != null) {
         canvas.save();
         // Every drawing routine works around the origin, so the gradients built at (0, 0) in
         // onSizeChanged are centred on the content.
         canvas.translate(this.diameter / 2.0F, this.contentHeight / 2.0F);
         int currentMode = this.mode;
         if(currentMode != 0) {
            if(currentMode != 1) {
               if(currentMode != 2) {
                  if(currentMode == 3) {
                     this.drawBrightnessHandle(canvas);
                  }
               } else {
                  this.drawTemperatureHandle(canvas);
               }
            } else {
               this.drawSaturationHandle(canvas);
            }
         } else {
            this.drawHueRing(canvas);
            this.drawCenterGlow(canvas);
            this.drawAngleIndicator(canvas);
         }

         canvas.restore();
      }

   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Passing the width spec for both dimensions makes the default measurement give the same
      // width and height.
      super.onMeasure(widthMeasureSpec, widthMeasureSpec);
   }

   @Override
   protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      this.diameter = (float)width - (float)(this.getPaddingStart() + this.getPaddingEnd());
      this.contentHeight = (float)height - (float)(this.getPaddingTop() + this.getPaddingBottom());
      // Sampling uses this centre, while drawing uses the translated content centre.
      this.centerX = Math.min(this.getWidth(), this.getHeight()) / 2;
      this.centerY = this.getHeight() / 2;
      // Handles start at the right edge at mid height. The draw routines clamp that to the disc's
      // rightmost point.
      this.saturationX = this.diameter;
      this.temperatureX = this.diameter;
      this.brightnessX = this.diameter;
      float halfHeight = this.contentHeight / 2.0F;
      this.saturationY = halfHeight;
      this.temperatureY = halfHeight;
      this.brightnessY = halfHeight;
      // The gradients are centred at (0, 0) because onDraw translates first. They are rebuilt on
      // every size change.
      SweepGradient gradient = new SweepGradient(0.0F, 0.0F, HUE_COLORS, null);
      this.huePaint.setShader(gradient);
      this.huePaint.setStyle(Style.STROKE);
      // The ring's stroke is one fifth of the diameter.
      this.huePaint.setStrokeWidth(this.diameter / 5.0F);
      gradient = new SweepGradient(0.0F, 0.0F, SATURATION_COLORS, null);
      this.saturationPaint.setShader(gradient);
      this.saturationPaint.setStyle(Style.FILL);
      gradient = new SweepGradient(0.0F, 0.0F, TEMPERATURE_COLORS, null);
      this.temperaturePaint.setShader(gradient);
      this.temperaturePaint.setStyle(Style.FILL);
      gradient = new SweepGradient(0.0F, 0.0F, BRIGHTNESS_COLORS, null);
      this.brightnessPaint.setShader(gradient);
      this.brightnessPaint.setStyle(Style.FILL);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Returning false means events outside the disc, including a lift there, skip everything
      // below.
      if(!this.isInside(event.getX(), event.getY())) {
         return false;
      } else {
         int action = event.getAction();
         // On down and move the parent is stopped from intercepting, so a scrolling container
         // cannot take over the drag. Up releases it.
         if(action != MotionEvent.ACTION_DOWN) {
            if(action == MotionEvent.ACTION_UP) {
               this.getParent().requestDisallowInterceptTouchEvent(false);
            } else if(action == MotionEvent.ACTION_MOVE) {
               this.getParent().requestDisallowInterceptTouchEvent(true);
            }
         } else {
            this.getParent().requestDisallowInterceptTouchEvent(true);
         }

         // Only the disc modes record a handle position. Mode 0 uses only the angle.
         int currentMode = this.mode;
         if(currentMode != 1) {
            if(currentMode != 2) {
               if(currentMode == 3) {
                  this.brightnessX = event.getX();
                  this.brightnessY = event.getY();
               }
            } else {
               this.temperatureX = event.getX();
               this.temperatureY = event.getY();
            }
         } else {
            this.saturationX = event.getX();
            this.saturationY = event.getY();
         }

         action = event.getAction();
         // A down only starts the drag and records the angle. Colours change on a move and on a
         // lift that ends a drag.
         if(action != MotionEvent.ACTION_DOWN) {
            if(action != MotionEvent.ACTION_UP) {
               if(action == MotionEvent.ACTION_MOVE) {
                  this.angle = this.touchAngle(event.getX(), event.getY());
                  this.updateColor(event.getX(), event.getY());
                  this.invalidate();
               }
            } else if(this.dragging) {
               // The lift always reports its colour, however soon after the last one.
               this.lastCallbackTime = 0L;
               this.angle = this.touchAngle(event.getX(), event.getY());
               this.updateColor(event.getX(), event.getY());
               this.invalidate();
               this.dragging = false;
            }
         } else {
            this.dragging = true;
            this.angle = this.touchAngle(event.getX(), event.getY());
         }

         return true;
      }
   }

   /**
    * Same effect as setListener.
    */
   public final void setColorChangeListener(Function2<? super Integer, ? super Integer, Unit> callback) {
      this.colorChangeListener = callback;
   }

   /**
    * Static accessor that Companion calls. It returns the shared array itself, not a copy.
    */
   public static final int[] getSaturationColors$cp() {
      return SATURATION_COLORS;
   }

   public AdjustColorPicker(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * Starts each mode's colour at the first entry of its list, which is the angle-zero end of each
    * gradient.
    */
   public AdjustColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.hueColor = HUE_COLORS[0];
      this.saturationColor = SATURATION_COLORS[0];
      this.temperatureColor = TEMPERATURE_COLORS[0];
      this.brightnessColor = BRIGHTNESS_COLORS[0];
      // Software rendering, which the BlurMaskFilter glow in drawCenterGlow is drawn with.
      this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      // The icon is drawn in mode 1, and its width also sets how close the saturation handle may
      // come to the centre.
      this.centerIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.picker_center);
   }

   static {
      // The first and last stops are equal, so the sweep closes without a seam at +x and colorAt
      // gives the same colour at both ends of the turn.
      HUE_COLORS = new int[]{Color.parseColor("#FF00FF00"), Color.parseColor("#FF00FFFF"), Color.parseColor("#FF0000FF"), Color.parseColor("#FFFF00FF"), Color.parseColor("#FFFF0000"), Color.parseColor("#FFFFFF00"), Color.parseColor("#FF00FF00")};
      SATURATION_COLORS = new int[]{Color.parseColor("#FF0000FF"), Color.parseColor("#FFFF00FF"), Color.parseColor("#FFFF0000"), Color.parseColor("#FFFFFF00"), Color.parseColor("#FF00FF00"), Color.parseColor("#FF00FFFF"), Color.parseColor("#FF0000FF")};
      // Two-stop lists blend linearly from one colour at angle 0 to the other at the end of the
      // turn.
      TEMPERATURE_COLORS = new int[]{Color.parseColor("#FFFFFF00"), Color.parseColor("#FFFFFFFF")};
      BRIGHTNESS_COLORS = new int[]{Color.parseColor("#FF000000"), Color.parseColor("#FFFFFFFF")};
   }

   /**
    * Static holder that exposes the saturation colour list to callers.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final int[] getSaturationColors() {
         return AdjustColorPicker.getSaturationColors$cp();
      }
   }
}
