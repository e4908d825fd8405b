/*
 * Draws four white vertical stroke lines that rise and fall like an equalizer, all driven by one
 * repeating ValueAnimator. The constructor builds the paint and the animator. onSizeChanged turns
 * the view size into bar positions, a baseline and resting tops. Each animator update moves bars
 * one and three up and bars two and four down by the same fraction of travel, then posts a redraw.
 * onDraw only strokes each bar from the baseline to its current top, and the public start, pause
 * and stop methods all drive the same animator.
 */
package com.renleto.smartlightpro.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class MusicIndicator extends View {

    public MusicIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private Paint paint;
    private int barOneX;
    private int barTwoX;
    private int barThreeX;
    private int barFourX;
    private ValueAnimator animator;
    /**
     * Read only when the animator is built during construction, so it sets the length of one sweep
     * from 0 to 1. With REVERSE repeat, a full up-and-down cycle takes twice this.
     */
    private int duration = 500;
    private int baseline;
    private int barOneTop;
    private int barTwoTop;
    private int barThreeTop;
    private int barFourTop;
    private int barOneMax;
    private int barTwoMax;
    private int barThreeMax;
    private int barFourMax;
    /**
     * Largest pixel shift of a bar top, set to 33% of the height in onSizeChanged. It is 0 until
     * the first size change, so updates before layout move nothing.
     */
    private int travel;

    /**
     * The cast truncates, so any fractional part of the pixel result is dropped.
     */
    private int dpToPx(float dp){
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    private void init(AttributeSet attrs){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(dpToPx(1));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The animator is created once here, and every later start, pause or cancel acts on this
        // one instance.
        setupAnimator(0f, 1f);
    }

    private void setupAnimator(float start, float end){
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float progress = (float) valueAnimator.getAnimatedValue();
                // Example: height 100 gives travel 33, and progress 0.5 gives currentTravel 16.
                // Bar one's top moves from 58 to 42, which makes it taller because y grows
                // downward, while bar two's top moves from 25 to 41.
                int currentTravel = (int)(progress*travel);
                // Only bar one is compared because all four tops come from the same currentTravel,
                // so if bar one is unchanged none of them would change. A redraw is posted either
                // way.
                if(barOneTop!=barOneMax -currentTravel){
                    barOneTop = barOneMax -currentTravel;
                    barThreeTop = barThreeMax -currentTravel;
                    barTwoTop = barTwoMax +currentTravel;
                    barFourTop = barFourMax +currentTravel;
                }
                postInvalidate();
            }
        });
    }

    private int measureHeight(int defaultHeight, int measureSpec){
        int result = defaultHeight;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode){
            case MeasureSpec.AT_MOST:
                // AT_MOST returns a fixed 40 dp plus vertical padding and does not compare it with
                // the offered size.
                result = dpToPx(40) +getPaddingTop() +getPaddingBottom();
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.UNSPECIFIED:
                // UNSPECIFIED takes the larger of the suggested minimum and the size in the spec.
                result = Math.max(defaultHeight, size);
                break;
        }
        return result;
    }

    private int measureWidth(int defaultWidth, int measureSpec){
        int result = defaultWidth;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode){
            case MeasureSpec.AT_MOST:
                // Same rule as the height, with a fixed 28 dp plus horizontal padding.
                result = dpToPx(28) +getPaddingLeft() +getPaddingRight();
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(defaultWidth, size);
                break;
        }
        return result;
    }

    public int getDuration(){
        return duration;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(barOneX, baseline, barOneX, barOneTop, paint);
        canvas.drawLine(barTwoX, baseline, barTwoX, barTwoTop, paint);
        canvas.drawLine(barThreeX, baseline, barThreeX, barThreeTop, paint);
        canvas.drawLine(barFourX, baseline, barFourX, barFourTop, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super is replaced by the setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultWidth = getSuggestedMinimumWidth();
        int defaultHeight = getSuggestedMinimumHeight();
        defaultWidth = measureWidth(defaultWidth, widthMeasureSpec);
        defaultHeight = measureHeight(defaultHeight, heightMeasureSpec);
        setMeasuredDimension(defaultWidth, defaultHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bars sit at fixed fractions of the width; for example, width 100 puts them at 20, 40, 60
        // and 80.
        barOneX = (int) (w*0.2f);
        barTwoX = (int) (w*0.4f);
        barThreeX = (int) (w*0.6f);
        barFourX = (int) (w*0.8f);
        baseline = (int) (h*0.9f);
        // The resting tops are also the origins of the animation. Bars one and three start low
        // (58% and 42%) and rise by up to travel, while bars two and four start high (25% and 8%)
        // and fall by up to travel. With travel at 33% of the height, every top stays between 9%
        // and 58%, above the 90% baseline.
        barOneTop = barOneMax = (int) (h*0.58f);
        barTwoTop = barTwoMax = (int) (h*0.25f);
        barThreeTop = barThreeMax = (int) (h*0.42f);
        barFourTop = barFourMax= (int) (h*0.08f);
        travel = (int) (h*0.33f);
    }

    public void pauseAnimation(){
        if(animator.isRunning()){
            // pause is available only from KitKat on. Earlier versions cancel instead, which stops
            // the animator rather than freezing it on its current frame.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                animator.pause();
            }else{
                animator.cancel();
            }
        }
    }

    public void startAnimation(){
        // A running animator is cancelled first, so start always begins a new sweep.
        if(animator.isRunning()){
            stopAnimation();
        }
        animator.start();
    }

    public void stopAnimation(){
        // cancel does not reset the bar tops, so the bars stay where the last update left them.
        animator.cancel();
    }

}
