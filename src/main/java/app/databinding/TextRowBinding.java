/*
 * Binds a five-view row. mapBindings fills the slots from the id table, and the long constructor
 * passes a BLTextView, an ImageView, a LinearLayout and a TextView to ItemBaseBinding and keeps
 * the BLLinearLayout root. No variables or observed fields exist, so dirtyFlags is the only state,
 * set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

public class TextRowBinding extends ItemBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final BLLinearLayout rootBlLinear;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_content, 1);
        VIEWS_WITH_IDS.put(R.id.iv_icon, 2);
        VIEWS_WITH_IDS.put(R.id.ll_content, 3);
        VIEWS_WITH_IDS.put(R.id.tv_button, 4);
    }

    public TextRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 5 is the highest slot (4, for tv_button) plus one; slot 0 is the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    public TextRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // The base parameter order differs from the slot order: tv_button (slot 4) comes first and
        // tv_content (slot 1) comes last.
        super(bindingComponent, view, 0
            , (BLTextView) bindings[4]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
        );
        this.dirtyFlags = -1;
        this.rootBlLinear = (BLLinearLayout) bindings[0];
        // Clears the tag that the root carried for mapBindings; setRootTag next attaches this
        // binding to the root instead.
        this.rootBlLinear.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
