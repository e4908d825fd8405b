/*
 * Abstract ViewDataBinding base for a music screen with a title bar and a paging area. It exposes
 * the ViewPagerNoScroll, the MusicIndicator, the title TextView and the title ConstraintLayout as
 * public final fields for callers to set up. A subclass supplies all seven views in name order,
 * including a RadioGroup and its two RadioButtons.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractMusicPagerBinding extends ViewDataBinding {

    public final com.renleto.smartlightpro.view.ViewPagerNoScroll musicContentVp;
    public final com.renleto.smartlightpro.view.MusicIndicator musicIndicator;
    public final android.widget.TextView musicTitle;
    public final androidx.constraintlayout.widget.ConstraintLayout titleLayout;

    /**
     * Argument order is alphabetical by view name, so musicContentVp comes first and titleLayout
     * comes last.
     */
    protected AbstractMusicPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.renleto.smartlightpro.view.ViewPagerNoScroll musicContentVp, com.renleto.smartlightpro.view.MusicIndicator musicIndicator
        , android.widget.TextView musicTitle, android.widget.RadioButton musicTitleCloud, android.widget.RadioGroup musicTitleGroup
        , android.widget.RadioButton musicTitleLocal, androidx.constraintlayout.widget.ConstraintLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.musicContentVp = musicContentVp;
        this.musicIndicator = musicIndicator;
        this.musicTitle = musicTitle;
        this.titleLayout = titleLayout;
    }
}
