/*
 * Binds a six-slot layout with no includes to ItemHeaderBinding's fields and keeps only a pending
 * flag. mapBindings returns the root in slot 0 and the five views listed in sViewIds in slots 1 to
 * 5. The three-argument constructor casts them into the parent's parameter order, with the root
 * passed last. Nothing is bound from data: setVariable and onFieldChange reject everything and
 * executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.round.RoundImageView;

public class RoundAvatarItemBinding extends ItemHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewIds;

    static {
        // The slot numbers must match the _bindings indexes read in the constructor. For example,
        // R.id.k4 maps to 5, the second LinearLayout passed.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.S3, 1);
        sViewIds.put(R.id.E1, 2);
        sViewIds.put(R.id.u1, 3);
        sViewIds.put(R.id.n1, 4);
        sViewIds.put(R.id.k4, 5);
    }

    public long mDirtyFlags = -1L;

    public RoundAvatarItemBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewIds));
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
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough, as executeBindings does not test bits.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public RoundAvatarItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0,
                (ImageView) _bindings[4],
                (ImageView) _bindings[3],
                (RoundImageView) _bindings[2],
                (LinearLayout) _bindings[1],
                (LinearLayout) _bindings[5],
                (LinearLayout) _bindings[0]);
        this.bottomBar.setTag(null);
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
