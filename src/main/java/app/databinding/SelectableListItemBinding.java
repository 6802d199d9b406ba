/*
 * Binds a thirteen-slot list item layout to CheckableUserBinding's thirteen view fields and tracks
 * only whether a rebind is pending. mapBindings puts the root in slot 0 and the twelve views
 * listed in sViewIds in slots 1 to 12. The three-argument constructor casts each slot into the
 * parent's parameter order. Nothing is bound from data, so executeBindings just clears the flags,
 * and setVariable and onFieldChange reject every call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

/**
 * 选择列表绑定布局。
 */
public class SelectableListItemBinding extends CheckableUserBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewIds;

    static {
        // Each id maps to a slot read in the constructor. For example, R.id.B8 maps to 12, which
        // is cast to TextView and becomes subtitleText.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.o, 1);
        sViewIds.put(R.id.q0, 2);
        sViewIds.put(R.id.x2, 3);
        sViewIds.put(R.id.K9, 4);
        sViewIds.put(R.id.A2, 5);
        sViewIds.put(R.id.r0, 6);
        sViewIds.put(R.id.y2, 7);
        sViewIds.put(R.id.X3, 8);
        sViewIds.put(R.id.Y3, 9);
        sViewIds.put(R.id.e9, 10);
        sViewIds.put(R.id.e2, 11);
        sViewIds.put(R.id.B8, 12);
    }

    public long mDirtyFlags = -1L;

    public SelectableListItemBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 13, sIncludes, sViewIds));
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public SelectableListItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The root in slot 0 becomes titleText, a BLLinearLayout, and slots are not in field
        // order: badgeImage is slot 6 and subtitleCount slot 4. Neighbouring parameters often
        // share a type, so a swapped index still compiles.
        super(_bindingComponent, _root, 0,
                (CheckBox) _bindings[1],
                (BLFrameLayout) _bindings[2],
                (BLFrameLayout) _bindings[6],
                (BLImageView) _bindings[11],
                (CircleImageView) _bindings[3],
                (CircleImageView) _bindings[7],
                (ImageView) _bindings[5],
                (LinearLayout) _bindings[8],
                (LinearLayout) _bindings[9],
                (BLLinearLayout) _bindings[0],
                (TextView) _bindings[12],
                (TextView) _bindings[10],
                (BLTextView) _bindings[4]);
        // titleText is the root here, so this clears the root's tag.
        this.titleText.setTag(null);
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
