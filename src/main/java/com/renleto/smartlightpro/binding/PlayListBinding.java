/*
 * Abstract binding for a play list screen. It holds the dialog text view, the included title bar's
 * binding, the list RecyclerView, the SideBar and the queue container RelativeLayout as public
 * final fields. All of them are assigned once in the constructor after ViewDataBinding is set up,
 * and titleLayout is a nested binding object rather than a View.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renleto.smartlightpro.view.SideBar;

public abstract class PlayListBinding extends ViewDataBinding {
  public final TextView dialogText;

  public final AbstractTitleBarBinding titleLayout;

  public final RecyclerView playList;

  public final SideBar sideBar;

  public final RelativeLayout queueContainer;

  protected PlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogText, AbstractTitleBarBinding titleLayout, RecyclerView playList,
      SideBar sideBar, RelativeLayout queueContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogText = dialogText;
    this.titleLayout = titleLayout;
    this.playList = playList;
    this.sideBar = sideBar;
    this.queueContainer = queueContainer;
  }
}
