/*
 * Lets a ViewPager be locked against swiping: setNoscroll sets one flag that both touch callbacks
 * read, and while it is true they return false without passing the event to ViewPager, so no drag
 * begins or continues.
 */
package com.renleto.smartlightpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages can be kept from being swiped.
 */
public class ViewPagerNoScroll extends ViewPager {
    private boolean noScroll;

    public ViewPagerNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoscroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !noScroll && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !noScroll && super.onTouchEvent(event);
    }
}
