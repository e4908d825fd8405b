/*
 * Abstract binding for a fan control screen. It keeps the direction, mode, switch and timer check
 * boxes, the gear RecyclerView, the FanProgress view, the content RelativeLayout and the included
 * title bar's binding as public final fields. The image and text views it also receives are not
 * stored. Callers reach the title bar's views through titleLayout.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renleto.smartlightpro.view.FanProgress;

public abstract class FanControlBinding extends ViewDataBinding {
  public final CheckBox directionCheck;

  public final RecyclerView gearList;

  public final CheckBox modeCheck;

  public final FanProgress progressView;

  public final CheckBox switchCheck;

  public final CheckBox timerCheck;

  public final RelativeLayout contentLayout;

  /**
   * A nested binding object, not a View, which the subclass refreshes together with this binding.
   */
  public final AbstractTitleBarBinding titleLayout;

  protected FanControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox directionCheck, RecyclerView gearList, CheckBox modeCheck, FanProgress progressView,
      CheckBox switchCheck, CheckBox timerCheck, ImageView imageView, TextView textView,
      RelativeLayout contentLayout, AbstractTitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directionCheck = directionCheck;
    this.gearList = gearList;
    this.modeCheck = modeCheck;
    this.progressView = progressView;
    this.switchCheck = switchCheck;
    this.timerCheck = timerCheck;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
  }
}
