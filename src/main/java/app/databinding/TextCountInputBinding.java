/*
 * Binds an input row with no variables: two text views, a container, an edit text and a
 * character-count view. mapBindings fills a six-slot array, with the root at 0 and the VIEWS_BY_ID
 * entries at 1 to 5. The array constructor passes them to the base class in that class's own
 * order, tags the root and requests a rebind. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.TextViewForETCount;

/**
 * 带字符计数的输入框绑定
 */
public class TextCountInputBinding extends InputBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        // R.id.J3 and R.id.n7 also appear in the edit form binding's map. Each map applies only to
        // its own layout's array.
        VIEWS_BY_ID.put(R.id.p8, 1);
        VIEWS_BY_ID.put(R.id.I9, 2);
        VIEWS_BY_ID.put(R.id.J3, 3);
        VIEWS_BY_ID.put(R.id.y, 4);
        VIEWS_BY_ID.put(R.id.n7, 5);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public TextCountInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_BY_ID));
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

    public TextCountInputBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The order here is slot 4 (edit text), slot 3 (container), slot 5 (count view), then
        // slots 1 and 2. The two TextView slots share a type, so swapping them still compiles.
        super(
            bindingComponent,
            rootView,
            0,
            (AppCompatEditText) bindings[4],
            (LinearLayout) bindings[3],
            (TextViewForETCount) bindings[5],
            (TextView) bindings[1],
            (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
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
