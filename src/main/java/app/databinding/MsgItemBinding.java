/*
 * Holds the twenty views of a message row as final public fields, so code outside the layout
 * reaches them without looking views up; a concrete subclass finds the views and passes them up
 * through the single constructor, which stores each one as given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.welledor.huanhuan.view.RatingBar;

/**
 * The views its callers use (AIUserFragment.kt).
 */
public abstract class MsgItemBinding extends ViewDataBinding {
  public final FrameLayout flVoiceMsg;
  public final ImageView ivMineAvatar;
  public final ImageView ivMineIcon;
  public final ImageView ivMsg;
  public final ImageView ivSuggestIcon;
  public final ImageView ivVoiceMore;
  public final ImageView ivVoicePlay;
  public final LinearLayout llAiMsg;
  public final LinearLayout llBubble;
  public final LinearLayout llMineMsg;
  public final LinearLayout llSuggest;
  /**
   * This is the app's own RatingBar type, not the platform widget, so the cast in the subclass
   * must match the view the layout declares.
   */
  public final RatingBar ratingView;
  public final TextView tvMemory;
  public final TextView tvMineMsg;
  public final TextView tvMsg;
  public final TextView tvSuggestTitle;
  public final TextView tvVoiceDuration;
  public final View vSuggestLine;
  public final View vTopSpace;
  public final View vVoiceTail;

  /**
   * Arguments arrive in the same order as the fields, and many share a type: six ImageViews, four
   * LinearLayouts, five TextViews and three plain Views. Swapping two of the same type still
   * compiles but puts the wrong view behind a field.
   */
  public MsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flVoiceMsg,
      ImageView ivMineAvatar,
      ImageView ivMineIcon,
      ImageView ivMsg,
      ImageView ivSuggestIcon,
      ImageView ivVoiceMore,
      ImageView ivVoicePlay,
      LinearLayout llAiMsg,
      LinearLayout llBubble,
      LinearLayout llMineMsg,
      LinearLayout llSuggest,
      RatingBar ratingView,
      TextView tvMemory,
      TextView tvMineMsg,
      TextView tvMsg,
      TextView tvSuggestTitle,
      TextView tvVoiceDuration,
      View vSuggestLine,
      View vTopSpace,
      View vVoiceTail) {
    // The base class is set up before any field is assigned; the local field count tells it how
    // many observable fields it will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.flVoiceMsg = flVoiceMsg;
    this.ivMineAvatar = ivMineAvatar;
    this.ivMineIcon = ivMineIcon;
    this.ivMsg = ivMsg;
    this.ivSuggestIcon = ivSuggestIcon;
    this.ivVoiceMore = ivVoiceMore;
    this.ivVoicePlay = ivVoicePlay;
    this.llAiMsg = llAiMsg;
    this.llBubble = llBubble;
    this.llMineMsg = llMineMsg;
    this.llSuggest = llSuggest;
    this.ratingView = ratingView;
    this.tvMemory = tvMemory;
    this.tvMineMsg = tvMineMsg;
    this.tvMsg = tvMsg;
    this.tvSuggestTitle = tvSuggestTitle;
    this.tvVoiceDuration = tvVoiceDuration;
    this.vSuggestLine = vSuggestLine;
    this.vTopSpace = vTopSpace;
    this.vVoiceTail = vVoiceTail;
  }
}
