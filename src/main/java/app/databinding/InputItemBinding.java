/*
 * Declares the binding for one input row: ten views, including a plain and a tag edit text, two
 * icons, a counter and an error text, plus settable row values. Parent bindings such as the
 * creator form call the abstract setters during their own executeBindings and then flush this
 * binding, so each subclass decides how each value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.view.TextViewForETCount;
import com.welledor.librarytagsedittext.TagsEditText;

public abstract class InputItemBinding extends ViewDataBinding {
  public final AppCompatEditText editText;

  public final TagsEditText tagsEditText;

  public final ImageView startIcon;

  public final ImageView endIcon;

  public final LinearLayout container;

  public final BLLinearLayout boxLayout;

  public final TextView counterLabel;

  public final TextViewForETCount counterView;

  public String mHintValue;

  public final TextView hintView;

  public String mLabelValue;

  public final AppCompatTextView errorView;

  public boolean mRequired;

  public boolean mMultiline;

  public boolean mSelectable;

  public boolean mClickable;

  public boolean mEditable;

  /**
   * This field is a boxed Integer, so it may hold null. The parents shown pass 20, 30, 60, 1000 or
   * 2000 for the maximum and 2 for the minimum.
   */
  public Integer mMaxLength;

  public String mKeyValue;

  public boolean mAutoFocus;

  public Integer mMinLength;

  protected String labelValue;
  protected boolean editable;
  protected boolean selectable;
  protected boolean countable;
  protected boolean enabled;
  protected String hintValue;
  protected Integer maxLength;
  protected Integer minLength;
  protected boolean required;
  protected boolean autoFocus;
  protected String keyValue;

  public InputItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, TagsEditText tagsEditText, ImageView startIcon, ImageView endIcon,
      LinearLayout container, BLLinearLayout boxLayout, TextView counterLabel,
      TextViewForETCount counterView, TextView hintView, AppCompatTextView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.tagsEditText = tagsEditText;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.container = container;
    this.boxLayout = boxLayout;
    this.counterLabel = counterLabel;
    this.counterView = counterView;
    this.hintView = hintView;
    this.errorView = errorView;
  }

  /**
   * The parents call these setters with constant values inside the branch guarded by their
   * invalidate-all bit. In the code shown, the values are therefore applied again after every
   * invalidateAll.
   */
  public abstract void setHintValue(String hintValue);

  public abstract void setLabelValue(String labelValue);

  public abstract void setRequired(boolean required);

  public abstract void setMultiline(boolean multiline);

  public abstract void setSelectable(boolean selectable);

  public abstract void setClickable(boolean clickable);

  public abstract void setEditable(boolean editable);

  public abstract void setMaxLength(Integer maxLength);

  public abstract void setKeyValue(String keyValue);

  public abstract void setAutoFocus(boolean autoFocus);

  public abstract void setMinLength(Integer minLength);
}
