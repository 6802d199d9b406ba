/*
 * Binds a top bar layout with no variables. Its root RelativeLayout holds a status-bar-height
 * view, a linear layout, a relative layout, two image views and a frame layout. mapBindings fills
 * a seven-slot array, with the root at 0 and the VIEWS_BY_ID entries at 1 to 6. The array
 * constructor forwards the views to the base class and requests a rebind. executeBindings only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.StatusBarHeightView;

/**
 * 包含状态栏高度视图的布局绑定
 */
public class StatusBarHeightBinding extends TopBarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.I4, 1);
        VIEWS_BY_ID.put(R.id.e, 2);
        VIEWS_BY_ID.put(R.id.F4, 3);
        VIEWS_BY_ID.put(R.id.f2, 4);
        VIEWS_BY_ID.put(R.id.F0, 5);
        VIEWS_BY_ID.put(R.id.u0, 6);
    }

    public final RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

    public StatusBarHeightBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_BY_ID));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public StatusBarHeightBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Views are passed in the base class's order, not index order. Slot 2 (R.id.e, the
        // StatusBarHeightView) comes first, then slots 6, 5, 4, 3 and 1. The two ImageView slots,
        // 5 and 4, share a type, so swapping them would still compile.
        super(
            bindingComponent,
            rootView,
            0,
            (StatusBarHeightView) bindings[2],
            (FrameLayout) bindings[6],
            (ImageView) bindings[5],
            (ImageView) bindings[4],
            (RelativeLayout) bindings[3],
            (LinearLayout) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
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
