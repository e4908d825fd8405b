/*
 * Gives the eight band values for an EQ preset and saves the user's custom curve, which is preset
 * 6, to the AppContent store as JSON.
 */
package com.renleto.smartlightpro.c;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.bean.CustomEqModel;

/**
 * desc: 预设的数值存储
 */
public final class EqPresetStore {

    public EqPresetStore() {
    }

    /**
     * 8段EQ
     */
    public final int[] getSeekValues(int eqPreset) {
        // Presets 0 to 5 come from EqPresets, and the clone keeps callers from changing the shared
        // tables. Any value other than 0 to 6 throws ArrayIndexOutOfBoundsException.
        if (eqPreset != 6) {
            return EqPresets.presets[eqPreset].clone();
        }

        // 6为自定义EQ，从本地存储读取
        final int[] seeks = new int[8];
        JSONObject jsonObj = JSON.parseObject(AppContent.Companion.getInstance().getString("KEY_EQ_DATA", null));
        if (jsonObj != null) {
            for (int i = 0; i < 8; i++) {
                seeks[i] = Integer.parseInt(jsonObj.getString("seek" + (i + 1)));
            }
            return seeks;
        }

        // With nothing saved yet, the custom preset starts flat, with every band at 12.
        return EqPresets.presetFlat.clone();
    }

    public final void saveSeekValues(int[] seekValue) {
        // Needs at least eight values. The model's name "KEY_EQ_DATA" serves as the store key that
        // getSeekValues reads back.
        CustomEqModel eq = new CustomEqModel("KEY_EQ_DATA", seekValue[0], seekValue[1], seekValue[2], seekValue[3], seekValue[4], seekValue[5], seekValue[6], seekValue[7]);
        AppContent.Companion.getInstance().putValue(eq.getName(), JSON.toJSONString(eq));
    }
}
