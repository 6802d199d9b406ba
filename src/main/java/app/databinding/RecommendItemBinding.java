package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views its callers use (AIUserFragment.kt).
 */
public abstract class RecommendItemBinding extends ViewDataBinding {
  public final ImageView ivPic;
  public final ImageView ivRecommendLoading;
  public final LinearLayout llContent;
  public final LinearLayout llRecommend;
  public final LinearLayout llRecommendLoading;
  public final RecyclerView rvMsg;

  public RecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic,
      ImageView ivRecommendLoading,
      LinearLayout llContent,
      LinearLayout llRecommend,
      LinearLayout llRecommendLoading,
      RecyclerView rvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.ivRecommendLoading = ivRecommendLoading;
    this.llContent = llContent;
    this.llRecommend = llRecommend;
    this.llRecommendLoading = llRecommendLoading;
    this.rvMsg = rvMsg;
  }
}
