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

/**
 * Adjust-color views exposed under descriptive field names. The constructor maps positional
 * parameters onto them.
 */
public abstract class AdjustColorBinding2 extends ViewDataBinding {
    @NonNull
    public final AdjustColorPicker adjustColorPicker;
    @NonNull
    public final CheckBox lightSwitch;
    @NonNull
    public final ImageView brightnessIcon;
    @NonNull
    public final CustomSeekBar brightnessSeekBar;
    @NonNull
    public final RadioButton sceneNightRadio;
    @NonNull
    public final RadioButton sceneTempRadio;
    @NonNull
    public final RadioButton sceneMelodyRadio;
    @NonNull
    public final RadioButton sceneRainbowRadio;
    @NonNull
    public final RadioButton sceneBreathRadio;
    @NonNull
    public final RadioButton sceneFireRadio;
    @NonNull
    public final RadioButton sceneGroupRadio;
    @NonNull
    public final CheckBox colorSwitch;
    @NonNull
    public final ImageView lampIcon;
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Parameter names differ from field names. checkBox (light_color_switch) becomes colorSwitch,
     * checkBox2 (light_switch) lightSwitch, imageView15 brightnessIcon, and progressBar1
     * brightnessSeekBar. radioButton7 to radioButton13 become night, temp, melody, rainbow, breath,
     * fire and group, in that order. imageView, imageView13, radioGroup3, imageView17 and
     * textView13 are not stored.
     */
    protected AdjustColorBinding2(Object _bindingComponent, View _root, int _localFieldCount, AdjustColorPicker adjustColorPicker,
                                  ImageView imageView, ImageView imageView13
    , CheckBox checkBox, ImageView imageView15, CustomSeekBar progressBar1, RadioButton radioButton7
    , RadioButton radioButton8, RadioButton radioButton9, RadioButton radioButton10, RadioButton radioButton11
    , RadioButton radioButton12, RadioButton radioButton13, RadioGroup radioGroup3, CheckBox checkBox2
    , ImageView imageView16, ImageView imageView17, TextView textView13,RelativeLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adjustColorPicker = adjustColorPicker;
        this.colorSwitch = checkBox;
        this.brightnessIcon = imageView15;
        this.brightnessSeekBar = progressBar1;
        this.sceneNightRadio = radioButton7;
        this.sceneTempRadio = radioButton8;
        this.sceneMelodyRadio = radioButton9;
        this.sceneRainbowRadio = radioButton10;
        this.sceneBreathRadio = radioButton11;
        this.sceneFireRadio = radioButton12;
        this.sceneGroupRadio = radioButton13;
        this.lightSwitch = checkBox2;
        this.lampIcon = imageView16;
        this.contentLayout = contentLayout;
    }

}
