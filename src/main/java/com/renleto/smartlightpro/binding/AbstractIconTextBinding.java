/*
 * Gives code typed access to the icon, the title text and the ConstraintLayout container of an
 * icon-and-text layout, so callers use these fields instead of looking views up by id.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  /**
   * The rootView argument is stored as rootLayout and titleTv as titleView.
   */
  protected AbstractIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ConstraintLayout rootView, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rootLayout = rootView;
    this.titleView = titleTv;
  }
}
