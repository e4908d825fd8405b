/*
 * A seek bar that is laid out, drawn and touched a quarter turn round, so progress rises from
 * bottom to top. Layout and drawing reuse the horizontal bar: onMeasure and onSizeChanged swap
 * width and height, and onDraw rotates the canvas. Touches are mapped to progress by progressAt
 * rather than by the base class's handler. Progress changes reach one OnSeekBarActionListener
 * along with the index given at registration, which lets one listener tell several bars apart.
 */
package com.renleto.smartlightpro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.renleto.smartlightpro.R;

/**
 * A seek bar drawn and dragged bottom (0) to top (max 24), reporting with the index it was given.
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    public interface OnSeekBarActionListener {
        void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser, int index);

        void onStopTrackingTouch(int index, int progress);
    }

    private OnSeekBarActionListener listener;
    /**
     * Handed back to the listener unchanged. It stays 0 until setOnSeekBarActionListener sets it.
     */
    private int index;
    /**
     * True only while onTouchEvent calls setProgress. Those changes then report fromUser, even
     * though they come through the public setter.
     */
    private boolean dragging;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every bar starts with 25 steps, 0 to 24, and a later setMax replaces this.
        setMax(24);
        // Set on super so that the base class's progress callbacks are forwarded with the index.
        // The tracking callbacks stay empty, because onTouchEvent reports the stop itself.
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(VerticalSeekBar.this, progress, fromUser || dragging, index);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnSeekBarActionListener(OnSeekBarActionListener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    /**
     * The bar is laid out and drawn as a horizontal seek bar of swapped size, turned a quarter
     * anticlockwise.
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Measured as a horizontal bar with the specs swapped, then the measured width and height
        // are swapped back for the vertical view.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The base class sizes its track from the swapped values, so the track length is the
        // view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90 and then moving by minus the height maps the horizontal drawing's left
        // end to the view's bottom and its right end to the top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    /**
     * The thumb is placed from the width the seek bar sees, so it is placed again for the turned
     * size.
     */
    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // This goes through this class's onSizeChanged, which swaps the arguments back before the
        // base class sees them.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                dragging = true;
                // Each down and move event sets progress at once, so the listener hears about
                // every step.
                setProgress(progressAt(event.getY()));
                dragging = false;
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                dragging = true;
                setProgress(progressAt(event.getY()));
                dragging = false;
                if (listener != null) {
                    // Only ACTION_UP reports the stop, with the final progress. A cancelled
                    // gesture reports nothing.
                    listener.onStopTrackingTouch(index, getProgress());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Returns true for every action on an enabled bar, so the bar keeps getting the rest of
        // the gesture.
        return true;
    }

    /**
     * The turned track runs from paddingLeft above the bottom up to paddingRight below the top.
     */
    private int progressAt(float y) {
        // Example: height 300 with paddings of 10 and 10 gives a track of 280. A touch at y = 150
        // is 140 above the track's bottom, so progress is round(24 × 140 / 280) = 12. setProgress
        // clamps touches beyond either end to 0..max.
        int track = getHeight() - getPaddingLeft() - getPaddingRight();
        if (track <= 0) {
            // A bar that is not laid out yet, or whose paddings fill it, keeps its current
            // progress.
            return getProgress();
        }
        float fromBottom = getHeight() - getPaddingLeft() - y;
        return Math.round(getMax() * fromBottom / track);
    }
}
