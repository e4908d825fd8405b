// Stand-in for cn.carbswang.android.numberpickerview.library.NumberPickerView (NumberPickerView), which no
// registry here serves: a plain picker that shows the current value between its neighbours. A tap on the
// upper or lower third, or a drag down or up, steps to the previous or next value.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class NumberPickerView extends View {
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint neighbourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private int value;
    private boolean wrapSelectorWheel = true;
    private float downY;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text size and colours are fixed here: attrs goes to the View constructor, but the
        // library's own picker attributes in it are never read.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                getResources().getDisplayMetrics());
        currentPaint.setTextSize(textSize);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setColor(Color.rgb(0x21, 0x21, 0x21));
        neighbourPaint.setTextSize(textSize * 0.8f);
        neighbourPaint.setTextAlign(Paint.Align.CENTER);
        neighbourPaint.setColor(Color.rgb(0x9e, 0x9e, 0x9e));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The labels of the values minValue..maxValue, in order (label of v = values[v - minValue]). */
    public void setDisplayedValues(String[] values, boolean needRefresh) {
        displayedValues = values;
        if (needRefresh) {
            requestLayout();
            invalidate();
        }
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /** Whether stepping past the last value goes on at the first, and back. */
    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        this.wrapSelectorWheel = wrapSelectorWheel;
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    public int getValue() {
        return value;
    }

    /** The label shown for the current value. */
    public String getContentByCurrValue() {
        return contentOf(value);
    }

    private String contentOf(int v) {
        return displayedValues == null ? String.valueOf(v) : displayedValues[v - minValue];
    }

    /** The value one step away (step -1 or 1), or none (null) at an end when the wheel does not wrap. */
    private Integer stepFrom(int v, int step) {
        int next = v + step;
        if (next >= minValue && next <= maxValue) {
            return next;
        }
        if (!wrapSelectorWheel) {
            return null;
        }
        return step > 0 ? minValue : maxValue;
    }

    private void step(int step) {
        Integer next = stepFrom(value, step);
        if (next != null) {
            // A change made by tap or drag is reported to no one, whereas the library tells its
            // value-change listener when the user changes the value.
            setValue(next);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textSize = currentPaint.getTextSize();
        float textWidth = Math.max(currentPaint.measureText(contentOf(value)) * 1.5f, textSize * 3);
        float rowHeight = textSize * 1.6f;
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
        int height = (int) (rowHeight * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float row = getHeight() / 3f;
        float baseline = row / 2f - (currentPaint.ascent() + currentPaint.descent()) / 2f;
        Integer previous = stepFrom(value, -1);
        Integer next = stepFrom(value, 1);
        if (previous != null) {
            canvas.drawText(contentOf(previous), x, baseline, neighbourPaint);
        }
        canvas.drawText(contentOf(value), x, row + baseline, currentPaint);
        if (next != null) {
            canvas.drawText(contentOf(next), x, 2 * row + baseline, neighbourPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    // A drag steps one value however far it goes, while the library scrolls by the
                    // distance dragged and can fling.
                    step(dy < 0 ? 1 : -1);
                } else if (event.getY() < getHeight() / 3f) {
                    step(-1);
                } else if (event.getY() > getHeight() * 2f / 3f) {
                    step(1);
                }
                performClick();
                return true;
            default:
                return true;
        }
    }
}
