/*
 * Base binding for a screen with a scene RecyclerView and a title RelativeLayout, both stored as
 * public final fields that the subclass fills from its mapped views.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSceneListBinding extends ViewDataBinding {

  public final RecyclerView sceneList;

  public final RelativeLayout titleLayout;

  protected BaseSceneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sceneList, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sceneList = sceneList;
    this.titleLayout = titleLayout;
  }
}
