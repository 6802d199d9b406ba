/*
 * Binds a settings screen with one nested layout: mapBindings fills 28 slots, slot 0 being the
 * root, slot 1 a nested ItemInfoBinding2 built from an include, and slots 2 to 27 views found by
 * id. The slots go to the ProfileDetailBinding2 constructor, the root is kept here, and the nested
 * binding is attached with setContainedBinding. Invalidating, checking and executing all reach
 * into titleSection as well, so the nested binding refreshes together with this one, while this
 * binding has no expressions of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.welledor.huanhuan.R;

public class SettingsBindingImpl extends ProfileDetailBinding2 {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  static {
    // Sized to the 28 binding slots; setIncludes says that under the root in slot 0, the include
    // named item_title_layout, inflated from R.layout.L1, is bound into slot 1.
    includedLayouts = new ViewDataBinding.IncludedLayouts(28);
    includedLayouts.setIncludes(0, new String[] {"item_title_layout"},
            new int[] { 1 },
          new int[] { R.layout.L1});
  }

  public static final SparseIntArray sViewsWithIds;

  static {
    // The ids cover slots 2 to 27, since slot 0 is the root and slot 1 is filled by the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.A5, 2);
    sViewsWithIds.put(R.id.M, 3);
    sViewsWithIds.put(R.id.N0, 4);
    sViewsWithIds.put(R.id.R0, 5);
    sViewsWithIds.put(R.id.U6, 6);
    sViewsWithIds.put(R.id.B7, 7);
    sViewsWithIds.put(R.id.K4, 8);
    sViewsWithIds.put(R.id.a1, 9);
    sViewsWithIds.put(R.id.d3, 10);
    sViewsWithIds.put(R.id.V6, 11);
    sViewsWithIds.put(R.id.T6, 12);
    sViewsWithIds.put(R.id.L4, 13);
    sViewsWithIds.put(R.id.b1, 14);
    sViewsWithIds.put(R.id.h6, 15);
    sViewsWithIds.put(R.id.f6, 16);
    sViewsWithIds.put(R.id.b3, 17);
    sViewsWithIds.put(R.id.S6, 18);
    sViewsWithIds.put(R.id.R6, 19);
    sViewsWithIds.put(R.id.a3, 20);
    sViewsWithIds.put(R.id.B6, 21);
    sViewsWithIds.put(R.id.A6, 22);
    sViewsWithIds.put(R.id.N2, 23);
    sViewsWithIds.put(R.id.Gb, 24);
    sViewsWithIds.put(R.id.J0, 25);
    sViewsWithIds.put(R.id.w7, 26);
    sViewsWithIds.put(R.id.fa, 27);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout rootLayout;

  public SettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 28 is the slot count: the root, the include and the 26 ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includedLayouts, sViewsWithIds));
  }

  public SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count, where the other Impl classes here pass 0. Slots reach the
    // superclass in an order unrelated to their index, slot 3 first and slot 25 second, so the id
    // table and this list must be edited together.
    super(bindingComponent, root, 1,
            (android.widget.FrameLayout) bindings[3],
            (android.widget.ImageView) bindings[25],
            (com.welledor.huanhuan.view.round.RoundImageView) bindings[4],
            (android.widget.TextView) bindings[5],
            (com.welledor.huanhuan.view.round.RoundImageView) bindings[9],
            (com.welledor.huanhuan.view.round.RoundImageView) bindings[14],
            (android.widget.LinearLayout) bindings[23],
            (android.widget.LinearLayout) bindings[20],
            (android.widget.LinearLayout) bindings[17],
            (android.widget.LinearLayout) bindings[10],
            (android.widget.LinearLayout) bindings[8],
            (android.widget.LinearLayout) bindings[13],
            (com.noober.background.view.BLRelativeLayout) bindings[2],
            (androidx.appcompat.widget.SwitchCompat) bindings[16],
            (androidx.appcompat.widget.SwitchCompat) bindings[15],
            (app.databinding.ItemInfoBinding2) bindings[1],
            (android.widget.TextView) bindings[22],
            (android.widget.TextView) bindings[21],
            (android.widget.TextView) bindings[19],
            (android.widget.TextView) bindings[18],
            (android.widget.TextView) bindings[12],
            (android.widget.TextView) bindings[6],
            (android.widget.TextView) bindings[11],
            (com.noober.background.view.BLTextView) bindings[26],
            (android.widget.TextView) bindings[7],
            (com.noober.background.view.BLTextView) bindings[27],
            (am.widget.wraplayout.WrapLayout) bindings[24]
            );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes this binding the container of titleSection, so a rebind the nested binding requests is
    // routed through this binding.
    setContainedBinding(titleSection);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 2 differs from the 1 used elsewhere, but hasPendingBindings() only tests against
      // zero, so any nonzero value has the same effect.
      mDirtyFlags = 2;
    }
    // The nested binding is invalidated too, so a full refresh also redraws its views.
    this.titleSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in titleSection counts as pending here, so a pass still runs when only the
    // nested binding has changed.
    if (titleSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs titleSection's pending bindings at once, within this pass, instead of
    // waiting for a separate one.
    ViewDataBinding.executeBindingsOn(titleSection);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
