/*
 * Shows a centered dialog with hour and minute wheel pickers, preset from an "HH:MM" string passed
 * as the fragment tag, and hands the chosen time to a registered listener when OK is tapped.
 * onCreateView inflates the layout and fills the pickers through setupPickers. onResume sizes and
 * centers the window, blocks the back key and applies the tag. onClick reads the pickers, notifies
 * the listener and dismisses.
 */
package com.renleto.smartlightpro.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.binding.TimePickerDialogBinding;

public class TimeSelectDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    String[] hours = new String[24];
    String[] minutes = new String[60];
    private TimePickerDialogBinding binding;
    TimeSelectListener listener;

    /**
     * One loop fills both label arrays, because the hour labels are a prefix of the minute labels.
     * Index 7 becomes "07", so each picker value equals the number its label shows. This method
     * must run after binding is assigned.
     */
    private void setupPickers(){
        for(int i = 0;i < minutes.length;i++){
            String each = i < 10 ? String.format("0%s", i) : String.valueOf(i);
            if(i < hours.length) {
                hours[i] = each;
            }
            minutes[i] = each;
        }
        binding.hourPicker.setDisplayedValues(hours, true);
        binding.minutePicker.setDisplayedValues(minutes,true);
        binding.hourPicker.setMaxValue(hours.length - 1);
        binding.hourPicker.setMinValue(0);
        binding.minutePicker.setMaxValue(minutes.length - 1);
        binding.minutePicker.setMinValue(0);
        binding.hourPicker.setWrapSelectorWheel(true);
        binding.minutePicker.setWrapSelectorWheel(true);
        binding.cancelButton.setOnClickListener(this);
        binding.okButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置DialogFragment大小
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams rootLayoutParams = binding.getRoot().getLayoutParams();
        // The dialog takes 95% of the display width; for example, 1080 px gives 1026 px. The
        // window below gets the same width, and its height wraps the content.
        rootLayoutParams.width = (int) ((float) defaultDisplay.getWidth() * 0.95f);
        rootLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.rootLayout.setLayoutParams(rootLayoutParams);
        getDialog().getWindow().setLayout(rootLayoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击Back键无效
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes only the back key, so the dialog cannot be closed that
                // way; every other key is passed on.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        //设置DialogFragment居中显示
        WindowManager.LayoutParams dialogParams = getDialog().getWindow().getAttributes();
        dialogParams.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(dialogParams);
        //更新UI
        String time = TextUtils.isEmpty(getTag()) ? "00:00" : getTag();
        String[] split = time.split(":");
        if(split.length == 2){
            binding.hourPicker.setValue(Integer.valueOf(split[0]));
            binding.minutePicker.setValue(Integer.valueOf(split[1]));
        }
    }

    public interface TimeSelectListener{
        void onTimeSelected(String timeStamp);
    }

    /**
     * Holds a single listener, so a later call replaces the earlier one.
     */
    public void setListener(TimeSelectListener listener){
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_time_select, container, false);
        setupPickers();

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_time_select_cancel:
                break;
            case R.id.dialog_time_select_ok:
                // The two picker strings are joined with a colon. If no listener is set, the
                // choice is dropped but the dialog still dismisses.
                String hours = binding.hourPicker.getContentByCurrValue();
                String minutes = binding.minutePicker.getContentByCurrValue();
                if(listener != null){
                    listener.onTimeSelected(String.format("%s:%s",hours,minutes));
                }
                break;
            default:
                // Cancel and OK both reach dismiss() below; clicks from any other view return before
                // it.
                return;
        }
        dismiss();
    }
}
