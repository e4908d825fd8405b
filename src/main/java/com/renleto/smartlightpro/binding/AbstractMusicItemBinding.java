/*
 * Exposes the views of one music list row (the row container, a source icon and the singer and
 * song text views) as public final fields for the code that fills the row.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMusicItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout musicItemLayout;

  @NonNull
  public final ImageView musicSourceImg;

  @NonNull
  public final TextView singerName;

  @NonNull
  public final TextView songName;

  /**
   * tvSingerName and tvSongName are both TextViews and are stored as singerName and songName, so
   * the caller must pass them in that order.
   */
  protected AbstractMusicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView favorListItemImg, RelativeLayout musicItemLayout, ImageView musicSourceImg,
      TextView tvSingerName, TextView tvSongName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicItemLayout = musicItemLayout;
    this.musicSourceImg = musicSourceImg;
    this.singerName = tvSingerName;
    this.songName = tvSongName;
  }
}
