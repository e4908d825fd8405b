/*
 * Abstract data binding base for a color-adjust layout. Its constructor receives the picker, four
 * images, two seek bars, a radio group with six scene buttons and a switch checkbox. It forwards
 * only the component, root and local field count to ViewDataBinding and keeps none of the views as
 * fields.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.view.AdjustColorPicker;
import com.renleto.smartlightpro.view.CustomSeekBar;

public abstract class AdjustColorBinding extends ViewDataBinding {
  protected AdjustColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdjustColorPicker adjustPicker, ImageView imageView, ImageView imageView13, ImageView imageView14,
      ImageView imageView2, CustomSeekBar lightProgressLamp, CustomSeekBar lightProgressTemp,
      RadioButton lightSceneBreath, RadioButton lightSceneFire, RadioGroup lightSceneGroup,
      RadioButton lightSceneMelody, RadioButton lightSceneNight, RadioButton lightSceneRainbow,
      RadioButton lightSceneTemp, CheckBox lightSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
