/*
 * Binds a slider row. setCaption and setHint each store a string, set one dirty bit and request a
 * rebind. executeBindings then writes caption into valueText and hint into label, but only for the
 * bits that are set. mDirtyFlags is shared with the setters and is only accessed under
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.R;
import com.xw.repo.BubbleSeekBar;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SliderItemBindingImpl extends SliderItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the seek bar, at slot 3, is found by id. Slot 0 is the container, slot 1 the label
        // and slot 2 valueText.
        sViewsWithIds.put(R.id.c6, 3);
    }

    public long mDirtyFlags;
    public final BLLinearLayout container;
    public final TextView valueText;


    public SliderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: three tagged views and the id-mapped seek bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SliderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BubbleSeekBar) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.container = (BLLinearLayout) bindings[0];
        this.container.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        // The seek bar keeps its tag because it was found by id. Only the tagged views are
        // cleared.
        this.label.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setCaption(String caption) {
        this.caption = caption;
        synchronized (this) {
            // Bit 1 combines with the full-rebind bit 4 into mask 0x5, which guards only the
            // valueText write.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            // Bit 2 combines with bit 4 into mask 0x6. For example, calling setHint alone gives
            // flags 2, so only label is written.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared together under the lock, so a setter running during
            // the writes marks its bit for the next pass.
            this.mDirtyFlags = 0L;
        }
        String caption = this.caption;
        String hint = this.hint;
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, caption);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.label, hint);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, so the first executeBindings() after construction sets both texts.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Values are applied only through the two setters. Every variableId passed here is
        // rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing ever triggers a rebind through this
        // method.
        return false;
    }
}
