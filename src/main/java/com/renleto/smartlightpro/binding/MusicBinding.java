/*
 * Typed holder for the music screen's views: an included title bar binding, six images (album,
 * play mode, rhythm and three play buttons), a device check box, the song name, two time labels,
 * playback and volume seek bars, and the root and content layouts. The protected constructor takes
 * nineteen arguments and stores fifteen, ignoring three image views and a text view.
 * MusicBindingImpl builds the arguments and passes titleLayout as a binding object rather than a
 * view.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class MusicBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView albumIv;
    /**
     * A nested binding for the included title layout rather than a View; MusicBindingImpl forwards
     * invalidation, pending checks and execution to it.
     */
    @NonNull
    public final com.renleto.smartlightpro.binding.AbstractTitleBarBinding titleLayout;
    @NonNull
    public final android.widget.CheckBox musicDeviceCb;
    @NonNull
    public final android.widget.TextView musicName;
    @NonNull
    public final android.widget.SeekBar musicPlaySb;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView playBtnCenterIv;
    @NonNull
    public final android.widget.ImageView playBtnLeftIv;
    @NonNull
    public final android.widget.ImageView playBtnRightIv;
    @NonNull
    public final android.widget.ImageView playModeIv;
    @NonNull
    public final android.widget.TextView playTimeLeftTv;
    @NonNull
    public final android.widget.TextView playTimeRightTv;
    @NonNull
    public final android.widget.ImageView rhythmIv;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.SeekBar volumeSb;

    /**
     * The two SeekBars, the several ImageViews and the four TextViews each share a type, so a swap
     * between same-typed arguments compiles but binds the wrong view.
     */
    protected MusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView albumIv, android.widget.ImageView imageView2,
        android.widget.ImageView imageView6, android.widget.ImageView imageView7,
        com.renleto.smartlightpro.binding.AbstractTitleBarBinding titleLayout,
        android.widget.CheckBox musicDeviceCb, android.widget.TextView musicName,
        android.widget.SeekBar musicPlaySb,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.widget.ImageView playBtnCenterIv, android.widget.ImageView playBtnLeftIv,
        android.widget.ImageView playBtnRightIv, android.widget.ImageView playModeIv,
        android.widget.TextView playTimeLeftTv, android.widget.TextView playTimeRightTv,
        android.widget.ImageView rhythmIv, android.widget.TextView textView6,
        android.widget.RelativeLayout contentLayout, android.widget.SeekBar volumeSb) {
        // Forwards the first three arguments to ViewDataBinding; Java requires this call before
        // the final fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.albumIv = albumIv;
        this.titleLayout = titleLayout;
        this.musicDeviceCb = musicDeviceCb;
        this.musicName = musicName;
        this.musicPlaySb = musicPlaySb;
        this.rootLayout = rootLayout;
        this.playBtnCenterIv = playBtnCenterIv;
        this.playBtnLeftIv = playBtnLeftIv;
        this.playBtnRightIv = playBtnRightIv;
        this.playModeIv = playModeIv;
        this.playTimeLeftTv = playTimeLeftTv;
        this.playTimeRightTv = playTimeRightTv;
        this.rhythmIv = rhythmIv;
        this.contentLayout = contentLayout;
        this.volumeSb = volumeSb;
    }
}
