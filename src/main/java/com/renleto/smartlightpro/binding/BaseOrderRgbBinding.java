/*
 * Base binding for a layout of nine OrderRgbView cells, three each for blue, green and red. The
 * constructor receives every cell but stores none, so callers must look them up through the root
 * view.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.view.OrderRgbView;

public abstract class BaseOrderRgbBinding extends ViewDataBinding {

  protected BaseOrderRgbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderRgbView viewOrderBlue1, OrderRgbView viewOrderBlue2, OrderRgbView viewOrderBlue3,
      OrderRgbView viewOrderGreen1, OrderRgbView viewOrderGreen2, OrderRgbView viewOrderGreen3,
      OrderRgbView viewOrderRed1, OrderRgbView viewOrderRed2, OrderRgbView viewOrderRed3) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
