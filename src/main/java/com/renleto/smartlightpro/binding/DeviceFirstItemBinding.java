/*
 * Abstract binding for a first-level device row. Of the seven views passed in (arrow, group name,
 * root, switch, and the refresh, rename and selected images), only the root ConstraintLayout is
 * kept, as a public final field, and the rest are dropped after construction.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceFirstItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  protected DeviceFirstItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, TextView groupName, ConstraintLayout rootLayout, CheckBox lightSwitchBox,
      ImageView refreshImage, ImageView renameImage, ImageView selectedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
