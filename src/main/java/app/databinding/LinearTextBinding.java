/*
 * Binds a rounded-background linear layout that holds three text views and a text button, with no
 * variables. mapBindings fills a five-slot array: slot 0 is the root and slots 1 to 4 come from
 * VIEWS_BY_ID. The array constructor hands the views to the base class and requests a rebind.
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

/**
 * 线性分组文字布局绑定
 */
public class LinearTextBinding extends BaseTextQuadBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        // R.id.z9, A9 and B9 become textOne, textTwo and textThree through indexes 1 to 3. R.id.O6
        // at index 4 becomes textButton.
        VIEWS_BY_ID.put(R.id.z9, 1);
        VIEWS_BY_ID.put(R.id.A9, 2);
        VIEWS_BY_ID.put(R.id.B9, 3);
        VIEWS_BY_ID.put(R.id.O6, 4);
    }

    public final BLLinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public LinearTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_BY_ID));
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

    public LinearTextBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(
            bindingComponent,
            rootView,
            0,
            (BLTextView) bindings[4],
            (TextView) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[3]
        );
        this.rootLayout = (BLLinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root view. setRootTag then stores this
        // binding on that view.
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
