package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the list layout binding. Only the root layout is exposed.
 */
public abstract class BaseListBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  /**
   * The root layout is the second argument, between the cancel text and the list.
   */
  protected BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogSelectedCancel, ConstraintLayout rootLayout, RecyclerView dialogSelectedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
