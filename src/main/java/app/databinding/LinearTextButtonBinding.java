/*
 * Binds a linear layout that holds a content container and a text button, with no variables or
 * observable fields. mapBindings fills a three-slot array: slot 0 is the root, slot 1 is R.id.j3
 * and slot 2 is R.id.j. The array constructor passes them to the base class and calls
 * invalidateAll. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

/**
 * 线性布局文字按钮绑定
 */
public class LinearTextButtonBinding extends TextButtonContainerBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.j3, 1);
        VIEWS_BY_ID.put(R.id.j, 2);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public LinearTextButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_BY_ID));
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

    public LinearTextButtonBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The base constructor takes the button before the container. So index 2 (R.id.j) becomes
        // textButton and index 1 (R.id.j3) becomes container.
        super(
            bindingComponent,
            rootView,
            0,
            (BLTextView) bindings[2],
            (LinearLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected and the caller sees false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
