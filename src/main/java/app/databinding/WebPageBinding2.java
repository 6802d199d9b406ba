/*
 * Binds, for WebPageBinding, a web page screen made of a status bar spacer, an included title
 * layout, a progress bar, a WebView and several other views; none of them has bound data. The
 * two-step constructor maps the view tree into a 10-slot array, hands eight slots to the super
 * class and keeps the two tagged containers itself. It then nests titleBar and invalidates. After
 * that, executeBindings only clears this binding's flags and runs titleBar's pending work, and
 * hasPendingBindings reports true while either binding is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.StatusBarHeightView;

public class WebPageBinding2 extends WebPageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: slot 0 is headerLayout (the root), slot 1 is rootLayout, slot 2 is the
        // include from R.layout.L1 inside rootLayout, and slots 3 to 9 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"item_title_layout"}, new int[]{2}, new int[]{R.layout.L1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.e, 3);
        sViewsWithIds.put(R.id.Fb, 4);
        sViewsWithIds.put(R.id.b5, 5);
        sViewsWithIds.put(R.id.a4, 6);
        sViewsWithIds.put(R.id.s2, 7);
        sViewsWithIds.put(R.id.Ga, 8);
        sViewsWithIds.put(R.id.U9, 9);
    }

    public long mDirtyFlags;
    public final LinearLayout headerLayout;
    public final RelativeLayout rootLayout;


    public WebPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public WebPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field. Slot 2, the included layout, is cast to ItemInfoBinding2. The
        // other arguments follow the super constructor's parameter order, not the array order.
        super(bindingComponent, root, 1
                , (StatusBarHeightView) bindings[3]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[6]
                , (ProgressBar) bindings[5]
                , (ItemInfoBinding2) bindings[2]
                , (BLTextView) bindings[9]
                , (TextView) bindings[8]
                , (WebView) bindings[4]
        );
        // Every bit starts set. The invalidateAll() call at the end of the constructor replaces this with 2.
        this.mDirtyFlags = -1L;
        this.headerLayout = (LinearLayout) bindings[0];
        // Only the two tagged containers have their tags cleared, because slots 3 to 9 were found
        // by id.
        this.headerLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // titleBar is registered before invalidateAll, so its own invalidateAll call goes through
        // this binding instead of scheduling a separate pass.
        this.setContainedBinding(this.titleBar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The nested title bar binding runs after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding's own flags are clear.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 << 1, the bit just above the single local field passed to the super
            // constructor. titleBar.invalidateAll() is called too, so the include is rebound with this
            // binding.
            this.mDirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every variableId is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
