/*
 * Abstract binding for a Bluetooth list row that keeps the row's root ConstraintLayout and its
 * TextView as public final fields, each assigned once in the constructor after ViewDataBinding is
 * initialized.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BluetoothItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView bluetoothText;

  protected BluetoothItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView bluetoothText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bluetoothText = bluetoothText;
  }
}
