/*
 * Holds typed references to the views of a colour adjustment screen: a colour picker, check boxes
 * for the light and for colour, fan and voice icons, a brightness seek bar, seven colour radio
 * buttons and a RelativeLayout container. A concrete subclass looks up the views and passes them
 * to the protected constructor. Callers read the public final fields after construction, and
 * nothing here changes them afterwards.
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

/**
 * Abstract, so only a subclass that has already located the views can create it; every field is
 * final, so Java requires the constructor to assign each one exactly once.
 */
public abstract class AdjustColorBinding2 extends ViewDataBinding {
    /**
     * The constructor stores whatever it receives, so a subclass must pass a real view for each
     * stored parameter to keep these non-null annotations true.
     */
    @NonNull
    public final AdjustColorPicker adjustColorPicker;
    @NonNull
    public final CheckBox lightSwitch;
    @NonNull
    public final ImageView fanIcon;
    @NonNull
    public final CustomSeekBar brightnessSeekBar;
    @NonNull
    public final RadioButton blueRadio;
    @NonNull
    public final RadioButton bluePurpleRadio;
    @NonNull
    public final RadioButton greenRadio;
    @NonNull
    public final RadioButton orangeRadio;
    @NonNull
    public final RadioButton purpleRadio;
    @NonNull
    public final RadioButton redRadio;
    @NonNull
    public final RadioButton yellowRadio;
    @NonNull
    public final CheckBox colorSwitch;
    @NonNull
    public final ImageView voiceIcon;
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Parameter names follow layout ids while field names follow roles. lightColorSwitch becomes
     * colorSwitch, lightFan fanIcon, lightVoice voiceIcon and lightProgressBright
     * brightnessSeekBar, and each lightRadio colour becomes that colour's radio field. imageView19,
     * imageView4, lightSceneGroup, pickerBg and textView13 are not stored. PurpleLightBinding
     * passes arguments in exactly this order.
     */
    protected AdjustColorBinding2(Object _bindingComponent, View _root, int _localFieldCount, AdjustColorPicker adjustColorPicker,
                                  ImageView imageView19, ImageView imageView4
    , CheckBox lightColorSwitch, ImageView lightFan, CustomSeekBar lightProgressBright, RadioButton lightRadioBlue
    , RadioButton lightRadioBluePurple, RadioButton lightRadioGreen, RadioButton lightRadioOrange, RadioButton lightRadioPurple
    , RadioButton lightRadioRed, RadioButton lightRadioYellow, RadioGroup lightSceneGroup, CheckBox lightSwitch
    , ImageView lightVoice, ImageView pickerBg, TextView textView13,RelativeLayout contentLayout) {
        // Passes the binding component, root view and local field count unchanged to
        // ViewDataBinding; Java requires this call before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.adjustColorPicker = adjustColorPicker;
        // colorSwitch and lightSwitch are both CheckBoxes and the seven radios share one type, so
        // swapping same-typed arguments would compile but bind the wrong view.
        this.colorSwitch = lightColorSwitch;
        this.fanIcon = lightFan;
        this.brightnessSeekBar = lightProgressBright;
        this.blueRadio = lightRadioBlue;
        this.bluePurpleRadio = lightRadioBluePurple;
        this.greenRadio = lightRadioGreen;
        this.orangeRadio = lightRadioOrange;
        this.purpleRadio = lightRadioPurple;
        this.redRadio = lightRadioRed;
        this.yellowRadio = lightRadioYellow;
        this.lightSwitch = lightSwitch;
        this.voiceIcon = lightVoice;
        this.contentLayout = contentLayout;
    }

}
