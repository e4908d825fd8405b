/*
 * Gives a light-control screen typed handles to its views: a color picker, brightness and
 * temperature seek bars, four on/off check boxes, seven scene radio buttons, fan and voice icons
 * and a title bar. A subclass maps the inflated layout into the constructor, which copies the
 * views into public final fields. Screen code can then attach listeners and read state through
 * these fields without id lookups.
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

public abstract class AbstractLightPeripheralBinding extends ViewDataBinding {
  @NonNull
  public final AdjustColorPicker adjustPicker;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final ImageView fanIcon;

  @NonNull
  public final CheckBox peripheralSwitch;

  @NonNull
  public final RadioButton whiteRadio;

  @NonNull
  public final RadioButton nightRadio;

  @NonNull
  public final RadioButton blueRadio;

  @NonNull
  public final CheckBox lightSwitch;

  @NonNull
  public final RadioButton yellowRadio;

  @NonNull
  public final RadioButton greenRadio;

  @NonNull
  public final CheckBox colorSwitch;

  @NonNull
  public final RadioButton redRadio;

  @NonNull
  public final CheckBox lampSwitch;

  @NonNull
  public final CustomSeekBar brightSeekBar;

  @NonNull
  public final RadioButton middleRadio;

  @NonNull
  public final CustomSeekBar tempSeekBar;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Parameters arrive sorted by view name, not in field order, and several are renamed when
   * stored: lightPeripheral becomes peripheralSwitch, switchLampControl becomes lightSwitch, and
   * colorSwitchLampControl and lampSwitchLampControl become colorSwitch and lampSwitch. A caller
   * must match this order exactly, because many neighbouring parameters share a type and a swap
   * would still compile.
   */
  protected AbstractLightPeripheralBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdjustColorPicker adjustPicker, ImageView imageView19,
      ImageView imageView4, CheckBox colorSwitchLampControl, ImageView fanLightPeripheral,
      CheckBox lampSwitchLampControl, CheckBox lightPeripheral, CustomSeekBar lightProgressBright,
      CustomSeekBar lightProgressTemp, RadioButton radioBlueLightPeripheral,
      RadioButton radioGreenLightPeripheral, RadioButton radioMiddleLightPeripheral,
      RadioButton radioNightLightPeripheral, RadioButton radioRedLightPeripheral,
      RadioButton radioWhiteLightPeripheral, RadioButton radioYellowLightPeripheral,
      RadioGroup sceneGroupLightPeripheral, CheckBox switchLampControl, ImageView voiceLightPeripheral,
      ImageView pickerBg, TextView textView11, TextView textView12, TextView textView13,
      TextView textView8, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adjustPicker = adjustPicker;
    this.voiceIcon = voiceLightPeripheral;
    this.fanIcon = fanLightPeripheral;
    this.peripheralSwitch = lightPeripheral;
    this.whiteRadio = radioWhiteLightPeripheral;
    this.nightRadio = radioNightLightPeripheral;
    this.blueRadio = radioBlueLightPeripheral;
    this.lightSwitch = switchLampControl;
    this.yellowRadio = radioYellowLightPeripheral;
    this.greenRadio = radioGreenLightPeripheral;
    this.colorSwitch = colorSwitchLampControl;
    this.redRadio = radioRedLightPeripheral;
    this.lampSwitch = lampSwitchLampControl;
    // Both seek bars are CustomSeekBar, so brightness (lightProgressBright) and temperature
    // (lightProgressTemp) can be swapped without any compile error; the caller's argument order
    // alone keeps them apart.
    this.brightSeekBar = lightProgressBright;
    this.middleRadio = radioMiddleLightPeripheral;
    this.tempSeekBar = lightProgressTemp;
    this.titleLayout = titleLayout;
  }
}
