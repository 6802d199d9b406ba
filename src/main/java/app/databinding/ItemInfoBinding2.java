/*
 * Abstract binding for an info row with an icon, an arrow, a title, a value text and two
 * containers. Subclasses implement its setters for badge, check state, arrow, icon, background,
 * label, subtitle and max lines. It holds two parallel sets of state, public m-prefixed variables
 * and protected unprefixed ones, and the abstract setters decide which set is written. Four
 * accessors expose the stored views under other names, and one method sets the icon view's
 * drawable directly, outside the binding pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemInfoBinding2 extends ViewDataBinding {
    // variables
    public Integer mBadgeCount;
    public Drawable mIcon;
    public boolean mShowBadge;
    public String mLabel;
    public Integer mMaxLines;
    public String mSubtitle;
    public Drawable mBackgroundImage;
    public boolean mShowArrow;
    public boolean mChecked;
    public final ImageView icon;
    public final ImageView arrowIcon;
    public final TextView titleView;
    public final LinearLayout container;
    public final RelativeLayout layout;
    public final TextView valueView;

    // The names the web page's title bar uses: back icon, right icon, right text, and the bar.
    public ImageView getV() { return icon; }
    /**
     * These return the same view objects the constructor stored, so changes made through them act
     * on the bound views directly.
     */
    public ImageView getIvRight() { return arrowIcon; }
    public TextView getRight() { return valueView; }
    public View rightIcon() { return layout; }

    /** The AI detail page sets the back icon's drawable. */
    public void setArrowDrawable(Drawable drawable) { icon.setImageDrawable(drawable); }

  /**
   * A second set of values parallel to the public m-prefixed ones; the drawable here is badgeIcon,
   * whose public counterpart is mIcon.
   */
  protected Drawable backgroundImage;
  protected Integer badgeCount;
  protected boolean showArrow;
  protected Drawable badgeIcon;
  protected String subtitle;
  protected Integer maxLines;
  protected boolean checked;
  protected boolean showBadge;
  protected String label;

  public ItemInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView arrowIcon, TextView titleView, LinearLayout container,
      RelativeLayout layout, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.arrowIcon = arrowIcon;
    this.titleView = titleView;
    this.container = container;
    this.layout = layout;
    this.valueView = valueView;
  }

  /**
   * The type is Integer rather than int, so a null count can be passed; setMaxLines below works
   * the same way.
   */
  public abstract void setBadgeCount(Integer BadgeCount);
  public abstract void setChecked(boolean Checked);
  public abstract void setShowArrow(boolean showArrow);
  public abstract void setShowBadge(boolean showBadge);
  public abstract void setIcon(Drawable Icon);
  public abstract void setBackgroundImage(Drawable backgroundImage);
  public abstract void setLabel(String Label);
  public abstract void setSubtitle(String Subtitle);
  public abstract void setMaxLines(Integer maxLines);
}
