package com.renleto.smartlightpro;

// Attribute id arrays used for styled attribute lookups
public final class AttrIds {
    /**
     * Kept ascending; a lookup's result index equals the id's position here.
     */
    public static final int[] orderRgbViewAttrs = {R.attr.stateImage0, R.attr.stateImage1, R.attr.stateImage2};
    public static final int[] tempProgressAttrs = {R.attr.tempThumb, R.attr.tempTrack};
}
