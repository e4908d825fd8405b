/*
 * A ViewPager subclass whose canScroll override passes the call unchanged to ViewPager, so it
 * behaves exactly like a plain ViewPager.
 */
package com.renleto.smartlightpro.view;

import androidx.viewpager.widget.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SlideViewPager extends ViewPager {
    public SlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View view, boolean checkV, int dx, int x, int y) {
        return super.canScroll(view, checkV, dx, x, y);
    }
}
