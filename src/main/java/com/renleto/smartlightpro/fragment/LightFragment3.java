/*
 * Screen that drives a light over BLE through a color mode and a lamp mode, whose two switches are
 * kept mutually exclusive. The color picker and the red, green and blue presets store an RGB value
 * in lightColor and send it scaled by the brightness bar. Lamp mode sends only the bar's level.
 * The power switch writes its state to the shared data controller and sends it, and onVisible
 * reads that controller back to sync the switch and which icons show. Every handler uses binding,
 * so none can run before onCreateView assigns it.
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
import com.renleto.smartlightpro.binding.AbstractLightWhiteBinding;
import com.renleto.smartlightpro.util.BleCommands;
import com.renleto.smartlightpro.util.FragmentUtils;
import com.renleto.smartlightpro.view.AdjustColorPicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;

public final class LightFragment3 extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

  private AbstractLightWhiteBinding binding;
  /**
   * Starts at the picker's first saturation color, is replaced by picker or preset choices, and is
   * read only by sendColorCommand.
   */
  private int lightColor = AdjustColorPicker.Companion.getSaturationColors()[0];
  private HashMap viewCache;

  private void setupListeners() {
    binding.fanIcon.setOnClickListener(this);
    binding.voiceIcon.setOnClickListener(this);
    binding.colorSwitch.setOnCheckedChangeListener(this);
    // Each switch gets both listeners: the checked-change listener enforces exclusivity and the
    // click listener sends commands. A programmatic setChecked fires only the checked-change
    // listener, so toggling a switch from code sends nothing by itself.
    binding.colorSwitch.setOnClickListener(this);
    binding.lampSwitch.setOnCheckedChangeListener(this);
    binding.lampSwitch.setOnClickListener(this);
    binding.lightSwitch.setOnClickListener(this);
    binding.adjustPicker.setColorChangeListener(new Function2<Integer, Integer, Unit>() {
      @Override
      public Unit invoke(Integer index, Integer color) {
        invoke(index.intValue(), color.intValue());
        return Unit.INSTANCE;
      }

      // A picker choice always moves the UI into color mode before sending, so the new color goes
      // out at the current brightness.
      public final void invoke(int index, int color) {
        lightColor = color;
        binding.lampSwitch.setChecked(false);
        binding.colorSwitch.setChecked(true);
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
    // Five zero bytes sent raw serve as off for both modes.
    BleCommands.INSTANCE.sendRaw(new byte[]{0x00, 0x00, 0x00, 0x00, 0x00});
  }

  /**
   * Send color/brightness command to the device.
   */
  private void sendColorCommand() {
    // Each channel is scaled by progress over max and truncated. For example, progress 50 of max
    // 100 gives 0.5, so red 255 becomes 127.5 and is sent as 127. The last two sendLight arguments
    // are always 0 here.
    float brightnessRatio = ((float) binding.brightSeekBar.getProgress()) / ((float) binding.brightSeekBar.getMax());
    float newR = ((float) Color.red(lightColor)) * brightnessRatio;
    float newG = ((float) Color.green(lightColor)) * brightnessRatio;
    float newB = ((float) Color.blue(lightColor)) * brightnessRatio;

    BleCommands.INSTANCE.sendLight((int) newR, (int) newG, (int) newB, 0, 0);
  }

  private void sendBrightnessCommand() {
    // Only the fifth sendLight argument is non-zero in lamp mode. For example, progress 40 of max
    // 100 gives 255 × 0.4 = 102.
    float newBright = 255f * (((float) binding.brightSeekBar.getProgress()) / ((float) binding.brightSeekBar.getMax()));

    BleCommands.INSTANCE.sendLight(0, 0, 0, 0, (int) newBright);
  }

  @Override
  protected void onInvisible() {
    super.onInvisible();
  }

  @Override
  protected void onVisible() {
    super.onVisible();
    // Runs on each show, so power and icon state follow changes made elsewhere, such as in
    // FanActivity.
    binding.lightSwitch.setChecked(AppContent.Companion.getInstance().getDataController().isPowerOn());
    // The fan button and power switch are shown (VISIBLE) only when a device is connected, its
    // type is not 6 and hasFan() is true. Otherwise they are hidden (GONE).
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
    // The visibility constant comes straight from the data controller rather than from the checks
    // above.
    binding.voiceIcon.setVisibility(AppContent.Companion.getInstance().getDataController().getVoiceVisibility());
  }

  public void clearViewCache() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // This must run before setupListeners and fitTitleBar, which both dereference binding.
    binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_light_4, viewGroup, false);
    setupListeners();
    FragmentUtils.fitTitleBar(getActivity(), binding.titleLayout);
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // Checking one switch unchecks the other. Unchecking does nothing, so both can end up off.
    switch (compoundButton.getId()) {
      case R.id.light_color_switch:
        if (!isChecked) {
          return;
        }
        binding.lampSwitch.setChecked(false);
        return;
      case R.id.light_lamp_switch:
        if (!isChecked) {
          return;
        }
        binding.colorSwitch.setChecked(false);
        return;
      default:
        return;
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.light_color_switch:
        // Click listeners run after the toggle, so isChecked already reflects the new state.
        if (binding.colorSwitch.isChecked()) {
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
        if (binding.lampSwitch.isChecked()) {
          sendBrightnessCommand();
          return;
        } else {
          sendOffCommand();
          return;
        }
      case R.id.light_radio_blue:
        // Each colour preset forces full brightness and color mode. Blue at max progress sends
        // sendLight(0, 0, 255, 0, 0).
        binding.brightSeekBar.setProgress(binding.brightSeekBar.getMax());
        binding.lampSwitch.setChecked(false);
        binding.colorSwitch.setChecked(true);
        lightColor = Color.BLUE;
        sendColorCommand();
        return;
      case R.id.light_radio_green:
        binding.brightSeekBar.setProgress(binding.brightSeekBar.getMax());
        binding.lampSwitch.setChecked(false);
        binding.colorSwitch.setChecked(true);
        lightColor = Color.GREEN;
        sendColorCommand();
        return;
      case R.id.light_radio_red:
        binding.brightSeekBar.setProgress(binding.brightSeekBar.getMax());
        binding.lampSwitch.setChecked(false);
        binding.colorSwitch.setChecked(true);
        lightColor = Color.RED;
        sendColorCommand();
        return;
      case R.id.light_radio_white:
        // The white preset uses lamp mode at full level, sending 255 as the fifth argument, and
        // leaves lightColor unchanged.
        binding.brightSeekBar.setProgress(binding.brightSeekBar.getMax());
        binding.lampSwitch.setChecked(true);
        binding.colorSwitch.setChecked(false);
        sendBrightnessCommand();
        return;
      case R.id.light_switch:
        // The state is stored first, and the stored value is what gets sent.
        AppContent.Companion.getInstance().getDataController().setPowerOn(binding.lightSwitch.isChecked());
        BleCommands.INSTANCE.sendPowerState(AppContent.Companion.getInstance().getDataController().isPowerOn());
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
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Progress set from code, such as the presets' setProgress, is ignored, so presets send only
    // their own single command.
    if (!fromUser) {
      return;
    }
    switch (seekBar.getId()) {
      case R.id.light_progress_bright:
        // Lamp mode sends a brightness level and color mode sends a rescaled color. With neither
        // switch on, nothing is sent.
        if (!binding.lampSwitch.isChecked()) {
          if (binding.colorSwitch.isChecked()) {
            sendColorCommand();
            return;
          }
          return;
        }
        sendBrightnessCommand();
        return;
      case R.id.light_progress_temp:
        // Forces lamp mode, but the level sent is read from the brightness bar, not from this seek
        // bar.
        binding.lampSwitch.setChecked(true);
        binding.colorSwitch.setChecked(false);
        sendBrightnessCommand();
        return;
      default:
        return;
    }
  }

  /**
   * Commands are sent continuously during a drag from onProgressChanged, so touch start and stop
   * need no handling.
   */
  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
