/*
 * Binds a rounded avatar item whose root LinearLayout is itself the base class's contentLayout,
 * with no variables. mapBindings fills a five-slot array, with the root at 0 and the VIEWS_BY_ID
 * entries at 1 to 4. The array constructor passes the views up, clears the root's tag, tags the
 * root with this binding and requests a rebind. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.round.RoundImageView;

/**
 * 圆角头像绑定类
 */
public class RoundAvatarBinding3 extends RoundAvatarItemBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        // The mapping is: R.id.Y0 at 1 becomes ivBg, Ha at 2 becomes titleView, x5 at 3 becomes
        // rlAiAvatarList, and oa at 4 becomes actionText.
        VIEWS_BY_ID.put(R.id.Y0, 1);
        VIEWS_BY_ID.put(R.id.Ha, 2);
        VIEWS_BY_ID.put(R.id.x5, 3);
        VIEWS_BY_ID.put(R.id.oa, 4);
    }

    public long mDirtyFlags = -1L;

    public RoundAvatarBinding3(DataBindingComponent bindingComponent, View root) {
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

    public RoundAvatarBinding3(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot 0 goes up as contentLayout, so this class keeps no separate root field. The root
        // tag is cleared through contentLayout instead.
        super(
            bindingComponent,
            rootView,
            0,
            (RoundImageView) bindings[1],
            (RelativeLayout) bindings[3],
            (LinearLayout) bindings[0],
            (BLTextView) bindings[4],
            (TextView) bindings[2]
        );
        this.contentLayout.setTag(null);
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
