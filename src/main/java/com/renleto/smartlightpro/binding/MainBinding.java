/*
 * Typed holder for the main screen: a bottom RadioGroup, a SlideViewPager for the content and the
 * root ConstraintLayout. The protected constructor also receives five bottom radio buttons but
 * stores none of them; only the group, the pager and the root become fields.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class MainBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.RadioGroup mainBottomGroup;
    @NonNull
    public final com.renleto.smartlightpro.view.SlideViewPager mainContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The five RadioButtons share one type, so only the casts in MainBindingImpl fix which button
     * lands in which parameter.
     */
    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RadioButton mainBottomAdjust,
        android.widget.RadioButton mainBottomBluetooth, android.widget.RadioGroup mainBottomGroup,
        android.widget.RadioButton mainBottomMusic, android.widget.RadioButton mainBottomScene,
        android.widget.RadioButton mainBottomTimer,
        com.renleto.smartlightpro.view.SlideViewPager mainContent,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainBottomGroup = mainBottomGroup;
        this.mainContent = mainContent;
        this.rootLayout = rootLayout;
    }
}
