/*
 * Holds the views of an equalizer screen as public final fields: eight vertical seek bars, a
 * recycler list, reset and save buttons, a content layout and an included title bar binding. A
 * subclass maps the inflated views and passes them to the constructor by position.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renleto.smartlightpro.view.VerticalSeekBar;

public abstract class BaseEqualizerBinding extends ViewDataBinding {

  public final VerticalSeekBar eqSeekBar1;

  public final VerticalSeekBar eqSeekBar2;

  public final VerticalSeekBar eqSeekBar3;

  public final VerticalSeekBar eqSeekBar4;

  public final VerticalSeekBar eqSeekBar5;

  public final VerticalSeekBar eqSeekBar6;

  public final VerticalSeekBar eqSeekBar7;

  public final VerticalSeekBar eqSeekBar8;

  public final RecyclerView equalizerList;

  public final Button resetButton;

  public final Button saveButton;

  public final RelativeLayout contentLayout;

  public final AbstractTitleBarBinding titleLayout;

  /**
   * Arguments arrive already cast by the subclass. The text view, the measured left layout and
   * both spaces are accepted but not kept, so the constructor sets only thirteen fields.
   */
  protected BaseEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appCompatTextView, VerticalSeekBar eqSeekbar1, VerticalSeekBar eqSeekbar2,
      VerticalSeekBar eqSeekbar3, VerticalSeekBar eqSeekbar4, VerticalSeekBar eqSeekbar5,
      VerticalSeekBar eqSeekbar6, VerticalSeekBar eqSeekbar7, VerticalSeekBar eqSeekbar8,
      RecyclerView equilizerList, Button lbEqResetBtn, Button lbEqSaveBtn,
      RelativeLayout measuredLeftLayout, Space space, RelativeLayout contentLayout,
      AbstractTitleBarBinding titleLayout, Space view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eqSeekBar1 = eqSeekbar1;
    this.eqSeekBar2 = eqSeekbar2;
    this.eqSeekBar3 = eqSeekbar3;
    this.eqSeekBar4 = eqSeekbar4;
    this.eqSeekBar5 = eqSeekbar5;
    this.eqSeekBar6 = eqSeekbar6;
    this.eqSeekBar7 = eqSeekbar7;
    this.eqSeekBar8 = eqSeekbar8;
    this.equalizerList = equilizerList;
    this.resetButton = lbEqResetBtn;
    this.saveButton = lbEqSaveBtn;
    this.contentLayout = contentLayout;
    // titleLayout is a child binding for an included layout; the subclass registers it and
    // forwards invalidation and execution to it.
    this.titleLayout = titleLayout;
  }
}
