/*
 * Abstract base giving typed access to four views of an item layout: an ImageView, two plain Views
 * and a TextView. AlbumItemBindingImpl sets them once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (ui/album/AIAlbumFragment.kt).
 */
public abstract class AlbumItemBinding extends ViewDataBinding {
  public final android.widget.ImageView ivAlbum;
  /**
   * ivLock and llIntimacy are typed as plain View, so only View methods such as setVisibility work
   * on them without a cast.
   */
  public final android.view.View ivLock;
  public final android.view.View llIntimacy;
  public final android.widget.TextView tvIntimacy;

  public AlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAlbum,
      android.view.View ivLock,
      android.view.View llIntimacy,
      android.widget.TextView tvIntimacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlbum = ivAlbum;
    this.ivLock = ivLock;
    this.llIntimacy = llIntimacy;
    this.tvIntimacy = tvIntimacy;
  }
}
