/*
 * Passes its arguments straight to DividerDecoration, so it draws exactly what that class draws
 * for the given resource.
 */
package com.renleto.smartlightpro.adapter;

import android.content.Context;

import androidx.annotation.DrawableRes;

/**
 * The device list's divider; any inset is part of the drawable.
 */
public class InsetDividerDecoration extends DividerDecoration {

    public InsetDividerDecoration(Context context, int orientation, @DrawableRes int drawableRes) {
        super(context, orientation, drawableRes);
    }
}
