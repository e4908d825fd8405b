/*
 * Gives a white-light screen typed handles to a color picker, one brightness seek bar, three check
 * boxes, four scene radio buttons (white, red, green, blue), fan and voice icons and the title bar
 * as public final fields.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.view.AdjustColorPicker;
import com.renleto.smartlightpro.view.CustomSeekBar;

public abstract class AbstractLightWhiteBinding extends ViewDataBinding {
  @NonNull
  public final AdjustColorPicker adjustPicker;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final ImageView fanIcon;

  @NonNull
  public final RadioButton whiteRadio;

  @NonNull
  public final RadioButton blueRadio;

  @NonNull
  public final RadioButton greenRadio;

  @NonNull
  public final CheckBox lightSwitch;

  @NonNull
  public final CheckBox colorSwitch;

  @NonNull
  public final CheckBox lampSwitch;

  @NonNull
  public final RadioButton redRadio;

  @NonNull
  public final CustomSeekBar brightSeekBar;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Parameters come sorted by view name. lightColorSwitch maps to colorSwitch, lightLampSwitch to
   * lampSwitch, lightFan to fanIcon and lightVoice to voiceIcon. The four RadioButtons are
   * adjacent and share a type, so the caller's argument order alone decides which color each field
   * refers to.
   */
  protected AbstractLightWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdjustColorPicker adjustPicker, ImageView imageView19, ImageView imageView4, CheckBox lightColorSwitch,
      ImageView lightFan, CheckBox lightLampSwitch, CustomSeekBar lightProgressBright,
      RadioButton lightRadioBlue, RadioButton lightRadioGreen, RadioButton lightRadioRed,
      RadioButton lightRadioWhite, RadioGroup lightSceneGroup, CheckBox lightSwitch,
      ImageView lightVoice, ImageView pickerBg, TextView textView13, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustPicker = adjustPicker;
    this.voiceIcon = lightVoice;
    this.fanIcon = lightFan;
    this.whiteRadio = lightRadioWhite;
    this.blueRadio = lightRadioBlue;
    this.greenRadio = lightRadioGreen;
    this.lightSwitch = lightSwitch;
    this.colorSwitch = lightColorSwitch;
    this.lampSwitch = lightLampSwitch;
    this.redRadio = lightRadioRed;
    this.brightSeekBar = lightProgressBright;
    this.titleLayout = titleLayout;
  }
}
