/*
 * Drives a light-control screen. It inflates a data-bound layout, wires its buttons, brightness
 * bar and colour-temperature dial to this fragment, and turns each user action into a Bluetooth
 * command through BleCommands. Clicks are dispatched by view id in onClick. Preset buttons move
 * the bar and dial in code, then either send fixed values or fall through to sendLightOutput,
 * which derives two channel levels from the bar and dial. The lamp checkbox gates bar-driven
 * output, and the power switch mirrors state held in the shared data controller. The binding field
 * must be set in onCreateView before any other method reads it.
 */
package com.renleto.smartlightpro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.activity.FanActivity;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.base.BaseFragment;
import com.renleto.smartlightpro.binding.LightSettingBinding;
import com.renleto.smartlightpro.util.BleCommands;
import com.renleto.smartlightpro.util.FragmentUtils;
import com.renleto.smartlightpro.view.TempProgress;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as its own click and seek-bar listener, so one onClick and one onProgressChanged handle
 * every wired view except the dial.
 */
public final class LightFragment extends BaseFragment
		implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	/**
	 * Set only in onCreateView. Most reads check it and throw an uninitialized-property error
	 * while it is still null, for example if onVisible ran before the view was created.
	 */
	private LightSettingBinding binding;
	private HashMap viewCache;

	/**
	 * Static accessor used by the anonymous dial listener. It throws rather than returning null
	 * when the view has not been created.
	 */
	public static final LightSettingBinding getBinding(LightFragment fragment) {
		LightSettingBinding binding = fragment.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
		return binding;
	}

	/**
	 * Must run after binding is assigned, because every step re-reads the field and throws if it
	 * is null. Buttons and checkboxes route to onClick, the bar to onProgressChanged, and the dial
	 * gets its own listener below.
	 */
	private final void bindClickListeners() {
		LightSettingBinding binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
		binding.lightFan.setOnClickListener(this);
		binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
		binding.lightVoice.setOnClickListener(this);
		binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
		binding.lightSwitch.setOnClickListener(this);
		binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
		binding.tempProgress.setListener(new TempProgress.OnProgressChangeListener() {
			@Override
			public void onProgressChanged(TempProgress viewTemp, int progress, float progressTemp) {
				Intrinsics.checkParameterIsNotNull(viewTemp, "viewTemp");
				CheckBox lightLampSwitch = LightFragment.getBinding(LightFragment.this).lightLampSwitch;
				Intrinsics.checkExpressionValueIsNotNull(lightLampSwitch, "binding.lightLampSwitch");
				lightLampSwitch.setChecked(true);
			}

			@Override
			public void onProgressConfirmed(TempProgress viewTemp, int confirmedProgress, float confirmedTemp) {
				Intrinsics.checkParameterIsNotNull(viewTemp, "viewTemp");
				LightFragment.onTempProgressFinished(LightFragment.this);
			}
		});
		binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
		binding.lightLampSwitch.setOnClickListener(this);
		binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
		binding.lightRadioWhite.setOnClickListener(this);
		binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
		binding.lightRadioYellow.setOnClickListener(this);
		binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
		binding.lightRadioMiddle.setOnClickListener(this);
		binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
		binding.lightRadioNight.setOnClickListener(this);
		binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
		binding.lightProgressBright.setOnSeekBarChangeListener(this);
	}

	/**
	 * Fixed values: both last channels at 255, whatever the dial position or bar value.
	 */
	private final void sendMaxBrightness() {
		BleCommands.INSTANCE.sendLight(0, 0, 0, 255, 255);
	}

	/**
	 * Fixed 48 on both last channels. The bar value set in onClick does not feed into it.
	 */
	private final void sendNightMode() {
		BleCommands.INSTANCE.sendLight(0, 0, 0, 48, 48);
	}

	/**
	 * Bypasses sendLight and hands BleCommands a five-byte frame of zeros directly.
	 */
	private final void sendLampOff() {
		BleCommands.INSTANCE.sendRaw(new byte[]{(byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0});
	}

	// Splits the current brightness between the cold and warm channels according to the colour temperature.
	private final void sendLightOutput() {
		LightSettingBinding binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
		SeekBar seekBar = binding.lightProgressBright;
		Intrinsics.checkExpressionValueIsNotNull(seekBar, "binding.lightProgressBright");
		// ratio is the bar position over the bar max; with a max of 255, a position of 128 gives
		// about 0.5.
		float ratio = ((float) seekBar.getProgress()) / ((float) binding.lightProgressBright.getMax());
		TempProgress tempProgress = binding.tempProgress;
		Intrinsics.checkExpressionValueIsNotNull(tempProgress, "binding.tempProgress");
		float warm = (float) tempProgress.getProgress();
		tempProgress = binding.tempProgress;
		Intrinsics.checkExpressionValueIsNotNull(tempProgress, "binding.tempProgress");
		// warm takes the dial progress and cold the remainder, so before scaling the two always
		// sum to the dial max. Example: a dial max of 200 at position 150 with ratio 0.5 gives
		// cold 50 and warm 150, sent as 25 and 75.
		float cold = ((float) tempProgress.getMax()) - warm;
		// The int casts truncate toward zero, and the first three channels are always sent as zero
		// here.
		BleCommands.INSTANCE.sendLight(0, 0, 0, (int) (cold * ratio), (int) (warm * ratio));
	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
	}

	@Override
	protected void onVisible() {
		// Refreshes the header from shared state each time the fragment becomes visible. The power
		// checkbox follows isPowerOn. The fan button and power switch are shown together only when
		// a device is connected, its type is not 6 and hasFan is true; every other branch hides
		// both.
		super.onVisible();
		LightSettingBinding binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
		CheckBox checkBox = binding.lightSwitch;
		Intrinsics.checkExpressionValueIsNotNull(checkBox, "binding.lightSwitch");
		checkBox.setChecked(AppContent.Companion.getInstance().getDataController().isPowerOn());
		if (AppContent.Companion.getInstance().getDataController().getBluetoothDevice() == null) {
			binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}
			ImageView fanView = binding.lightFan;
			Intrinsics.checkExpressionValueIsNotNull(fanView, "binding.lightFan");
			fanView.setVisibility(View.GONE);
			binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}
			CheckBox switchView = binding.lightSwitch;
			Intrinsics.checkExpressionValueIsNotNull(switchView, "binding.lightSwitch");
			switchView.setVisibility(View.GONE);
		} else if (AppContent.Companion.getInstance().getDataController().getDeviceType() == 6) {
			binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}
			ImageView fanView = binding.lightFan;
			Intrinsics.checkExpressionValueIsNotNull(fanView, "binding.lightFan");
			fanView.setVisibility(View.GONE);
			binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}
			CheckBox switchView = binding.lightSwitch;
			Intrinsics.checkExpressionValueIsNotNull(switchView, "binding.lightSwitch");
			switchView.setVisibility(View.GONE);
		} else if (AppContent.Companion.getInstance().getDataController().hasFan()) {
			binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}
			ImageView fanView = binding.lightFan;
			Intrinsics.checkExpressionValueIsNotNull(fanView, "binding.lightFan");
			fanView.setVisibility(View.VISIBLE);
			binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}
			CheckBox switchView = binding.lightSwitch;
			Intrinsics.checkExpressionValueIsNotNull(switchView, "binding.lightSwitch");
			switchView.setVisibility(View.VISIBLE);
		} else {
			binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}
			ImageView fanView = binding.lightFan;
			Intrinsics.checkExpressionValueIsNotNull(fanView, "binding.lightFan");
			fanView.setVisibility(View.GONE);
			binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
			}
			CheckBox switchView = binding.lightSwitch;
			Intrinsics.checkExpressionValueIsNotNull(switchView, "binding.lightSwitch");
			switchView.setVisibility(View.GONE);
		}
		binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
		ImageView voiceView = binding.lightVoice;
		Intrinsics.checkExpressionValueIsNotNull(voiceView, "binding.lightVoice");
		// The returned value is passed straight to setVisibility, so it must be one of the View
		// visibility constants.
		voiceView.setVisibility(AppContent.Companion.getInstance().getDataController().getVoiceVisibility());
	}

	/**
	 * Does nothing when viewCache is null. It is called from onDestroyView.
	 */
	public void clearViewCache() {
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		// attachToRoot is false because the fragment framework adds the returned root to the
		// container itself.
		ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_light_2, container, false);
		Intrinsics.checkExpressionValueIsNotNull(inflate, "DataBindingUtil.inflate(\u2026ight_2, container, false)");
		this.binding = (LightSettingBinding) inflate;
		// Listeners are wired only after the binding is stored, since bindClickListeners throws on
		// a null binding.
		bindClickListeners();
		FragmentUtils.fitTitleBar(getActivity(), binding.contentLayout);
		inflate = this.binding;
		if (inflate == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
		}
		View root = inflate.getRoot();
		Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
		return root;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		Intrinsics.checkParameterIsNotNull(v, "v");
		// Cases that return handle their view completely. Cases that break end with
		// sendLightOutput after the switch.
		switch (v.getId()) {
			case R.id.light_fan:
				startActivity(new Intent(getActivity(), FanActivity.class));
				return;
			case R.id.light_lamp_switch:
				CheckBox lightLampSwitch = binding.lightLampSwitch;
				Intrinsics.checkExpressionValueIsNotNull(lightLampSwitch, "binding.lightLampSwitch");
				// Unticking sends the all-zero frame. Ticking breaks out and resends the current
				// bar and dial levels.
				if (!lightLampSwitch.isChecked()) {
					sendLampOff();
					return;
				}
				break;
			case R.id.light_radio_middle:
				SeekBar seekbar = binding.lightProgressBright;
				Intrinsics.checkExpressionValueIsNotNull(seekbar, "binding.lightProgressBright");
				// This setProgress is not user input, so onProgressChanged ignores it and only
				// sendMaxBrightness goes out.
				seekbar.setProgress(binding.lightProgressBright.getMax());
				CheckBox lampSwitch = binding.lightLampSwitch;
				Intrinsics.checkExpressionValueIsNotNull(lampSwitch, "binding.lightLampSwitch");
				lampSwitch.setChecked(true);
				sendMaxBrightness();
				return;
			case R.id.light_radio_night:
				SeekBar brightProgress = binding.lightProgressBright;
				Intrinsics.checkExpressionValueIsNotNull(brightProgress, "binding.lightProgressBright");
				// The bar is set to 127 for display, while the command itself uses the fixed
				// values in sendNightMode.
				brightProgress.setProgress(127);
				CheckBox lampSwitch1 = binding.lightLampSwitch;
				Intrinsics.checkExpressionValueIsNotNull(lampSwitch1, "binding.lightLampSwitch");
				lampSwitch1.setChecked(true);
				sendNightMode();
				return;
			case R.id.light_radio_white:
				SeekBar bright = binding.lightProgressBright;
				Intrinsics.checkExpressionValueIsNotNull(bright, "binding.lightProgressBright");
				// White and yellow: full brightness, and the dial at its end for that colour
				// (white all on the last channel, yellow all on the one before), then the output.
				bright.setProgress(binding.lightProgressBright.getMax());
				binding.tempProgress.setProgress(binding.tempProgress.getMax());
				lampSwitch = binding.lightLampSwitch;
				Intrinsics.checkExpressionValueIsNotNull(lampSwitch, "binding.lightLampSwitch");
				lampSwitch.setChecked(true);
				// break, not return, so sendLightOutput sends the new bar and dial positions.
				break;
			case R.id.light_radio_yellow:
				SeekBar brightProgressYellow = binding.lightProgressBright;
				Intrinsics.checkExpressionValueIsNotNull(brightProgressYellow, "binding.lightProgressBright");
				brightProgressYellow.setProgress(binding.lightProgressBright.getMax());
				// A dial at 0 makes warm 0 and cold equal to the dial max inside sendLightOutput.
				binding.tempProgress.setProgress(0);
				lampSwitch = binding.lightLampSwitch;
				Intrinsics.checkExpressionValueIsNotNull(lampSwitch, "binding.lightLampSwitch");
				lampSwitch.setChecked(true);
				break;
			case R.id.light_switch:
				// The checkbox state is stored first and then read back from the controller, so
				// the command matches the stored power state.
				AppContent.Companion.getInstance().getDataController().setPowerOn(binding.lightSwitch.isChecked());
				BleCommands.INSTANCE.sendPowerState(AppContent.Companion.getInstance().getDataController().isPowerOn());
				return;
			default:
				return;
		}
		sendLightOutput();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
		// Only user drags of the brightness bar send anything, and only while the lamp checkbox is
		// ticked. Programmatic setProgress calls from the presets are skipped, so a preset does
		// not produce a second command.
		if (fromUser && seekBar.getId() == R.id.light_progress_bright) {
			CheckBox lampSwitch = binding.lightLampSwitch;
			Intrinsics.checkExpressionValueIsNotNull(lampSwitch, "binding.lightLampSwitch");
			if (lampSwitch.isChecked()) {
				sendLightOutput();
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the view cache once the view hierarchy is gone.
		clearViewCache();
	}

	/**
	 * Lets the anonymous dial listener reach the private sendLightOutput.
	 */
	public static final void onTempProgressFinished(LightFragment fragment) {
		fragment.sendLightOutput();
	}
}
