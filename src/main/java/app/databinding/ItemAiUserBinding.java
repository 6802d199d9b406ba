/*
 * Exposes fifteen views of an item row as final fields, set once by the constructor after it hands
 * the bookkeeping to ViewDataBinding. Five of them (ivRemarkBottom, icNarration, llContent,
 * btnInfo and ivGuide) are typed only as View, so callers can set visibility or listeners but need
 * a cast for anything more specific.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (ui/main/home/AIListFragment.kt).
 */
public abstract class ItemAiUserBinding extends ViewDataBinding {
  public final android.widget.RelativeLayout rlRoot;
  public final android.widget.ImageView ivAi;
  public final android.widget.ImageView ivModel;
  public final android.widget.ImageView ivRemarkTop;
  /**
   * ivRemarkBottom is a plain View while ivRemarkTop above is an ImageView, so the two cannot be
   * handled alike without a cast.
   */
  public final android.view.View ivRemarkBottom;
  public final android.widget.TextView tvName;
  public final android.widget.TextView tvPublisher;
  public final android.widget.TextView tvChatTotal;
  public final android.widget.TextView tvNarrationTotal;
  public final android.view.View icNarration;
  public final android.widget.LinearLayout tagLayout;
  public final android.widget.TextView tvDesc;
  public final android.view.View llContent;
  public final android.view.View btnInfo;
  public final android.view.View ivGuide;

  /**
   * Whatever builds this binding must pass the views in this order, which is checked only by type;
   * the four TextViews from tvName to tvNarrationTotal sit side by side, so a swap among them
   * compiles and shows text in the wrong place.
   */
  public ItemAiUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rlRoot,
      android.widget.ImageView ivAi,
      android.widget.ImageView ivModel,
      android.widget.ImageView ivRemarkTop,
      android.view.View ivRemarkBottom,
      android.widget.TextView tvName,
      android.widget.TextView tvPublisher,
      android.widget.TextView tvChatTotal,
      android.widget.TextView tvNarrationTotal,
      android.view.View icNarration,
      android.widget.LinearLayout tagLayout,
      android.widget.TextView tvDesc,
      android.view.View llContent,
      android.view.View btnInfo,
      android.view.View ivGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
    this.ivAi = ivAi;
    this.ivModel = ivModel;
    this.ivRemarkTop = ivRemarkTop;
    this.ivRemarkBottom = ivRemarkBottom;
    this.tvName = tvName;
    this.tvPublisher = tvPublisher;
    this.tvChatTotal = tvChatTotal;
    this.tvNarrationTotal = tvNarrationTotal;
    this.icNarration = icNarration;
    this.tagLayout = tagLayout;
    this.tvDesc = tvDesc;
    this.llContent = llContent;
    this.btnInfo = btnInfo;
    this.ivGuide = ivGuide;
  }
}
