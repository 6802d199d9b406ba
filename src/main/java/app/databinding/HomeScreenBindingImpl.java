package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class HomeScreenBindingImpl extends MainBinding {

  /**
   * 49 slots: the root at 0, one more tagged view at 1, the two includes at 2 and 3, and view ids
   * at 4 to 48. This must equal the size given to mapBindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(49);

  static {
    // The root (slot 0) includes one layout at slot 3, and slot 1 includes another at slot 2.
    // Layout names and layout ids pair up by position.
    sIncludes.setIncludes(0, new String[]{"drawer_channel_list"}, new int[]{3},
        new int[]{R.layout.W});
    sIncludes.setIncludes(1, new String[]{"item_world_card_private"}, new int[]{2},
        new int[]{R.layout.P1});
  }

  public static final SparseIntArray sViewsWithIds;

  static {
    // Ids start at 4 because slots 0 to 3 are already taken by the root, the tagged view and the
    // two includes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.I5, 4);
    sViewsWithIds.put(R.id.Y0, 5);
    sViewsWithIds.put(R.id.zb, 6);
    sViewsWithIds.put(R.id.r4, 7);
    sViewsWithIds.put(R.id.i9, 8);
    sViewsWithIds.put(R.id.k0, 9);
    sViewsWithIds.put(R.id.L0, 10);
    sViewsWithIds.put(R.id.Q, 11);
    sViewsWithIds.put(R.id.J3, 12);
    sViewsWithIds.put(R.id.A, 13);
    sViewsWithIds.put(R.id.Y9, 14);
    sViewsWithIds.put(R.id.h2, 15);
    sViewsWithIds.put(R.id.S5, 16);
    sViewsWithIds.put(R.id.H4, 17);
    sViewsWithIds.put(R.id.e, 18);
    sViewsWithIds.put(R.id.I4, 19);
    sViewsWithIds.put(R.id.N, 20);
    sViewsWithIds.put(R.id.W0, 21);
    sViewsWithIds.put(R.id.Ha, 22);
    sViewsWithIds.put(R.id.N8, 23);
    sViewsWithIds.put(R.id.tb, 24);
    sViewsWithIds.put(R.id.Q6, 25);
    sViewsWithIds.put(R.id.j2, 26);
    sViewsWithIds.put(R.id.l6, 27);
    sViewsWithIds.put(R.id.K5, 28);
    sViewsWithIds.put(R.id.l2, 29);
    sViewsWithIds.put(R.id.Db, 30);
    sViewsWithIds.put(R.id.v3, 31);
    sViewsWithIds.put(R.id.W7, 32);
    sViewsWithIds.put(R.id.b5, 33);
    sViewsWithIds.put(R.id.L9, 34);
    sViewsWithIds.put(R.id.Q2, 35);
    sViewsWithIds.put(R.id.d2, 36);
    sViewsWithIds.put(R.id.ea, 37);
    sViewsWithIds.put(R.id.M2, 38);
    sViewsWithIds.put(R.id.M3, 39);
    sViewsWithIds.put(R.id.x1, 40);
    sViewsWithIds.put(R.id.w8, 41);
    sViewsWithIds.put(R.id.s4, 42);
    sViewsWithIds.put(R.id.x9, 43);
    sViewsWithIds.put(R.id.g, 44);
    sViewsWithIds.put(R.id.f, 45);
    sViewsWithIds.put(R.id.O, 46);
    sViewsWithIds.put(R.id.X0, 47);
    sViewsWithIds.put(R.id.z8, 48);
  }

  public long mDirtyFlags = -1L;

  public HomeScreenBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
  }

  public HomeScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields, one per included binding. The arguments follow super's parameter order, so
    // the slot numbers jump around.
    super(bindingComponent, root, 2
        , (com.welledor.huanhuan.view.StatusBarHeightView) bindings[18]
        , (com.welledor.huanhuan.view.StatusBarHeightView) bindings[45]
        , (net.center.blurview.ShapeBlurView) bindings[44]
        , (MineStatsBaseBinding) bindings[2]
        , (HeaderBarBinding) bindings[3]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
        , (com.noober.background.view.BLFrameLayout) bindings[20]
        , (com.noober.background.view.BLFrameLayout) bindings[46]
        , (android.widget.FrameLayout) bindings[11]
        , (com.noober.background.view.BLFrameLayout) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[47]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.LinearLayout) bindings[38]
        , (com.noober.background.view.BLLinearLayout) bindings[35]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[31]
        , (com.noober.background.view.BLLinearLayout) bindings[12]
        , (com.noober.background.view.BLLinearLayout) bindings[39]
        , (com.noober.background.view.BLLinearLayout) bindings[7]
        , (com.noober.background.view.BLLinearLayout) bindings[42]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[19]
        , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[33]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[28]
        , (com.noober.background.view.BLLinearLayout) bindings[16]
        , (com.google.android.material.tabs.TabLayout) bindings[27]
        , (android.widget.TextView) bindings[25]
        , (com.noober.background.view.BLTextView) bindings[32]
        , (com.noober.background.view.BLTextView) bindings[41]
        , (com.noober.background.view.BLTextView) bindings[48]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[43]
        , (com.noober.background.view.BLTextView) bindings[34]
        , (com.noober.background.view.BLTextView) bindings[14]
        , (com.noober.background.view.BLTextView) bindings[37]
        , (android.widget.TextView) bindings[22]
        , (android.view.View) bindings[24]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.noober.background.view.BLView) bindings[30]
    );
    setContainedBinding(this.toolbar);
    setContainedBinding(this.topBar);
    // The tags used to locate these views during mapBindings are cleared once the fields hold the
    // views.
    this.drawerLayout.setTag(null);
    this.overlayLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is bit 2, just above the bits for the two local fields, and it marks a full rebind.
      mDirtyFlags = 0x4L;
    }
    // Both included bindings are invalidated alongside this one, so the next pass rebinds them as
    // well.
    this.topBar.invalidateAll();
    this.toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding keeps this binding pending.
    if (topBar.hasPendingBindings()) {
      return true;
    }
    if (toolbar.hasPendingBindings()) {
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
    // This layout binds no values of its own. The pass only clears the flags and then runs the two
    // included bindings.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(topBar);
    executeBindingsOn(toolbar);
  }
}
