/*
 * Keeps four views of a header as final fields: the LinearLayout layoutHeader, the ImageView
 * ivTips, and the TextViews tvWallet and tvRemain. HeaderAiBabyBindingImpl supplies them, passing
 * its root view as layoutHeader.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (ui/main/mine/AIBabyListFragment.kt).
 */
public abstract class HeaderAiBabyBinding extends ViewDataBinding {
  public final android.widget.LinearLayout layoutHeader;
  public final android.widget.ImageView ivTips;
  public final android.widget.TextView tvWallet;
  public final android.widget.TextView tvRemain;

  public HeaderAiBabyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutHeader,
      android.widget.ImageView ivTips,
      android.widget.TextView tvWallet,
      android.widget.TextView tvRemain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.ivTips = ivTips;
    this.tvWallet = tvWallet;
    this.tvRemain = tvRemain;
  }
}
