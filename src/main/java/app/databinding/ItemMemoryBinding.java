/*
 * Exposes four views of a list item, two CheckBoxes, an ExpandableTextView and a TextView, as
 * final fields set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (ai_info/memory/AIMemoryListFragment.kt).
 */
public abstract class ItemMemoryBinding extends ViewDataBinding {
  public final android.widget.CheckBox v;
  public final android.widget.CheckBox w;
  public final com.ctetin.expandabletextviewlibrary.ExpandableTextView x;
  public final android.widget.TextView y;

  /**
   * Parameters follow the subclass's slots 1 to 4, in the order of the fields.
   */
  public ItemMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox v,
      android.widget.CheckBox w,
      com.ctetin.expandabletextviewlibrary.ExpandableTextView x,
      android.widget.TextView y) {
    super(_bindingComponent, _root, _localFieldCount);
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
  }
}
