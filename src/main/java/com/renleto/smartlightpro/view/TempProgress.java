/*
 * Rotary dial that rotates a thumb bitmap over a background bitmap by an angle clamped to 0
 * through 270 degrees, with the angle mapped linearly to a progress value between min and max.
 * During a drag, the change in touch direction around the centre turns the dial, and a tap with no
 * drag jumps the dial to the tapped direction. On release the angle snaps to the rounded progress
 * value and onProgressConfirmed fires, while each step of a drag or tap calls onProgressChanged.
 * setProgressRange and setProgress set the value from code.
 */
package com.renleto.smartlightpro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.renleto.smartlightpro.AttrIds;

public class TempProgress  extends View {
    private Bitmap backgroundBitmap, thumbBitmap;
    private Paint bitmapPaint;
    private PaintFlagsDrawFilter drawFilter;
    private Paint ringPaint, textPaint, trackPaint, progressPaint, smallTextPaint, valuePaint, bigTextPaint;
    private float angle, lastAngle;
    /**
     * size and height are both set to the side of the square left after padding, and radius is
     * half of that side.
     */
    private int size, radius, height, progress = 0, min = 0, max = 255;
    private boolean touching, moved;
    /**
     * The default is 270 / 255, about 1.0588 degrees per unit; setProgressRange recomputes it.
     */
    private float degreesPerUnit = 270f / (255 - 0);
    private OnProgressChangeListener listener;
    private String logTag = "TAG";

