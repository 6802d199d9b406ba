/*
 * Builds a template form from four includes in a LinearLayout under a ConstraintLayout root: two
 * item_creator_input_common rows, one item_creator_template_sys and one
 * item_creator_template_custom. The constructor maps an 11-slot array, passes the casts to the
 * base class, marks the includes as contained and calls invalidateAll, which raises bit 0x10 and
 * invalidates each include. executeBindings writes fixed limits and texts into the two input rows
 * only when that bit is set, then flushes all four includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class CreatorTemplateBindingImpl extends OptionGroupBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(11);

  static {
    // Index 1 is the LinearLayout in slot 1, and its includes take slots 2 to 5. The two input
    // rows at 2 and 3 are cast to InputItemBinding, the system template at 4 to
    // DoubleIncludeBinding and the custom one at 5 to InputBaseBinding.
    sIncludes.setIncludes(1
        , new String[] {"item_creator_input_common", "item_creator_input_common", "item_creator_template_sys", "item_creator_template_custom"}
        , new int[] {2, 3, 4, 5}
        , new int[] {R.layout.j1, R.layout.j1,
            R.layout.m1,
            R.layout.l1});
  }

  public static final SparseIntArray sViewsWithIds;

  static {
    // Id-mapped views fill slots 6 to 10. Slot 8 becomes a BLRadioGroup, and slots 9 and 10 become
    // its two BLRadioButtons.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.o3, 6);
    sViewsWithIds.put(R.id.I7, 7);
    sViewsWithIds.put(R.id.w5, 8);
    sViewsWithIds.put(R.id.j5, 9);
    sViewsWithIds.put(R.id.i5, 10);
  }

  // views
  public final ConstraintLayout rootLayout2;

  public long mDirtyFlags = -1L;

  public CreatorTemplateBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public CreatorTemplateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 4
        , (InputBaseBinding) bindings[5]
        , (DoubleIncludeBinding) bindings[4]
        , (InputItemBinding) bindings[2]
        , (InputItemBinding) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (com.noober.background.view.BLLinearLayout) bindings[6]
        , (com.noober.background.view.BLRadioButton) bindings[10]
        , (com.noober.background.view.BLRadioButton) bindings[9]
        , (com.noober.background.view.BLRadioGroup) bindings[8]
        , (android.widget.TextView) bindings[7]
    );
    this.groupLayout.setTag(null);
    this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    setContainedBinding(this.headerOne);
    setContainedBinding(this.headerTwo);
    setContainedBinding(this.optionOne);
    setContainedBinding(this.optionTwo);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A local field count of 4 spans bits 0x01 to 0x08, so 0x10 is the next free bit. The
      // assignment drops any other pending bits.
      mDirtyFlags = 0x10L;
    }
    this.headerOne.invalidateAll();
    this.headerTwo.invalidateAll();
    this.optionOne.invalidateAll();
    this.optionTwo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerOne.hasPendingBindings()) {
      return true;
    }
    if (headerTwo.hasPendingBindings()) {
      return true;
    }
    if (optionOne.hasPendingBindings()) {
      return true;
    }
    if (optionTwo.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshotting and then clearing under the lock means an invalidateAll that races with this
      // pass sets 0x10 again and is applied next time.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // flag set by invalidateAll(): configure the included input fields
    if ((dirtyFlags & 0x10L) != 0) {
      this.optionOne.setEditable(true);
      final int optionOneMaxLength = 30;
      this.optionOne.setMaxLength(optionOneMaxLength);
      this.optionOne.setMultiline(true);
      final boolean optionOneAutoFocus = true;
      // This is the only row here given setAutoFocus(true). It is capped at 30 characters, while
      // the second row allows 2000 and carries the key introduction_usage.
      this.optionOne.setAutoFocus(optionOneAutoFocus);
      this.optionOne.setHintValue(getRoot().getResources().getString(R.string.R));
      final String optionOneLabelValue = getRoot().getResources().getString(R.string.Q);
      this.optionOne.setLabelValue(optionOneLabelValue);
      this.optionTwo.setEditable(true);
      final int optionTwoMaxLength = 2000;
      this.optionTwo.setMaxLength(optionTwoMaxLength);
      this.optionTwo.setMultiline(true);
      this.optionTwo.setHintValue(getRoot().getResources().getString(R.string.b0));
      final String optionTwoLabelValue = getRoot().getResources().getString(R.string.a0);
      this.optionTwo.setLabelValue(optionTwoLabelValue);
      final String optionTwoKeyValue = "introduction_usage";
      this.optionTwo.setKeyValue(optionTwoKeyValue);
    }
    // Runs on every pass, after the property writes, so the includes bind the new values at once
    // and also settle changes pending inside them.
    executeBindingsOn(headerOne);
    executeBindingsOn(headerTwo);
    executeBindingsOn(optionOne);
    executeBindingsOn(optionTwo);
  }
}
