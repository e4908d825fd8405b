/*
 * Fixed eight-band EQ curves, one value per band, which EqPresetStore copies for presets 0 to 5.
 */
package com.renleto.smartlightpro.c;

public class EqPresets {
    public static final int[] presetBoost
            = {12, 18, 18, 16, 12, 12, 14, 14};
    public static final int[] presetSoft
            = {12, 12, 12, 16, 16, 16, 15, 16};
    public static final int[] presetBright
            = {15, 13, 13, 10, 8, 8, 13, 14};
    public static final int[] presetWarm
            = {10, 12, 14, 16, 10, 10, 16, 16};
    public static final int[] presetFlat
            = {12, 12, 12, 12, 12, 12, 12, 12};
    public static final int[] presetSmooth
            = {10, 12, 12, 14, 14, 12, 16, 16};

    /**
     * Array position is the preset index: 0 flat, 1 bright, 2 warm, 3 soft, 4 boost, 5 smooth.
     * Reordering them changes what stored indices mean.
     */
    public static final int[][] presets
            = {
            presetFlat,
            presetBright,
            presetWarm,
            presetSoft,
            presetBoost,
            presetSmooth
    };
}