    public TempProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TempProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.tempProgressAttrs);
        // Index 0 of AttrIds.tempProgressAttrs gives the thumb image and index 1 gives the
        // background image.
        thumbBitmap = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(0, 0));
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(1, 0));
        typedArray.recycle();
    }

    /**
     * The angle is clamped to 0 to 270, then converted to the nearest whole unit. With the
     * defaults, an angle of 100 gives 100 / 1.0588 = 94.44, plus 0.5 gives 94.94, which is
     * truncated to 94. The listener is called on every step, even when progress has not changed.
     */
    private void updateAngle(float delta) {
        angle += delta;
        if (angle < 0) {
            angle = 0;
        } else if (angle > 270) {
            angle = 270;
        }


        progress = (int) (angle / degreesPerUnit + 0.5f + min);
        if (listener != null) listener.onProgressChanged(this, progress, angle);
    }

    /**
     * Returns the direction of the touch from the centre in degrees, measured clockwise from the
     * +x axis because screen y grows downward: right is 0, below is 90, left is 180 and above is
     * 270. For example, dx 10 and dy -10 give 2π - π/4, which is 315. When dx is 0, a touch below
     * gives 90 and any other touch gives -90, the only negative result.
     */
    private float calculateAngle(float touchX, float touchY) {
        float dx = touchX - (size / 2);
        float dy = touchY - (height / 2);
        double value;

        if (dx != 0) {
            float tanValue = Math.abs(dy / dx);
            if (dx > 0) {
                if (dy >= 0) {
                    value = Math.atan(tanValue);
                } else {
                    value = 2 * Math.PI - Math.atan(tanValue);
                }
            } else {
                if (dy >= 0) {
                    value = Math.PI - Math.atan(tanValue);
                } else {
                    value = Math.PI + Math.atan(tanValue);
                }
            }
        } else {
            if (dy > 0) {
                value = Math.PI / 2;
            } else {
                value = -Math.PI / 2;
            }
        }

        return (float) (value * 180f / Math.PI);
    }


    /**
     * Both bitmaps use the scale that makes the thumb's height 85% of the side, and both are
     * placed in a centred square of that size. Only the thumb is then rotated about the centre.
     * For example, size 400 and a thumb 200 px high give targetW 340, scale 1.7 and a top-left
     * corner at (30, 30).
     */
    private void drawDial(Canvas canvas) {
        int bmpH = thumbBitmap.getHeight();
        Matrix thumbMatrix = new Matrix();
        float targetW = size * 0.85f;
        float scale = targetW / bmpH;
        thumbMatrix.postScale(scale, scale);
        float matrixOffset = targetW / 2;
        thumbMatrix.postTranslate(size / 2 - matrixOffset, height / 2 - matrixOffset);
        thumbMatrix.postRotate(angle, size / 2, height / 2);
        Matrix bgMatrix = new Matrix();
        bgMatrix.postScale(scale, scale);
        bgMatrix.postTranslate(size / 2 - matrixOffset, height / 2 - matrixOffset);
        // This filter turns on anti-aliasing and bitmap filtering for the scaled and rotated draws
        // below.
        canvas.setDrawFilter(drawFilter);

        canvas.drawBitmap(backgroundBitmap, bgMatrix, bitmapPaint);
        canvas.drawBitmap(thumbBitmap, thumbMatrix, bitmapPaint);

    }


    private void initPaints() {
        ringPaint = new Paint();
        ringPaint.setStrokeWidth(dpToPx(2));
        ringPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setTextSize(dpToPx(20));

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(Color.parseColor("#abb7c5"));
        trackPaint.setStrokeWidth(dpToPx(10));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor("#0374ff"));
        progressPaint.setStrokeWidth(dpToPx(10));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        smallTextPaint = new Paint();
        smallTextPaint.setAntiAlias(true);
        smallTextPaint.setTextSize(spToPx(15));
        smallTextPaint.setColor(Color.parseColor("#3B434E"));
        smallTextPaint.setStyle(Paint.Style.STROKE);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(spToPx(25));
        valuePaint.setColor(Color.parseColor("#E4A07E"));
        valuePaint.setStyle(Paint.Style.STROKE);

        bitmapPaint = new Paint();
        valuePaint.setAntiAlias(true);

        drawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        bigTextPaint = new Paint();
        bigTextPaint.setAntiAlias(true);
        bigTextPaint.setTextSize(spToPx(60));
        bigTextPaint.setColor(Color.parseColor("#E27A3F"));
        bigTextPaint.setStyle(Paint.Style.STROKE);
    }


    private int spToPx(float spValue) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, spValue,
                getResources().getDisplayMetrics());
    }

    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * The arguments come in the order value, max, min. The value is clamped into the range, so 300
     * with max 255 becomes 255 and -5 with min 0 becomes 0. The angle is then worked out from the
     * clamped progress.
     */
    public void setProgressRange(int p, int max, int min) {
        this.max = max;
        this.min = min;
        progress = p >= min ? Math.min(p, this.max) : min;
        Log.e(logTag, String.format("%s   %s   %s", progress, this.max, this.min));

        degreesPerUnit = 270f / (this.max - this.min);
        angle = (progress - this.min) * degreesPerUnit;
        postInvalidate();
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDial(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the height is measured under the same
        // constraint as the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        size = w - (getPaddingStart() + getPaddingEnd());
        height = h - (getPaddingTop() + getPaddingBottom());
        // The centre used by calculateAngle and drawDial is size / 2 and height / 2, with no
        // padding offset added.
        size = height = Math.min(size, height);
        radius = size / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // A down event records the starting direction and is consumed without a redraw.
                lastAngle = calculateAngle(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                float currentAngle = calculateAngle(event.getX(), event.getY());
                // The wrap corrects for crossing the 0/360 boundary. For example, moving from 350
                // to 10 gives -340, which becomes +20, and moving from 10 to 350 gives 340, which
                // becomes -20.
                float delta = (currentAngle - lastAngle);
                if (delta < -270f) {
                    delta += 360f;
                } else if (delta > 300f) {
                    delta -= 360f;
                }
                updateAngle(delta);
                // lastAngle is updated after each move, so each delta measures only the latest
                // step.
                lastAngle = currentAngle;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel after a drag ends it as an up does (snap and confirm); before any move
                // it is consumed.
                if (!moved) return true;
            // A cancel that follows a drag reaches this branch by falling through from the case
            // above.
            case MotionEvent.ACTION_UP:
                // An up with no earlier down is ignored.
                if (!touching) return true;
                if (moved) {
                    moved = false;
                } else {
                    // A tap maps the touch direction onto the dial, whose 0 sits at 135 degrees
                    // (lower left) and which runs clockwise to 270 at 45 degrees (lower right).
                    // For example, a tap straight up (270) gives 135, and a tap to the right (0)
                    // gives 225. A tap between 45 and 90 degrees becomes 405 to 450 and clamps to
                    // 270, while a tap above 90 and up to 135 degrees becomes negative and clamps
                    // to 0.
                    float goalAngle;
                    if (lastAngle > 135f) {
                        goalAngle = lastAngle - 135f;
                    } else if (lastAngle < 45f) {
                        goalAngle = lastAngle + 225f;
                    } else {
                        goalAngle = lastAngle > 90f ? lastAngle - 360f : lastAngle + 360f;
                    }
                    updateAngle(goalAngle - angle);
                }
                touching = false;
                // The angle snaps to the rounded progress value, so the thumb always rests on a
                // whole unit.
                angle = (this.progress - min) * degreesPerUnit;
                if (this.listener != null)
                    listener.onProgressConfirmed(this, this.progress, angle);
                break;
            default:
                // Other actions are consumed without a redraw.
                return true;
        }
        invalidate();
        return true;
    }

    public void setListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        // This value is then clamped into the current range by setProgressRange, which also
        // recomputes the angle and posts a redraw.
        this.progress = progress;
        this.setProgressRange(progress, this.max, this.min);
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(TempProgress progressView, int progress, float angle);

        void onProgressConfirmed(TempProgress progressView, int progress, float angle);
    }
}
