/*
 * The constructor receives address and name text views, a light switch checkbox and a state image
 * along with the root ConstraintLayout. It hands the component, root and field count to
 * ViewDataBinding and stores the layout, and the other views are discarded once construction ends.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one second-level device row. Only the root layout is exposed.
 */
public abstract class GroupItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  protected GroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDeviceSecondDeviceAddress, TextView itemDeviceSecondDeviceName,
      ConstraintLayout rootLayout, CheckBox itemDeviceSecondLightSwitch,
      ImageView itemDeviceSecondState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
