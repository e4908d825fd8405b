/*
 * Drives a light from one page. The color picker, the preset buttons, two mode switches and the
 * temperature and brightness bars all end in BleCommands calls. The color switch and the lamp
 * switch mark which mode is on, and onCheckedChanged keeps them exclusive. sendColor and
 * sendTemperature compute their bytes from lightColor and the two bars at the moment of sending,
 * so those views double as the light's state. The power, fan, peripheral and voice controls are
 * shown or hidden from DataController each time the page comes on screen. onCreateView must run
 * first, because every handler goes through binding.
 */
package com.renleto.smartlightpro.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.activity.FanActivity;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.base.BaseFragment;
import com.renleto.smartlightpro.binding.AbstractLightPeripheralBinding;
import com.renleto.smartlightpro.util.BleCommands;
import com.renleto.smartlightpro.util.FragmentUtils;
import com.renleto.smartlightpro.view.AdjustColorPicker;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;

/**
 * The fragment is its own listener for every control, so each callback dispatches on the view id.
 */
public final class DefaultLightFragment extends BaseFragment implements View.OnClickListener
                                , CompoundButton.OnCheckedChangeListener
                                , SeekBar.OnSeekBarChangeListener {

    /**
     * Assigned in onCreateView. Every handler and onVisible read the views through it.
     */
    private AbstractLightPeripheralBinding binding;

    private HashMap viewCache;

    /**
     * Until a color is picked or a preset is chosen, color mode sends the first saturation color.
     */
    private int lightColor = AdjustColorPicker.Companion.getSaturationColors()[0];

    /**
     * Each mode switch gets two listeners. The check listener keeps the pair exclusive on any
     * change, including changes made in code, and the click listener sends only on a user tap.
     */
    private void setupListeners(){
        // set a listener for the peripheral fan
        binding.fanIcon.setOnClickListener(this);
        binding.voiceIcon.setOnClickListener(this);
        // set the listener for the color light switch
        binding.colorSwitch.setOnCheckedChangeListener(this);
        binding.colorSwitch.setOnClickListener(this);
        // set the listener for the ordinary led lamp switch
        binding.lampSwitch.setOnCheckedChangeListener(this);
        binding.lampSwitch.setOnClickListener(this);
        // set the listener for the whole light power switch
        binding.lightSwitch.setOnClickListener(this);
        // set the listener for the color picker
        binding.adjustPicker.setColorChangeListener( new Function2<Integer,Integer,Unit>(){
            // Only the color argument is kept; the hue is ignored.
            @Override
            public Unit invoke(Integer hue, Integer color){
                // Unlike the preset buttons, the picker keeps the current brightness, so the
                // chosen color goes out scaled.
                lightColor = color;
                // Lamp is unchecked before color is checked; the color switch's change handler
                // would clear the lamp anyway.
                binding.lampSwitch.setChecked(false);
                binding.colorSwitch.setChecked(true);
                sendColor();
                return Unit.INSTANCE;
            }
        });
        // set a listener for the radio button click event
        binding.whiteRadio.setOnClickListener(this);
        binding.yellowRadio.setOnClickListener(this);
        binding.middleRadio.setOnClickListener(this);
        binding.nightRadio.setOnClickListener(this);
        binding.redRadio.setOnClickListener(this);
        binding.greenRadio.setOnClickListener(this);
        binding.blueRadio.setOnClickListener(this);
        binding.peripheralSwitch.setOnClickListener(this);
        // set a listener for the seekbar's progress changed event
        binding.tempSeekBar.setOnSeekBarChangeListener(this);
        binding.brightSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Sets both w and l to 255 with no RGB. sendTemperature cannot produce this, because its w and
     * l add up to at most the temperature bar's max.
     */
    private void sendMiddleMode(){
        BleCommands.INSTANCE.sendLight(0, 0, 0, 255, 255);
    }

    /**
     * Sets both w and l to 48 with no RGB, whatever the bars show.
     */
    private void sendNightMode(){
        BleCommands.INSTANCE.sendLight(0, 0, 0, 48, 48);
    }

    /**
     * Five zero bytes, sent raw rather than through sendLight.
     */
    private void sendLightOff(){
        BleCommands.INSTANCE.sendRaw(new byte[]{0,0,0,0,0});
    }

    // sends the chosen color scaled by the brightness level
    private void sendColor(){
        // lumLevel is brightness as a 0..1 fraction. Example: color 0xFFFF8000 at progress 50 of
        // max 100 gives r=127 (255*0.5 truncated), g=64, b=0. A max of zero makes it NaN, which
        // the int casts turn into 0.
        float lumLevel = (float) binding.brightSeekBar.getProgress() / (float) binding.brightSeekBar.getMax();
        int r = 0x00;
        int g = 0x00;
        int b = 0x00;
        // w and l stay 0, so color mode never drives those two channels.
        int w = 0;
        int l = 0;
        // Color.red, green and blue take the 0..255 channels of the packed color; alpha is
        // ignored.
        r = (int) ((float) Color.red(lightColor) * lumLevel);
        g = (int) ((float) Color.green(lightColor) * lumLevel);
        b = (int) ((float) Color.blue(lightColor) * lumLevel);
        BleCommands.INSTANCE.sendLight(r, g, b, w, l);
    }

    /**
     * Lamp mode. r, g and b stay 0, and w and l follow the temperature bar, scaled by the same
     * 0..1 brightness fraction as sendColor.
     */
    private void sendTemperature(){
        float lumLevel = (float) binding.brightSeekBar.getProgress() / (float) binding.brightSeekBar.getMax();
        int r = 0x00;
        int g = 0x00;
        int b = 0x00;
        int w = 0x00;
        int l = 0x00;
        // Progress 0 puts all the output on w, and progress at max puts it all on l. The yellow
        // preset uses 0 and the white preset uses max.
        int progress = binding.tempSeekBar.getProgress();
        int progressMax = binding.tempSeekBar.getMax();
        int progressNegative = progressMax - progress;
        // White and warm are complementary. Example: temp max 255, progress 127, full brightness
        // gives w=128, l=127; at half brightness w=64, l=63. Brightness zero sends all zeros, the
        // same bytes as sendLightOff.
        w = (int) (((float) progressNegative) * lumLevel);
        // Example: temperature max 100, progress 30 and the brightness bar at half give w = 70 ×
        // 0.5 = 35 and l = 30 × 0.5 = 15.
        l = (int) (((float) progress) * lumLevel);
        BleCommands.INSTANCE.sendLight(r, g, b, w, l);
    }

    @Override
    protected void onVisible() {
        // The branches below are tried in order. With no device all three controls hide, and a
        // type 6 device shows only the peripheral switch even when hasFan is true.
        super.onVisible();
        // Re-read on every show, because the power state may have changed while this fragment was
        // hidden.
        binding.lightSwitch.setChecked(AppContent.Companion.getInstance().getDataController().isPowerOn());
        // no device: hide the peripheral, fan and power switch
        if(AppContent.Companion.getInstance().getDataController().getBluetoothDevice() == null){
            binding.peripheralSwitch.setVisibility(View.GONE);
            binding.fanIcon.setVisibility(View.GONE);
            binding.lightSwitch.setVisibility(View.GONE);
        }else if(AppContent.Companion.getInstance().getDataController().getDeviceType() == 6){
            // device type 6 only shows the peripheral switch
            binding.peripheralSwitch.setVisibility(View.VISIBLE);
            binding.fanIcon.setVisibility(View.GONE);
            binding.lightSwitch.setVisibility(View.GONE);
        }else if(AppContent.Companion.getInstance().getDataController().hasFan()){
            // a device with a fan shows the fan and the power switch
            binding.peripheralSwitch.setVisibility(View.GONE);
            binding.fanIcon.setVisibility(View.VISIBLE);
            binding.lightSwitch.setVisibility(View.VISIBLE);
        }else{
            // otherwise hide the peripheral, fan and power switch
            binding.peripheralSwitch.setVisibility(View.GONE);
            binding.fanIcon.setVisibility(View.GONE);
            binding.lightSwitch.setVisibility(View.GONE);
        }
        // getVoiceVisibility is passed straight to setVisibility, so it must be a View visibility
        // constant.
        binding.voiceIcon.setVisibility(AppContent.Companion.getInstance().getDataController().getVoiceVisibility());
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated with attachToRoot false. The root is returned, and the container adds it.
        binding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_light_5, container, false);
        // Listeners need the inflated binding, so this must follow the inflate call.
        setupListeners();
        // Each call pads a freshly inflated title bar, so the status bar height is added once per
        // view.
        FragmentUtils.fitTitleBar(getActivity(), binding.titleLayout);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears viewCache here; clearViewCache tolerates a null cache.
        clearViewCache();
    }

    // preset bytes for each radio button
    static {
        MapsKt.mapOf(new Pair[]{
                TuplesKt.to(R.id.light_radio_white,      new byte[]{0, 0, 0, 0, (byte)0xff}),
                TuplesKt.to(R.id.light_radio_yellow,     new byte[]{0, 0, 0, (byte)0xff, 0}),
                TuplesKt.to(R.id.light_radio_middle,     new byte[]{(byte)0xff, (byte)0xff, 0, 0, 0}),
                TuplesKt.to(R.id.light_radio_night,      new byte[]{48, 48, 0, 0, 0}),
                TuplesKt.to(R.id.light_radio_red,        new byte[]{(byte)0xff, 0, 0, 0, 0}),
                TuplesKt.to(R.id.light_radio_green,      new byte[]{0, (byte)0xff, 0, 0, 0}),
                TuplesKt.to(R.id.light_radio_blue,       new byte[]{0, 0, (byte)0xff, 0, 0}),
                TuplesKt.to(R.id.light_radio_red,        new byte[]{(byte)0xff, 0, 0, 0, 0})
        });
    }

    @SuppressWarnings("CheckResult")
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the color and lamp switches mutually exclusive. Only a switch turning on acts.
        // Unchecking the other switch calls back here with isChecked false, which returns at once, so
        // there is no loop.
        switch (buttonView.getId()) {
            case R.id.light_color_switch: {
                if(!isChecked){
                    return;
                }
                binding.lampSwitch.setChecked(false);
                break;
            }
            case R.id.light_lamp_switch:{
                if(!isChecked){
                    return;
                }
                binding.colorSwitch.setChecked(false);
                break;
            }
            default:
                break;
        }
    }

    @SuppressWarnings("CheckResult")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.light_switch:{
                // The stored power state is what gets sent, so the controller and the device stay
                // in step.
                AppContent.Companion.getInstance().getDataController().setPowerOn(binding.lightSwitch.isChecked());
                BleCommands.INSTANCE.sendPowerState(AppContent.Companion.getInstance().getDataController().isPowerOn());
                break;
            }
            // Only opens the fan screen; nothing is sent from here.
            case R.id.light_fan: {
                startActivity(new Intent(getActivity(), FanActivity.class));
                break;
            }
            case R.id.light_color_switch:{
                // isChecked already holds the toggled state when the click arrives, so on means
                // send and off means turn the light off.
                if(binding.colorSwitch.isChecked()){
                    sendColor();
                }else{
                    sendLightOff();
                }
                break;
            }
            // A tap toggles the switch first. That runs onCheckedChanged, which clears the color
            // switch, and only then does the click arrive here. Turning the switch on sends the
            // current temperature and brightness.
            case R.id.light_lamp_switch:{
                if(binding.lampSwitch.isChecked()){
                    sendTemperature();
                }else{
                    sendLightOff();
                }
                break;
            }
            case R.id.light_radio_red: {
                // Brightness is forced to max first so sendColor sends the preset color unscaled.
                binding.brightSeekBar.setProgress(binding.brightSeekBar.getMax());
                // setChecked does not raise onClick, so only the sendColor below reaches the
                // device.
                binding.lampSwitch.setChecked(false);
                binding.colorSwitch.setChecked(true);
                // lightColor keeps the preset, so later brightness drags and color-switch taps
                // resend this color, scaled.
                lightColor = Color.RED;
                // Example: with the bar at max, lumLevel is 1, so red goes out as r = 255, g = 0,
                // b = 0.
                sendColor();
                break;
            }
            case R.id.light_radio_green: {
                binding.brightSeekBar.setProgress(binding.brightSeekBar.getMax());
                binding.lampSwitch.setChecked(false);
                binding.colorSwitch.setChecked(true);
                lightColor = Color.GREEN;
                sendColor();
                break;
            }
            case R.id.light_radio_blue: {
                binding.brightSeekBar.setProgress(binding.brightSeekBar.getMax());
                binding.lampSwitch.setChecked(false);
                binding.colorSwitch.setChecked(true);
                lightColor = Color.BLUE;
                sendColor();
                break;
            }
            case R.id.light_radio_white:{
                binding.brightSeekBar.setProgress(binding.brightSeekBar.getMax());
                // Example: with a temperature max of 255 at full brightness, sendTemperature then
                // sends w = 0 and l = 255.
                binding.tempSeekBar.setProgress(binding.tempSeekBar.getMax());
                // Checking the lamp switch already unchecks the color switch through
                // onCheckedChanged. Neither setChecked call sends anything.
                binding.lampSwitch.setChecked(true);
                binding.colorSwitch.setChecked(false);
                sendTemperature();
                break;
            }
            case R.id.light_radio_yellow:{
                binding.brightSeekBar.setProgress(binding.brightSeekBar.getMax());
                // Temperature 0 gives the reverse of white: w is the bar's max scaled by
                // brightness, and l is 0.
                binding.tempSeekBar.setProgress(0);
                binding.lampSwitch.setChecked(true);
                binding.colorSwitch.setChecked(false);
                sendTemperature();
                break;
            }
            // Middle and night send fixed bytes rather than computing from the bars; the bar
            // positions set here only update the display.
            case R.id.light_radio_middle: {
                binding.brightSeekBar.setProgress(binding.brightSeekBar.getMax());
                binding.tempSeekBar.setProgress(127);
                binding.lampSwitch.setChecked(true);
                binding.colorSwitch.setChecked(false);
                sendMiddleMode();
                break;
            }
            case R.id.light_radio_night: {
                binding.brightSeekBar.setProgress(127);
                binding.tempSeekBar.setProgress(127);
                binding.lampSwitch.setChecked(true);
                binding.colorSwitch.setChecked(false);
                sendNightMode();
                break;
            }
            case R.id.light_peripheral:{
                // Falls through to default, which only returns.
                BleCommands.INSTANCE.sendPeripheralState(binding.peripheralSwitch.isChecked());
            }
            default:
                return;
        }
    }

    @SuppressWarnings("CheckResult")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags send commands; the setProgress calls in the radio handlers land here
        // with fromUser false and are ignored, so those handlers send once.
        if(!fromUser) return;
        switch (seekBar.getId()) {
            case R.id.light_progress_temp: {
                // Moving the temperature bar always switches into lamp mode, turning color mode
                // off.
                binding.lampSwitch.setChecked(true);
                binding.colorSwitch.setChecked(false);
                sendTemperature();
                break;
            }
            case R.id.light_progress_bright:{
                // The brightness bar resends in whichever mode is on; with both switches off it
                // sends nothing.
                if(binding.lampSwitch.isChecked()){
                    sendTemperature();
                }else if(binding.colorSwitch.isChecked()){
                    sendColor();
                }
                break;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Nothing happens when a touch starts or ends. onProgressChanged already sends on each step,
     * so one drag sends many commands.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
