/*
 * Binds a five-slot layout to ContentTabBinding's fields and leaves all binding work to the nested
 * titleLayout binding. mapBindings puts the root in slot 0 and the binding of the layout included
 * directly in the root in slot 1. The views from sViewIds go in slots 2 to 4. With no expressions
 * of its own, executeBindings clears the flags and flushes titleLayout, and hasPendingBindings
 * reports pending work in either.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welledor.huanhuan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndicatorPagerBinding extends ContentTabBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 is the root, which holds the include. Its binding lands in slot 1 and is cast to
        // ItemInfoBinding2 in the constructor.
        sIncludes.setIncludes(0, new String[]{"item_title_layout"}, new int[]{1}, new int[]{R.layout.L1});

        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.i6, 2);
        sViewIds.put(R.id.tb, 3);
        sViewIds.put(R.id.zb, 4);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public IndicatorPagerBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, sIncludes, sViewIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Always runs, since the only real work lives in titleLayout.
        ViewDataBinding.executeBindingsOn(titleLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        if (titleLayout.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Cascades so the nested layout is refreshed along with this one.
        titleLayout.invalidateAll();
        requestRebind();
    }

    public IndicatorPagerBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 1,
                (MagicIndicator) _bindings[2],
                (ItemInfoBinding2) _bindings[1],
                (View) _bindings[3],
                (ViewPager) _bindings[4]);
        this.rootLayout = (LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);
        // Links titleLayout to this binding as its container before invalidateAll reaches it.
        setContainedBinding(titleLayout);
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
