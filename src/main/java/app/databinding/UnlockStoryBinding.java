/*
 * Holds thirteen views of an unlock panel for a picture: close text and image, unlock button and
 * text, a background frame, the picture with its title and description, a lock-state image, a
 * stone count text, and layouts for the locked, unlocked and info parts. The constructor sets them
 * once as final fields, taking them in the order the subclass passes its mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIAlbumFragment.kt).
 */
public abstract class UnlockStoryBinding extends ViewDataBinding {
  public final TextView btnClose;
  public final TextView btnUnlock;
  public final FrameLayout flBg;
  public final ImageView ivClose;
  public final ImageView ivLockState;
  public final ImageView ivPic;
  public final LinearLayout llLock;
  public final LinearLayout llPicInfo;
  public final LinearLayout llUnlocked;
  /**
   * An ExpandableTextView from the imported expandable text library rather than a plain TextView,
   * so calls on it go through that library's API.
   */
  public final com.ctetin.expandabletextviewlibrary.ExpandableTextView tvPicDesc;
  public final TextView tvPicTitle;
  public final TextView tvStoneCount;
  public final TextView tvUnlock;

  /**
   * The base class receives only the component, root and local field count; the views are stored
   * and nothing is bound.
   */
  public UnlockStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose,
      TextView btnUnlock,
      FrameLayout flBg,
      ImageView ivClose,
      ImageView ivLockState,
      ImageView ivPic,
      LinearLayout llLock,
      LinearLayout llPicInfo,
      LinearLayout llUnlocked,
      com.ctetin.expandabletextviewlibrary.ExpandableTextView tvPicDesc,
      TextView tvPicTitle,
      TextView tvStoneCount,
      TextView tvUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnUnlock = btnUnlock;
    this.flBg = flBg;
    this.ivClose = ivClose;
    this.ivLockState = ivLockState;
    this.ivPic = ivPic;
    this.llLock = llLock;
    this.llPicInfo = llPicInfo;
    this.llUnlocked = llUnlocked;
    this.tvPicDesc = tvPicDesc;
    this.tvPicTitle = tvPicTitle;
    this.tvStoneCount = tvStoneCount;
    this.tvUnlock = tvUnlock;
  }
}
