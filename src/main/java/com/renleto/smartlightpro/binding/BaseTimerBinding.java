/*
 * Base binding for a timer screen with light, play and two timer sections. For each section it
 * keeps a check box and its texts (on and off texts for light and play, one text for each timer)
 * as public fields, along with the title layout. Decorative images and label texts are passed in
 * but dropped.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTimerBinding extends ViewDataBinding {

  public final CheckBox lightCheckBox;

  public final TextView lightOffText;

  public final TextView lightOnText;

  public final CheckBox playCheckBox;

  public final TextView playOffText;

  public final TextView playOnText;

  public final CheckBox timer1CheckBox;

  public final TextView timer1Text;

  public final CheckBox timer2CheckBox;

  public final TextView timer2Text;

  public final RelativeLayout titleLayout;

  /**
   * Twenty-three views arrive and eleven are stored. Arguments are matched by position only, so
   * reordering parameters here needs the same change in TimerBinding's super call.
   */
  protected BaseTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imageView21, TextView imageView22, TextView imageView23, CheckBox lightCb,
      TextView lightTvOff, TextView lightTvOn, CheckBox playCb, TextView playTvOff, TextView playTvOn,
      TextView textView13, TextView textView15, TextView textView20, TextView textView21,
      TextView textView30, TextView textView33, CheckBox timer1Cb, TextView timer1Tv,
      CheckBox timer2Cb, TextView timer2Tv, ImageView timerLightBg, ImageView timerPlayBg,
      ImageView timerPlayTimer, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lightCheckBox = lightCb;
    this.lightOffText = lightTvOff;
    this.lightOnText = lightTvOn;
    this.playCheckBox = playCb;
    this.playOffText = playTvOff;
    this.playOnText = playTvOn;
    this.timer1CheckBox = timer1Cb;
    this.timer1Text = timer1Tv;
    this.timer2CheckBox = timer2Cb;
    this.timer2Text = timer2Tv;
    this.titleLayout = titleLayout;
  }
}
