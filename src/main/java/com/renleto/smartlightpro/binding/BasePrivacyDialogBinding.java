/*
 * Base binding for a dialog with cancel and confirm texts, a content text and a constraint root;
 * the title text is received but not kept.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BasePrivacyDialogBinding extends ViewDataBinding {

  public final TextView cancelText;

  public final TextView confirmText;

  public final ConstraintLayout rootLayout;

  public final TextView privacyContentText;

  /**
   * All fields are assigned here before any subclass constructor code runs, so a subclass can
   * clear the root's tag right after super returns.
   */
  protected BasePrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, TextView confirmText, ConstraintLayout rootLayout,
      TextView privacyContentText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.rootLayout = rootLayout;
    this.privacyContentText = privacyContentText;
  }
}
