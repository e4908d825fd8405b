/*
 * A seek bar that stops its parent from intercepting touches on the first down and on every move,
 * and releases it on lift, so a scrolling container cannot take over a drag. The event then goes
 * to the normal seek-bar handling.
 */
package com.renleto.smartlightpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.renleto.smartlightpro.R;

public final class CustomSeekBar extends AppCompatSeekBar {
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      switch(event.getAction()) {
      case MotionEvent.ACTION_DOWN:
         this.getParent().requestDisallowInterceptTouchEvent(true);
         break;
      case MotionEvent.ACTION_UP:
         this.getParent().requestDisallowInterceptTouchEvent(false);
         break;
      case MotionEvent.ACTION_MOVE:
         this.getParent().requestDisallowInterceptTouchEvent(true);
      }

      return super.onTouchEvent(event);
   }

   public CustomSeekBar(Context context, AttributeSet attrs) {
      // The two-argument form applies the seekBarStyle attribute as the default style.
      this(context, attrs, R.attr.seekBarStyle);
   }

   public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}
