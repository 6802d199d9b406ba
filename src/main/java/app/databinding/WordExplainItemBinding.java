/*
 * Exposes five views of one layout as public final fields, each set once by the constructor from
 * the views a subclass finds. bgView is typed as a plain View, so any View may fill that slot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIInfoWorldViewFragment.kt).
 */
public abstract class WordExplainItemBinding extends ViewDataBinding {
  public final View bgView;
  public final TextView descText;
  public final TextView likeText;
  public final TextView nameText;
  public final TextView typeText;

  public WordExplainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView,
      TextView descText,
      TextView likeText,
      TextView nameText,
      TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.descText = descText;
    this.likeText = likeText;
    this.nameText = nameText;
    this.typeText = typeText;
  }
}
