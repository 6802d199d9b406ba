/*
 * Exposes nine views of an item layout, three ImageViews, four LinearLayouts and two TextViews, as
 * final fields set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (WorldSettingFragment.kt).
 */
public abstract class ItemRelationBinding extends ViewDataBinding {
  public final ImageView arrowImage;
  public final ImageView ivAvatar;
  public final ImageView ivAvatar2;
  /**
   * Typed as LinearLayout, so callers can add children to it directly.
   */
  public final LinearLayout llTagContent;
  public final TextView relationText;
  public final LinearLayout rootLayout;
  public final TextView tvTagHint;
  public final LinearLayout wrapRelationLayout;
  public final LinearLayout wrapTagLayout;

  /**
   * Parameters arrive in field order; the subclass decides which of its binding slots fills each
   * one, so the order here and there must stay aligned.
   */
  public ItemRelationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage,
      ImageView ivAvatar,
      ImageView ivAvatar2,
      LinearLayout llTagContent,
      TextView relationText,
      LinearLayout rootLayout,
      TextView tvTagHint,
      LinearLayout wrapRelationLayout,
      LinearLayout wrapTagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.ivAvatar = ivAvatar;
    this.ivAvatar2 = ivAvatar2;
    this.llTagContent = llTagContent;
    this.relationText = relationText;
    this.rootLayout = rootLayout;
    this.tvTagHint = tvTagHint;
    this.wrapRelationLayout = wrapRelationLayout;
    this.wrapTagLayout = wrapTagLayout;
  }
}
