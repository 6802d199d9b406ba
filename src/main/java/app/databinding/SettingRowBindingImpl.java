/*
 * Keeps a settings row's title text, value text and value colour in step with the label, value and
 * valueColor fields. Each typed setter stores its value, sets its own bit in mDirtyFlags under the
 * lock and calls requestRebind. executeBindings later takes the bits and clears them in one step,
 * then writes only the views whose bits are set. Bit 0x8, set by invalidateAll, counts as a change
 * to all three values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welledor.huanhuan.R;

/**
 * Binds label to the title, value to the value text and valueColor (when set) to its colour.
 */
public class SettingRowBindingImpl extends SettingRowBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.value_text, 2);
    sViewsWithIds.put(R.id.switch_view, 3);
  }

  /**
   * Starts at -1L with every bit set, so the first executeBindings writes all three views even if
   * no setter has run.
   */
  public long mDirtyFlags = -1L;

  public SettingRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SettingRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // mapBindings returns four slots: slot 0 is the root and slots 1 to 3 are the views listed in
    // sViewsWithIds, in the order the base constructor takes them.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (SwitchCompat) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLabel(String label) {
    this.label = label;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setValue(String value) {
    this.value = value;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setValueColor(Integer valueColor) {
    this.valueColor = valueColor;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing, which loses nothing because 0x8 alone passes every mask in
      // executeBindings.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id; the three values reach this binding only through their typed
    // setters.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x9 is the label bit 0x1 plus the full-refresh bit 0x8. After only setValue the flags are
    // 0x2, 0x2 & 0x9 is 0, and the title is left alone.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.title, label);
    }
    if ((dirtyFlags & 0xAL) != 0) {
      TextViewBindingAdapter.setText(this.valueText, value);
    }
    // A null valueColor leaves the text colour as it was, even after invalidateAll.
    if ((dirtyFlags & 0xCL) != 0 && valueColor != null) {
      this.valueText.setTextColor(valueColor);
    }
  }
}
