/*
 * Exposes twenty-one views as public final fields for several dialogs that share one layout. The
 * subclass passes the same view to several fields, so a change made through one field, such as new
 * text or a click listener, shows through every field that shares that view. Three fields are
 * typed View and one is a ViewPager2; the other seventeen are TextViews.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The views its callers use (AIAlbumSettingFragment.kt, CommonUtils.kt, SettingFragment.kt, StoryContinueConversationBinder.kt, StoryDetailFragment.kt, StoryNewConversationBinder.kt).
 */
public abstract class DialogShareBinding extends ViewDataBinding {
  /**
   * cancel, cancelButton, leftButton and tvCancel can all refer to one view; the subclass decides
   * which fields share.
   */
  public final TextView cancel;
  public final TextView cancelButton;
  public final TextView confirm;
  public final TextView confirmButton;
  /**
   * iconView, subtitleView and titleView are typed as plain View, so only View methods are
   * reachable through them without a cast.
   */
  public final View iconView;
  public final TextView leftButton;
  public final TextView logoutButton;
  public final TextView messageText;
  public final TextView messageView;
  public final TextView rightButton;
  public final View subtitleView;
  public final TextView title;
  public final TextView titleText;
  public final View titleView;
  public final TextView tvCancel;
  public final TextView tvConfirm;
  public final TextView tvContent;
  public final TextView tvTitle;
  public final TextView unbindButton;
  public final TextView versionText;
  public final ViewPager2 viewPager;

  public DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView cancelButton,
      TextView confirm,
      TextView confirmButton,
      View iconView,
      TextView leftButton,
      TextView logoutButton,
      TextView messageText,
      TextView messageView,
      TextView rightButton,
      View subtitleView,
      TextView title,
      TextView titleText,
      View titleView,
      TextView tvCancel,
      TextView tvConfirm,
      TextView tvContent,
      TextView tvTitle,
      TextView unbindButton,
      TextView versionText,
      ViewPager2 viewPager) {
    // Stores each argument as given, with no check for null or for duplicates, so one view can
    // back several fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.cancelButton = cancelButton;
    this.confirm = confirm;
    this.confirmButton = confirmButton;
    this.iconView = iconView;
    this.leftButton = leftButton;
    this.logoutButton = logoutButton;
    this.messageText = messageText;
    this.messageView = messageView;
    this.rightButton = rightButton;
    this.subtitleView = subtitleView;
    this.title = title;
    this.titleText = titleText;
    this.titleView = titleView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.unbindButton = unbindButton;
    this.versionText = versionText;
    this.viewPager = viewPager;
  }
}
