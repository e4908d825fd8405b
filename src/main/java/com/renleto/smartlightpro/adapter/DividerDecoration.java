/*
 * A DividerItemDecoration whose drawable comes from a resource id. The constructor replaces the
 * default divider that the base class picks.
 */
package com.renleto.smartlightpro.adapter;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Draws the given drawable between the rows of a list (orientation 1 is vertical). The drawable
 * needs a height of its own.
 */
public class DividerDecoration extends DividerItemDecoration {

    public DividerDecoration(Context context, int orientation, @DrawableRes int drawableRes) {
        super(context, orientation);
        // ContextCompat resolves the drawable for the given context's theme.
        setDrawable(ContextCompat.getDrawable(context, drawableRes));
    }
}
