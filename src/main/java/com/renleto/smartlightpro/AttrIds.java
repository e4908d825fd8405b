package com.renleto.smartlightpro;

// Attribute id arrays used for styled attribute lookups
public final class AttrIds {
    /**
     * Kept ascending; a lookup's result index equals the id's position here.
     */
    public static final int[] themeAttrs = {2130968687, 2130968834, 2130968876};
    public static final int[] tintAttrs = {2130968617, 2130968618};
}
