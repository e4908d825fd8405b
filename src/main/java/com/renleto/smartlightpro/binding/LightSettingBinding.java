/*
 * Typed holder for the views of a light settings screen: on/off and lamp check boxes, a
 * temperature progress view, a brightness seek bar, four radio buttons, fan and voice icons, and a
 * RelativeLayout container. The protected constructor takes fifteen views and keeps eleven in
 * public final fields. It ignores two image views, the radio group and a text view.
 * LightSettingBindingImpl supplies the views from its bindings array.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LightSettingBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView lightFan;
    @NonNull
    public final android.widget.CheckBox lightLampSwitch;
    @NonNull
    public final com.renleto.smartlightpro.view.CustomSeekBar lightProgressBright;
    @NonNull
    public final android.widget.RadioButton lightRadioMiddle;
    @NonNull
    public final android.widget.RadioButton lightRadioNight;
    @NonNull
    public final android.widget.RadioButton lightRadioWhite;
    @NonNull
    public final android.widget.RadioButton lightRadioYellow;
    @NonNull
    public final android.widget.CheckBox lightSwitch;
    @NonNull
    public final android.widget.ImageView lightVoice;
    @NonNull
    public final com.renleto.smartlightpro.view.TempProgress tempProgress;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;

    /**
     * Parameters run in the order LightSettingBindingImpl passes them. lightSwitch and
     * lightLampSwitch are both CheckBoxes and the four radio buttons share one type, so a swap
     * among them compiles but binds the wrong view.
     */
    protected LightSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView imageView19, android.widget.ImageView imageView4,
        android.widget.ImageView lightFan, android.widget.CheckBox lightLampSwitch,
        com.renleto.smartlightpro.view.CustomSeekBar lightProgressBright,
        android.widget.RadioButton lightRadioMiddle,
        android.widget.RadioButton lightRadioNight,
        android.widget.RadioButton lightRadioWhite,
        android.widget.RadioButton lightRadioYellow, android.widget.RadioGroup radioGroup,
        android.widget.CheckBox lightSwitch, android.widget.ImageView lightVoice,
        com.renleto.smartlightpro.view.TempProgress tempProgress,
        android.widget.TextView textView13, android.widget.RelativeLayout contentLayout) {
        // Forwards the first three arguments to ViewDataBinding; Java requires this call before
        // the final fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.lightFan = lightFan;
        this.lightLampSwitch = lightLampSwitch;
        this.lightProgressBright = lightProgressBright;
        this.lightRadioMiddle = lightRadioMiddle;
        this.lightRadioNight = lightRadioNight;
        this.lightRadioWhite = lightRadioWhite;
        this.lightRadioYellow = lightRadioYellow;
        this.lightSwitch = lightSwitch;
        this.lightVoice = lightVoice;
        this.tempProgress = tempProgress;
        this.contentLayout = contentLayout;
    }

}
