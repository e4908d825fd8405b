/*
 * Abstract ViewDataBinding base for a music player layout. Its constructor takes fourteen views,
 * among them play and skip ImageViews, two CustomSeekBars and time TextViews, and passes only the
 * binding component, root and field count on to ViewDataBinding.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractMusicPlayerBinding extends ViewDataBinding {

    /**
     * The view parameters are sorted by name, and the subclass's casts must follow that order.
     */
    protected AbstractMusicPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView20, android.widget.ImageView musicBond, android.widget.ImageView musicDisk
        , android.widget.ImageView musicFront, android.widget.ImageView musicList, android.widget.ImageView musicMode
        , android.widget.TextView musicName, android.widget.FrameLayout musicNameLayout, android.widget.ImageView musicNext
        , android.widget.ImageView musicPlay, com.renleto.smartlightpro.view.CustomSeekBar musicProgress
        , com.renleto.smartlightpro.view.CustomSeekBar musicProgressVolume, android.widget.TextView musicTimeEnd
        , android.widget.TextView musicTimeStart) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
