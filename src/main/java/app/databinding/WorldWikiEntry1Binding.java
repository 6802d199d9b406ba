/*
 * Exposes the seven views of one layout as public final fields, set once by the constructor in its
 * parameter order. llRoot is a LinearLayout inside the layout, not the layout root itself.
 * npcFlagTv is typed as a plain View, so callers need a cast for anything beyond View methods.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (WordExplainFragment.kt).
 */
public abstract class WorldWikiEntry1Binding extends ViewDataBinding {
  public final ImageView ivTips;
  public final LinearLayout llRoot;
  public final View npcFlagTv;
  public final TextView titleText;
  public final TextView tvDesc;
  public final TextView tvLike;
  public final TextView tvName;

  public WorldWikiEntry1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTips,
      LinearLayout llRoot,
      View npcFlagTv,
      TextView titleText,
      TextView tvDesc,
      TextView tvLike,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTips = ivTips;
    this.llRoot = llRoot;
    this.npcFlagTv = npcFlagTv;
    this.titleText = titleText;
    this.tvDesc = tvDesc;
    this.tvLike = tvLike;
    this.tvName = tvName;
  }
}
