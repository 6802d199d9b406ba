/*
 * Binds a six-slot layout to UserCardBinding2's fields and tracks only whether a rebind is
 * pending. The short constructor has mapBindings fill an array with the root in slot 0 and the
 * views listed in sViewIds in slots 1 to 5. The three-argument constructor casts those slots into
 * the parent's parameter order, clears the root's tag and marks everything dirty. No variable or
 * observed field exists, so executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLRelativeLayout;
import com.welledor.huanhuan.R;

/**
 * 头像卡片绑定。
 */
public class AvatarItemBinding extends UserCardBinding2 {

    /**
     * 布局包含标识。
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * 子视图标识。
     */
    public static final SparseIntArray sViewIds;

    static {
        // Maps each view id to the slot the constructor reads. For example, R.id.b maps to 3,
        // which is cast to ImageView and passed as actionRow.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.K, 1);
        sViewIds.put(R.id.N0, 2);
        sViewIds.put(R.id.b, 3);
        sViewIds.put(R.id.e9, 4);
        sViewIds.put(R.id.n9, 5);
    }

    /**
     * 脏标记集合。
     */
    public long mDirtyFlags = -1L;

    /**
     * 构造方法。
     *
     * @param _bindingComponent 绑定组件。
     * @param _root 根视图。
     */
    public AvatarItemBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewIds));
    }

    /**
     * 重置脏标记。
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * 检查是否存在待更新数据。
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    /**
     * 标记需要更新。
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending, since executeBindings never tests
            // individual bits.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public AvatarItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0,
                (ImageView) _bindings[3],
                (BLFrameLayout) _bindings[1],
                (CircleImageView) _bindings[2],
                (BLRelativeLayout) _bindings[0],
                (TextView) _bindings[4],
                (TextView) _bindings[5]);
        // Slot 0, the root, arrives as titleRow, and this clears the tag mapBindings used to find
        // it.
        this.titleRow.setTag(null);
        setRootTag(_root);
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
