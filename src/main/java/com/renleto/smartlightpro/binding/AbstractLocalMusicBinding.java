/*
 * Abstract ViewDataBinding base for a local-music screen layout, exposing two size TextViews, two
 * ImageViews and a RecyclerView as public final fields. A subclass hands in the views already
 * found and cast, and callers use the fields directly to fill text and set up the list.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLocalMusicBinding extends ViewDataBinding {

    public final android.widget.TextView localSize;
    public final android.widget.ImageView musicLocalNative;
    public final android.widget.ImageView musicLocalRecent;
    public final android.widget.TextView recentSize;
    /**
     * A RecyclerView shows nothing until a caller gives it an adapter and layout manager.
     */
    public final androidx.recyclerview.widget.RecyclerView recentThreeList;

    /**
     * Parameters are sorted by name, and a subclass must match that order when casting its slots.
     */
    protected AbstractLocalMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView localSize, android.widget.ImageView musicLocalNative
        , android.widget.ImageView musicLocalRecent, android.widget.TextView recentSize, androidx.recyclerview.widget.RecyclerView recentThreeList
        , android.widget.TextView textView7, android.widget.TextView textView9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.localSize = localSize;
        this.musicLocalNative = musicLocalNative;
        this.musicLocalRecent = musicLocalRecent;
        this.recentSize = recentSize;
        this.recentThreeList = recentThreeList;
    }
}
