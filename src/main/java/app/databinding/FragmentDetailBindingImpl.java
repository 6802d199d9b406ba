/*
 * Binds a layout of 41 mapped slots: a root LinearLayout, a RelativeLayout holding an included
 * title layout, a LinearLayout holding three includes of one card layout, and 33 views found by
 * id. The constructor casts each slot into the base class, registers the four included bindings as
 * contained and clears mapping tags. invalidateAll sets one dirty bit and invalidates every
 * included binding. executeBindings applies a fixed tint and fixed title settings once per
 * invalidation, then runs each included binding's pending pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import app.ui.ViewHelper;

import com.welledor.huanhuan.R;

public class FragmentDetailBindingImpl extends ProfileBinding3 {
  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // The size of 41 is 8 tagged slots (0 to 7) plus the 33 id entries below, which fill slots 8
    // to 40.
    sIncludes = new IncludedLayouts(41);
    // The view in slot 1, the RelativeLayout, holds the title include, which is mapped into slot
    // 7.
    sIncludes.setIncludes(1
        , new String[] {"item_title_layout"}
        , new int[] {7}
        , new int[] {R.layout.L1});
    // The view in slot 3 holds three includes of the same layout, which are mapped into slots 4, 5
    // and 6.
    sIncludes.setIncludes(3
        , new String[] {"item_ai_info_narration_card", "item_ai_info_narration_card", "item_ai_info_narration_card"}
        , new int[] {4, 5, 6}
        , new int[] {R.layout.W0, R.layout.W0, R.layout.W0});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.d6, 8);
    sViewsWithIds.put(R.id.P, 9);
    sViewsWithIds.put(R.id.d, 10);
    sViewsWithIds.put(R.id.xb, 11);
    sViewsWithIds.put(R.id.u5, 12);
    sViewsWithIds.put(R.id.X5, 13);
    sViewsWithIds.put(R.id.E6, 14);
    sViewsWithIds.put(R.id.w6, 15);
    sViewsWithIds.put(R.id.Ea, 16);
    sViewsWithIds.put(R.id.Cb, 17);
    sViewsWithIds.put(R.id.F8, 18);
    sViewsWithIds.put(R.id.wb, 19);
    sViewsWithIds.put(R.id.D6, 20);
    sViewsWithIds.put(R.id.N4, 21);
    sViewsWithIds.put(R.id.V0, 22);
    sViewsWithIds.put(R.id.b, 23);
    sViewsWithIds.put(R.id.H6, 24);
    sViewsWithIds.put(R.id.Jb, 25);
    sViewsWithIds.put(R.id.C5, 26);
    sViewsWithIds.put(R.id.J7, 27);
    sViewsWithIds.put(R.id.M4, 28);
    sViewsWithIds.put(R.id.Va, 29);
    sViewsWithIds.put(R.id.Wa, 30);
    sViewsWithIds.put(R.id.t7, 31);
    sViewsWithIds.put(R.id.v8, 32);
    sViewsWithIds.put(R.id.x4, 33);
    sViewsWithIds.put(R.id.za, 34);
    sViewsWithIds.put(R.id.X4, 35);
    sViewsWithIds.put(R.id.ib, 36);
    sViewsWithIds.put(R.id.Lb, 37);
    sViewsWithIds.put(R.id.W2, 38);
    sViewsWithIds.put(R.id.E8, 39);
    sViewsWithIds.put(R.id.O7, 40);
  }
  // views
  public final LinearLayout mboundView0;
  public final RelativeLayout mboundView1;

  public FragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }
  public FragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the type the base constructor expects. If a layout change moves a view
    // to another slot, the cast here must change with it, or it fails at runtime.
    super(bindingComponent, root, 4
        , (android.widget.ImageView) bindings[23]
        , (com.zhpan.bannerview.BannerViewPager) bindings[10]
        , (android.widget.FrameLayout) bindings[9]
        , (AvatarCardBaseBinding) bindings[4]
        , (AvatarCardBaseBinding) bindings[5]
        , (AvatarCardBaseBinding) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (com.meg7.widget.CircleImageView) bindings[22]
        , (android.widget.LinearLayout) bindings[38]
        , (com.noober.background.view.BLLinearLayout) bindings[33]
        , (android.widget.LinearLayout) bindings[3]
        , (com.noober.background.view.BLLinearLayout) bindings[28]
        , (com.noober.background.view.BLLinearLayout) bindings[21]
        , (com.noober.background.view.BLLinearLayout) bindings[35]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
        , (com.noober.background.view.BLRelativeLayout) bindings[26]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (com.welledor.huanhuan.view.ObservableScrollView) bindings[8]
        , (ItemInfoBinding2) bindings[7]
        , (com.noober.background.view.BLTextView) bindings[15]
        , (com.noober.background.view.BLTextView) bindings[20]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[31]
        , (com.noober.background.view.BLTextView) bindings[27]
        , (com.welledor.huanhuan.view.DrawableTextView) bindings[40]
        , (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[32]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[29]
        , (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[30]
        , (android.widget.TextView) bindings[36]
        , (android.view.View) bindings[19]
        , (com.noober.background.view.BLView) bindings[11]
        , (android.view.View) bindings[17]
        , (am.widget.wraplayout.WrapLayout) bindings[25]
        , (am.widget.wraplayout.WrapLayout) bindings[37]
        );
    setContainedBinding(this.zeroMoneyTop);
    setContainedBinding(this.zeroMoneyMid);
    setContainedBinding(this.zeroMoneyBottom);
    // Views bound by index carry a tag that mapBindings reads, and it is cleared once mapping is
    // done.
    this.ivAiId.setTag(null);
    this.llStory.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(titleBinding);
    setRootTag(root);
    // This call comes last so that every field it touches, including the four included bindings,
    // is already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x10L;
    }
    zeroMoneyTop.invalidateAll();
    zeroMoneyMid.invalidateAll();
    zeroMoneyBottom.invalidateAll();
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are read under the lock, and the included bindings are asked afterwards, outside
      // it. Any one of them with pending work makes the answer true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (zeroMoneyTop.hasPendingBindings()) {
      return true;
    }
    if (zeroMoneyMid.hasPendingBindings()) {
      return true;
    }
    if (zeroMoneyBottom.hasPendingBindings()) {
      return true;
    }
    if (titleBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under one lock keeps a flag that a concurrent invalidateAll sets after
    // this point for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x10 comes from invalidateAll or the all-ones start value. These fixed values are
    // therefore pushed after a full invalidation and skipped on passes without that bit.
    if ((dirtyFlags & 0x10L) != 0) {
      ViewHelper.setTintColor(ivAiId, "#80151515");
      titleBinding.setBadgeCount((int)0);
      titleBinding.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.n0));
      titleBinding.setSubtitle(getRoot().getResources().getString(R.string.x1));
      int javaLangIntegerMaxLines = (int)-1;
      titleBinding.setMaxLines(javaLangIntegerMaxLines);
    }
    // The included bindings run after the parent has set its values, so the title pass sees the
    // badge, icon, subtitle and max lines just given.
    ViewDataBinding.executeBindingsOn(this.zeroMoneyTop);
    ViewDataBinding.executeBindingsOn(this.zeroMoneyMid);
    ViewDataBinding.executeBindingsOn(this.zeroMoneyBottom);
    ViewDataBinding.executeBindingsOn(titleBinding);
  }
  //dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are handled, so every call returns false and nothing is stored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so no change marks this binding dirty.
    return false;
  }
}
