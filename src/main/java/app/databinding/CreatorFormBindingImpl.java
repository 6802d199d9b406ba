/*
 * Builds a form out of seven included bindings inside a ScrollView root: six
 * item_creator_input_common rows and one item_creator_basic_extra group, split over two
 * LinearLayout sections. invalidateAll raises bit 0x80 and invalidates every include.
 * executeBindings then writes fixed labels, hints, keys and limits into the input rows once for
 * each such bit, and afterwards flushes each include's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class CreatorFormBindingImpl extends OptionsBinding {

  /**
   * Size 15 equals the slot count given to mapBindings: the root at 0, the two sections at 1 and
   * 2, the includes at 3 to 9 and the id-mapped views at 10 to 14.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);

  static {
    // The section in slot 1 gets four includes in slots 6 to 9, three input rows and then the
    // extra group. The names, slots and layout ids line up one to one by position.
    sIncludes.setIncludes(1
        , new String[]{"item_creator_input_common", "item_creator_input_common", "item_creator_input_common", "item_creator_basic_extra"}
        , new int[]{6, 7, 8, 9}
        , new int[]{R.layout.j1,
            R.layout.j1,
            R.layout.j1,
            R.layout.i1});
    sIncludes.setIncludes(2
        , new String[]{"item_creator_input_common", "item_creator_input_common", "item_creator_input_common"}
        , new int[]{3, 4, 5}
        , new int[]{R.layout.j1,
            R.layout.j1,
            R.layout.j1});
  }

  /**
   * Id-mapped views start after the includes. For example, R.id.Y lands in slot 10, which the
   * constructor casts to a BLFrameLayout, and slots 12 to 14 become a RadioGroup and two radio
   * buttons.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.Y, 10);
    sViewsWithIds.put(R.id.s2, 11);
    sViewsWithIds.put(R.id.v5, 12);
    sViewsWithIds.put(R.id.p5, 13);
    sViewsWithIds.put(R.id.o5, 14);
  }

  // views
  public final LinearLayout sectionOne;

  public final LinearLayout sectionTwo;

  /**
   * All bits are set at first, so hasPendingBindings reports true until invalidateAll replaces the
   * value with 0x80.
   */
  public long mDirtyFlags = -1L;

  public CreatorFormBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public CreatorFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 7 is the local field count. The casts follow the base class constructor's parameter
    // order, not slot order, so changing a slot means moving the matching cast.
    super(bindingComponent, root, 7
        , (com.noober.background.view.BLFrameLayout) bindings[10]
        , (InputItemBinding) bindings[8]
        , (InputItemBinding) bindings[7]
        , (OptionGroupBinding) bindings[9]
        , (InputItemBinding) bindings[3]
        , (InputItemBinding) bindings[6]
        , (InputItemBinding) bindings[4]
        , (InputItemBinding) bindings[5]
        , (android.widget.ImageView) bindings[11]
        , (com.noober.background.view.BLRadioButton) bindings[14]
        , (com.noober.background.view.BLRadioButton) bindings[13]
        , (android.widget.RadioGroup) bindings[12]
        , (android.widget.ScrollView) bindings[0]
    );
    this.sectionOne = (android.widget.LinearLayout) bindings[1];
    this.sectionOne.setTag(null);
    this.sectionTwo = (android.widget.LinearLayout) bindings[2];
    this.sectionTwo.setTag(null);
    this.scrollView.setTag(null);
    // Each include is marked as contained, so a rebind it requests is forwarded to this binding
    // and it is flushed from executeBindings below.
    setContainedBinding(this.optionOne);
    setContainedBinding(this.optionTwo);
    setContainedBinding(this.optionGroup);
    setContainedBinding(this.optionThree);
    setContainedBinding(this.optionFour);
    setContainedBinding(this.optionFive);
    setContainedBinding(this.optionSix);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x80 is bit 7, one past the seven bits 0x01 to 0x40 that a local field count of 7 spans.
      // The value is assigned, not ORed, so any other pending bits are dropped.
      mDirtyFlags = 0x80L;
    }
    // Each include is invalidated too, so its own bindings rerun when this binding flushes it.
    this.optionFour.invalidateAll();
    this.optionGroup.invalidateAll();
    this.optionThree.invalidateAll();
    this.optionTwo.invalidateAll();
    this.optionFive.invalidateAll();
    this.optionSix.invalidateAll();
    this.optionOne.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The own flags are read under the same lock their writers use. The includes are then asked in
    // turn, and the first one still pending ends the check.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (optionFour.hasPendingBindings()) {
      return true;
    }
    if (optionGroup.hasPendingBindings()) {
      return true;
    }
    if (optionThree.hasPendingBindings()) {
      return true;
    }
    if (optionTwo.hasPendingBindings()) {
      return true;
    }
    if (optionFive.hasPendingBindings()) {
      return true;
    }
    if (optionSix.hasPendingBindings()) {
      return true;
    }
    if (optionOne.hasPendingBindings()) {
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
      // Takes a snapshot and clears the flags under the lock, so an invalidateAll arriving after
      // this point sets its bit afresh and is handled by the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // flag set by invalidateAll(): configure the included input fields
    if ((dirtyFlags & 0x80L) != 0) {
      this.optionFive.setClickable(true);
      this.optionFive.setEditable(true);
      final String optionFiveHintValue = getRoot().getResources().getString(R.string.Z);
      this.optionFive.setHintValue(optionFiveHintValue);
      final String optionFiveKeyValue = "gender";
      this.optionFive.setKeyValue(optionFiveKeyValue);
      final String optionFiveLabelValue = getRoot().getResources().getString(R.string.Y);
      this.optionFive.setLabelValue(optionFiveLabelValue);
      this.optionFive.setRequired(true);
      final boolean optionFiveSelectable = true;
      this.optionFive.setSelectable(optionFiveSelectable);
      this.optionFour.setEditable(true);
      final String optionFourHintValue = getRoot().getResources().getString(R.string.V);
      this.optionFour.setHintValue(optionFourHintValue);
      final String optionFourKeyValue = "role_desc_for_public";
      this.optionFour.setKeyValue(optionFourKeyValue);
      final String optionFourLabelValue = getRoot().getResources().getString(R.string.U);
      this.optionFour.setLabelValue(optionFourLabelValue);
      final int optionFourMaxLength = 60;
      this.optionFour.setMaxLength(optionFourMaxLength);
      this.optionFour.setMultiline(true);
      this.optionOne.setHintValue(getRoot().getResources().getString(R.string.L));
      final String optionOneKeyValue = "first_sentence";
      this.optionOne.setKeyValue(optionOneKeyValue);
      final String optionOneLabelValue = getRoot().getResources().getString(R.string.K);
      this.optionOne.setLabelValue(optionOneLabelValue);
      final int optionOneMaxLength = 1000;
      this.optionOne.setMaxLength(optionOneMaxLength);
      this.optionSix.setClickable(true);
      this.optionSix.setEditable(true);
      this.optionSix.setHintValue(getRoot().getResources().getString(R.string.d0));
      final String optionSixLabelValue = getRoot().getResources().getString(R.string.c0);
      this.optionSix.setLabelValue(optionSixLabelValue);
      this.optionSix.setRequired(true);
      final boolean optionSixSelectable = true;
      this.optionSix.setSelectable(optionSixSelectable);
      this.optionThree.setEditable(true);
      final String optionThreeHintValue = getRoot().getResources().getString(R.string.T);
      this.optionThree.setHintValue(optionThreeHintValue);
      final String optionThreeKeyValue = "name";
      this.optionThree.setKeyValue(optionThreeKeyValue);
      final String optionThreeLabelValue = getRoot().getResources().getString(R.string.S);
      this.optionThree.setLabelValue(optionThreeLabelValue);
      // This row allows 2 to 20 characters and is the only row in this pass given a minimum
      // length.
      final int optionThreeMaxLength = 20;
      this.optionThree.setMaxLength(optionThreeMaxLength);
      final int optionThreeMinLength = 2;
      this.optionThree.setMinLength(optionThreeMinLength);
      this.optionThree.setRequired(true);
      this.optionTwo.setHintValue(getRoot().getResources().getString(R.string.N));
      final String optionTwoKeyValue = "role_desc";
      this.optionTwo.setKeyValue(optionTwoKeyValue);
      final String optionTwoLabelValue = getRoot().getResources().getString(R.string.M);
      this.optionTwo.setLabelValue(optionTwoLabelValue);
      final int optionTwoMaxLength = 2000;
      this.optionTwo.setMaxLength(optionTwoMaxLength);
    }
    // Runs after the property writes, so each include binds the values just set in the same pass.
    // It runs on every pass, even without 0x80, so changes pending inside the includes are
    // flushed.
    executeBindingsOn(optionThree);
    executeBindingsOn(optionFive);
    executeBindingsOn(optionSix);
    executeBindingsOn(optionFour);
    executeBindingsOn(optionTwo);
    executeBindingsOn(optionOne);
    executeBindingsOn(optionGroup);
  }
}
