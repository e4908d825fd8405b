/*
 * Base binding for a music selection row that exposes only the row's root ConstraintLayout as
 * rootLayout.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMusicSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Subclasses pass the root view itself as rootLayout and then use the field in their own
   * constructor, so it must be assigned here.
   */
  protected AbstractMusicSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline2, Guideline guideline3, ConstraintLayout rootLayout,
      TextView itemMusicName, TextView itemMusicSinger, ImageView musicSelected, TextView musicTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
