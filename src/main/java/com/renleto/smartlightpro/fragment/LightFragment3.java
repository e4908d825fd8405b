package com.renleto.smartlightpro.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.activity.FanActivity;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.base.BaseFragment;
import com.renleto.smartlightpro.binding.AbstractLightWhiteBinding;
import com.renleto.smartlightpro.c.DataController;
import com.renleto.smartlightpro.util.BleCommands;
import com.renleto.smartlightpro.util.FragmentUtils;
import com.renleto.smartlightpro.view.AdjustColorPicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;

/**
 * Light control screen with two exclusive modes, colour (RGB scaled by the brightness slider) and
 * lamp (brightness only), plus the power switch and an optional fan entry.
 */
public final class LightFragment3 extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

  private AbstractLightWhiteBinding binding;
  /**
   * Starts at the picker's first saturation colour, so colour mode has a value before the user
   * picks one.
   */
  private int lightColor = AdjustColorPicker.Companion.getSaturationColors()[0];
  private HashMap viewCache;

  private void setupListeners() {
    binding.fanIcon.setOnClickListener(this);
    binding.voiceIcon.setOnClickListener(this);
    binding.colorSwitch.setOnCheckedChangeListener(this);
    binding.colorSwitch.setOnClickListener(this);
    binding.lampSwitch.setOnCheckedChangeListener(this);
    binding.lampSwitch.setOnClickListener(this);
    binding.lightSwitch.setOnClickListener(this);
    // The second argument is taken as the colour and the first is ignored. Picking a colour
    // switches to colour mode and sends at once.
    binding.adjustPicker.setColorChangeListener(new Function2<Integer, Integer, Unit>() {
      @Override
      public Unit invoke(Integer num, Integer num2) {
        invoke(num.intValue(), num2.intValue());
        return Unit.INSTANCE;
      }

      public final void invoke(int i, int i2) {
        lightColor = i2;
        CheckBox checkBox = binding.lampSwitch;
        checkBox.setChecked(false);
        CheckBox checkBox2 = binding.colorSwitch;
        checkBox2.setChecked(true);
        sendColorCommand();
      }
    });
    binding.whiteRadio.setOnClickListener(this);
    binding.redRadio.setOnClickListener(this);
    binding.greenRadio.setOnClickListener(this);
    binding.blueRadio.setOnClickListener(this);
    binding.brightSeekBar.setOnSeekBarChangeListener(this);
  }

  private void sendOffCommand() {
    BleCommands.INSTANCE.sendRaw(new byte[]{0x00, 0x00, 0x00, 0x00, 0x00});
  }

  /**
   * Send color/brightness command to the device.
   */
  private void sendColorCommand() {
    SeekBar seekBar = binding.brightSeekBar;
    // Ratio of slider to max. Example: progress 50 of 100 gives 0.5, so red 255 becomes 127 (127.5
    // truncated by the int cast).
    float brightnessRatio = ((float) seekBar.getProgress()) / ((float) binding.brightSeekBar.getMax());
    float newR = ((float) Color.red(lightColor)) * brightnessRatio;
    float newG = ((float) Color.green(lightColor)) * brightnessRatio;
    float newB = ((float) Color.blue(lightColor)) * brightnessRatio;

    BleCommands.INSTANCE.sendLight((int) newR, (int) newG, (int) newB, 0, 0);
  }

  private void sendBrightnessCommand() {
    SeekBar seekBar = binding.brightSeekBar;
    // Example: progress 30 of 100 gives 76.5, sent as 76. A full slider sends 255.
    float newBright = 255f * (((float) seekBar.getProgress()) / ((float) binding.brightSeekBar.getMax()));

    BleCommands.INSTANCE.sendLight(0, 0, 0, 0, (int) newBright);
  }

  @Override
  protected void onInvisible() {
    super.onInvisible();
  }

  @Override
  protected void onVisible() {
    super.onVisible();
    binding.lightSwitch.setChecked(AppContent.Companion.getInstance().getDataController().isPowerOn());
    // The fan button and power switch are shown (0, VISIBLE) only when a device is connected, its
    // type is not 6 and hasFan() is true. Otherwise they are hidden (8, GONE).
    if (AppContent.Companion.getInstance().getDataController().getBluetoothDevice() == null) {
      ImageView imageView = binding.fanIcon;
      imageView.setVisibility(8);
      CheckBox checkBox = binding.lightSwitch;
      checkBox.setVisibility(8);
    } else if (AppContent.Companion.getInstance().getDataController().getDeviceType() == 6) {
      ImageView imageView2 = binding.fanIcon;
      imageView2.setVisibility(8);
      CheckBox checkBox2 = binding.lightSwitch;
      checkBox2.setVisibility(8);
    } else if (AppContent.Companion.getInstance().getDataController().hasFan()) {
      ImageView imageView3 = binding.fanIcon;
      imageView3.setVisibility(0);
      CheckBox checkBox3 = binding.lightSwitch;
      checkBox3.setVisibility(0);
    } else {
      ImageView imageView4 = binding.fanIcon;
      imageView4.setVisibility(8);
      CheckBox checkBox4 = binding.lightSwitch;
      checkBox4.setVisibility(8);
    }
    ImageView imageView5 = binding.voiceIcon;
    imageView5.setVisibility(AppContent.Companion.getInstance().getDataController().getVoiceVisibility());
  }

  public void clearViewCache() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_light_4, viewGroup, false);
    binding = (AbstractLightWhiteBinding) inflated;
    setupListeners();
    FragmentUtils.fitTitleBar(getActivity(), binding.titleLayout);
    View root = binding.getRoot();
    return root;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    switch (compoundButton.getId()) {
      case R.id.light_color_switch:
        if (!z) {
          return;
        }
        CheckBox checkBox = binding.lampSwitch;
        checkBox.setChecked(false);
        return;
      case R.id.light_lamp_switch:
        if (!z) {
          return;
        }
        CheckBox checkBox2 = binding.colorSwitch;
        checkBox2.setChecked(false);
        return;
      default:
        return;
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.light_color_switch:
        CheckBox checkBox = binding.colorSwitch;
        if (checkBox.isChecked()) {
          sendColorCommand();
          return;
        } else {
          sendOffCommand();
          return;
        }
      case R.id.light_fan:
        startActivity(new Intent(getActivity(), FanActivity.class));
        return;
      case R.id.light_lamp_switch:
        CheckBox checkBox2 = binding.lampSwitch;
        if (checkBox2.isChecked()) {
          sendBrightnessCommand();
          return;
        } else {
          sendOffCommand();
          return;
        }
      case R.id.light_radio_blue:
        // Moves the slider to max so the ratio is 1 and the colour goes out at full strength. A
        // programmatic setProgress reaches onProgressChanged with fromUser false and is ignored
        // there, so only one command is sent.
        SeekBar seekBar = binding.brightSeekBar;
        SeekBar seekBar2 = binding.brightSeekBar;
        seekBar.setProgress(seekBar2.getMax());
        CheckBox checkBox3 = binding.lampSwitch;
        checkBox3.setChecked(false);
        CheckBox checkBox4 = binding.colorSwitch;
        checkBox4.setChecked(true);
        lightColor = -16776961;
        sendColorCommand();
        return;
      case R.id.light_radio_green:
        SeekBar seekBar3 = binding.brightSeekBar;
        SeekBar seekBar4 = binding.brightSeekBar;
        seekBar3.setProgress(seekBar4.getMax());
        CheckBox checkBox5 = binding.lampSwitch;
        checkBox5.setChecked(false);
        CheckBox checkBox6 = binding.colorSwitch;
        checkBox6.setChecked(true);
        lightColor = -16711936;
        sendColorCommand();
        return;
      case R.id.light_radio_red:
        SeekBar seekBar5 = binding.brightSeekBar;
        SeekBar seekBar6 = binding.brightSeekBar;
        seekBar5.setProgress(seekBar6.getMax());
        CheckBox checkBox7 = binding.lampSwitch;
        checkBox7.setChecked(false);
        CheckBox checkBox8 = binding.colorSwitch;
        checkBox8.setChecked(true);
        lightColor = -65536;
        sendColorCommand();
        return;
      case R.id.light_radio_white:
        // White uses lamp mode at full brightness rather than an RGB colour.
        SeekBar seekBar7 = binding.brightSeekBar;
        SeekBar seekBar8 = binding.brightSeekBar;
        seekBar7.setProgress(seekBar8.getMax());
        CheckBox checkBox9 = binding.lampSwitch;
        checkBox9.setChecked(true);
        CheckBox checkBox10 = binding.colorSwitch;
        checkBox10.setChecked(false);
        sendBrightnessCommand();
        return;
      case R.id.light_switch:
        AppContent.Companion companion = AppContent.Companion;
        DataController dataController = companion.getInstance().getDataController();
        CheckBox checkBox11 = binding.lightSwitch;
        // The stored state is updated first, and the power command reads it back from the
        // controller.
        dataController.setPowerOn(checkBox11.isChecked());
        BleCommands.INSTANCE.sendPowerState(companion.getInstance().getDataController().isPowerOn());
        return;
      default:
        return;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    // Skips programmatic changes, such as the radio buttons' setProgress, so they don't send a
    // second command.
    if (!z) {
      return;
    }
    switch (seekBar.getId()) {
      case R.id.light_progress_bright:
        CheckBox checkBox = binding.lampSwitch;
        // Lamp mode takes priority. With neither mode checked, moving the slider sends nothing.
        if (!checkBox.isChecked()) {
          CheckBox checkBox2 = binding.colorSwitch;
          if (checkBox2.isChecked()) {
            sendColorCommand();
            return;
          }
          return;
        }
        sendBrightnessCommand();
        return;
      case R.id.light_progress_temp:
        CheckBox checkBox3 = binding.lampSwitch;
        checkBox3.setChecked(true);
        CheckBox checkBox4 = binding.colorSwitch;
        checkBox4.setChecked(false);
        sendBrightnessCommand();
        return;
      default:
        return;
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
