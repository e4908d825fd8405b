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
  /**
   * Passes only the base arguments. None of the fifteen color and mode views is kept in a field.
   */
  protected AdjustColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdjustColorPicker colorAdjust, ImageView colorBg, ImageView colorCenter, ImageView picture,
      ImageView picturePreview, CustomSeekBar seekBar1, CustomSeekBar seekBar2, RadioButton type1,
      RadioButton type2, RadioGroup typeGroup, RadioButton typeNormal, RadioButton typePulse,
      RadioButton typeSoftFade, RadioButton typeSoftPulse, CheckBox dynLoop) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
