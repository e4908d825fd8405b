/*
 * Presents a light-control screen whose color picker, preset color buttons, brightness bar and
 * color switch all funnel into one BLE color command. The selected color is kept in lightColor,
 * and each send scales its red, green and blue channels by the brightness bar's position. Preset
 * buttons first push brightness to maximum and turn the color switch on, then send. Unchecking the
 * color switch sends an all-zero payload instead. The power switch stores its state in the shared
 * data controller before sending it, and onVisible reads that state back to refresh the switches
 * and to decide which device-dependent icons are shown.
 */
package com.renleto.smartlightpro.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.activity.FanActivity;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.base.BaseFragment;
import com.renleto.smartlightpro.binding.AdjustColorBinding2;
import com.renleto.smartlightpro.util.BleCommands;
import com.renleto.smartlightpro.util.FragmentUtils;
import com.renleto.smartlightpro.view.AdjustColorPicker;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LightFragment2 extends BaseFragment
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private AdjustColorBinding2 binding;
    /**
     * Holds the color most recently chosen from the picker or a preset, starting at the picker's
     * first saturation color. Scaling happens only when sending, so the stored value always keeps
     * full-intensity channels.
     */
    private int lightColor = AdjustColorPicker.Companion.getSaturationColors()[0];
    private HashMap viewCache;

    /**
     * Must run after binding is assigned in onCreateView, because every statement dereferences it.
     */
    private final void bindListeners() {
        binding.fanIcon.setOnClickListener(this);
        binding.voiceIcon.setOnClickListener(this);
        binding.colorSwitch.setOnClickListener(this);
        binding.lightSwitch.setOnClickListener(this);
        // Picker changes keep the current brightness rather than resetting it to maximum as the
        // presets do.
        binding.adjustColorPicker.setColorChangeListener(new Function2<Integer, Integer, Unit>() {
            @Override
            public Unit invoke(Integer index, Integer color) {
                lightColor = color;
                // A programmatic setChecked does not fire the switch's OnClickListener, so this
                // cannot trigger onClick's turn-off branch.
                binding.colorSwitch.setChecked(true);
                sendBrightnessColor();
                return Unit.INSTANCE;
            }
        });
        binding.purpleRadio.setOnClickListener(this);
        binding.orangeRadio.setOnClickListener(this);
        binding.yellowRadio.setOnClickListener(this);
        binding.bluePurpleRadio.setOnClickListener(this);
        binding.redRadio.setOnClickListener(this);
        binding.greenRadio.setOnClickListener(this);
        binding.blueRadio.setOnClickListener(this);
        binding.brightnessSeekBar.setOnSeekBarChangeListener(this);
    }

    // Sends the selected color with each channel scaled by the brightness bar position.
    private final void sendBrightnessColor() {
        // Reading progress as a float keeps the division fractional, whereas int division would
        // give 0 everywhere below max.
        float progress = binding.brightnessSeekBar.getProgress();
        int max = binding.brightnessSeekBar.getMax();
        float ratio = progress / max;
        float red = Color.red(this.lightColor) * ratio;
        float green = Color.green(this.lightColor) * ratio;
        float blue = Color.blue(this.lightColor) * ratio;
        // Example: orange (255,165,0) at progress 50 of 100 gives ratio 0.5, so the channels are
        // 127.5, 82.5 and 0, which the int casts truncate to 127, 82 and 0.
        BleCommands.INSTANCE.sendLight((int) red, (int) green, (int) blue, 0, 0);
    }

    private final void sendColorOff() {
        // Sends a zeroed five-byte payload directly rather than going through sendLight, so
        // lightColor and the brightness bar are left untouched. Re-checking the switch restores
        // the same color.
        BleCommands.INSTANCE.sendRaw(new byte[5]);
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null)
            hashMap.clear();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is not attached to the container, because the fragment returns its root for
        // the framework to attach.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_light_3, container, false);
        bindListeners();
        FragmentUtils.fitTitleBar(getActivity(), binding.contentLayout);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A checked switch breaks out to the shared send at the end, which re-sends the stored
            // color at the current brightness.
            case R.id.light_color_switch:
                // Unchecking the color switch turns the color output off
                if (binding.colorSwitch.isChecked()) {
                    break;
                }
                sendColorOff();
                return;
            case R.id.light_fan:
                startActivity(new Intent(getActivity(), FanActivity.class));
                return;
            case R.id.light_radio_blue:
                // Setting progress to max first makes the send at the end go out at full
                // intensity. The resulting onProgressChanged call has fromUser false, so it sends
                // nothing extra.
                binding.brightnessSeekBar.setProgress(binding.brightnessSeekBar.getMax());
                binding.colorSwitch.setChecked(true);
                lightColor = Color.BLUE;
                break;
            case R.id.light_radio_blue_purple:
                binding.brightnessSeekBar.setProgress(binding.brightnessSeekBar.getMax());
                binding.colorSwitch.setChecked(true);
                lightColor = Color.rgb(159, 95, 159);
                break;
            case R.id.light_radio_green:
                binding.brightnessSeekBar.setProgress(binding.brightnessSeekBar.getMax());
                binding.colorSwitch.setChecked(true);
                lightColor = Color.GREEN;
                break;
            case R.id.light_radio_orange:
                binding.brightnessSeekBar.setProgress(binding.brightnessSeekBar.getMax());
                binding.colorSwitch.setChecked(true);
                lightColor = Color.rgb(255, 165, 0);
                break;
            case R.id.light_radio_purple:
                binding.brightnessSeekBar.setProgress(binding.brightnessSeekBar.getMax());
                binding.colorSwitch.setChecked(true);
                lightColor = Color.MAGENTA;
                break;
            case R.id.light_radio_red:
                binding.brightnessSeekBar.setProgress(binding.brightnessSeekBar.getMax());
                binding.colorSwitch.setChecked(true);
                lightColor = Color.RED;
                break;
            case R.id.light_radio_yellow:
                binding.brightnessSeekBar.setProgress(binding.brightnessSeekBar.getMax());
                binding.colorSwitch.setChecked(true);
                lightColor = Color.YELLOW;
                break;
            case R.id.light_switch: {
                // The value sent is read back from the data controller after being stored, so the
                // device receives the same state that onVisible later restores to the switch.
                AppContent.Companion.getInstance().getDataController().setPowerOn(binding.lightSwitch.isChecked());
                BleCommands.INSTANCE.sendPowerState(AppContent.Companion.getInstance().getDataController().isPowerOn());
                return;
            }
            default:
                return;
        }
        // Reached only when the color switch is checked or a preset button was pressed. Every
        // other case returns before this line.
        sendBrightnessColor();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Skips programmatic progress changes such as the preset buttons, which send on their own,
        // and sends nothing while the colour switch is off.
        if (!fromUser)
            return;
        if (seekBar.getId() == R.id.light_progress_bright && binding.colorSwitch.isChecked()) {
            sendBrightnessColor();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Refreshes the switch from shared state each time the fragment becomes visible.
        // setChecked does not invoke the click listener, so no power command is sent.
        binding.lightSwitch.setChecked(AppContent.Companion.getInstance().getDataController().isPowerOn());
        // The fan icon and power switch are shown only when a Bluetooth device is present, its
        // type is not 6, and it reports a fan. Every other combination hides both.
        if (AppContent.Companion.getInstance().getDataController().getBluetoothDevice() == null) {
            binding.fanIcon.setVisibility(View.GONE);
            binding.lightSwitch.setVisibility(View.GONE);
        } else if (AppContent.Companion.getInstance().getDataController().getDeviceType() == 6) {
            binding.fanIcon.setVisibility(View.GONE);
            binding.lightSwitch.setVisibility(View.GONE);
        } else if (AppContent.Companion.getInstance().getDataController().hasFan()) {
            binding.fanIcon.setVisibility(View.VISIBLE);
            binding.lightSwitch.setVisibility(View.VISIBLE);
        } else {
            binding.fanIcon.setVisibility(View.GONE);
            binding.lightSwitch.setVisibility(View.GONE);
        }
        // Voice icon visibility is taken directly from the controller as a View visibility
        // constant.
        binding.voiceIcon.setVisibility(AppContent.Companion.getInstance().getDataController().getVoiceVisibility());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
