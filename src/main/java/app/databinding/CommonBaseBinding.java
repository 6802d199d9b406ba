/*
 * Base binding holding an icon, a title and two text views, each assigned once from the subclass
 * constructor's arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;

public abstract class CommonBaseBinding extends ViewDataBinding
{
  public final ImageView iconView;
  public final TextView subtitleView;
  public final TextView detailView;
  public final BLTextView titleView;
  /** The unfollow dialog's button, as GroupChatFragment names it: the same view as titleView. */
  public final BLTextView tvCancel;

  /**
   * Arguments arrive as icon, title, subtitle, detail, which is not the field order;
   * OptionListBinding passes its mapBindings slots 3, 4, 1 and 2 in that order.
   */
  public CommonBaseBinding(Object obj, View view, int i, ImageView icon, BLTextView title,
				  TextView subtitle, TextView detail)
  {
    super(obj, view, i);
    this.iconView = icon;
    this.titleView = title;
    this.tvCancel = title;
    this.subtitleView = subtitle;
    this.detailView = detail;
  }
}
