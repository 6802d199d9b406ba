/*
 * Concrete profile header binding that carries no data variables. The short constructor asks
 * mapBindings for fourteen slots: slot 0 is the RoundFrameLayout root and slots 1 to 13 are the
 * tagged views listed in the static block. The long constructor casts those slots into the
 * parent's parameter order, clears the root's tag, links the root and calls invalidateAll.
 * executeBindings then only resets the dirty flag, because there is nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.round.RoundFrameLayout;
import com.welledor.huanhuan.view.round.RoundImageView;

import net.center.blurview.ShapeBlurView;

public class ProfileHeaderBindingImpl extends ProfileHeaderBinding3 {
    public static final ViewDataBinding.IncludedLayouts includeBindings = null;
    public static final SparseIntArray viewIdIndexes;
    public final RoundFrameLayout rootLayout;
    /**
     * -1 sets every bit, so a freshly built binding reports pending work until executeBindings
     * clears it.
     */
    public long pendingFlags = -1L;
    
    static {
        viewIdIndexes = new SparseIntArray();
        // Each value is the slot index that mapBindings fills for that view id. The array size of
        // 14 passed below is the highest index, 13, plus one.
        viewIdIndexes.put(R.id.header_layout, 1);
        viewIdIndexes.put(R.id.header_avatar_image, 2);
        viewIdIndexes.put(R.id.header_blur_view, 3);
        viewIdIndexes.put(R.id.header_card_layout, 4);
        viewIdIndexes.put(R.id.header_cover_image, 5);
        viewIdIndexes.put(R.id.header_footer_text, 6);
        viewIdIndexes.put(R.id.header_badge_image, 7);
        viewIdIndexes.put(R.id.header_content_scroll, 8);
        viewIdIndexes.put(R.id.header_summary_text, 9);
        viewIdIndexes.put(R.id.header_subtitle_text, 10);
        viewIdIndexes.put(R.id.header_action_two_text, 11);
        viewIdIndexes.put(R.id.header_action_one_text, 12);
        viewIdIndexes.put(R.id.header_name_text, 13);
    }
    
    public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includeBindings, viewIdIndexes));
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0L) return false;
        }
        return true;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }
    
    public ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers and parameter order differ. For example, header_action_one_text is slot 12
        // and header_action_two_text is slot 11, yet slot 12 is passed first, so it still becomes
        // actionOneText. Reordering either list alone would cross-wire views or make a cast fail.
        super(bindingComponent, root, 0, (ShapeBlurView) bindings[3], (RelativeLayout) bindings[1], (BLRelativeLayout) bindings[4], (RoundImageView) bindings[2], (ImageView) bindings[5], (BLTextView) bindings[13], (ImageView) bindings[7], (ScrollView) bindings[8], (TextView) bindings[10], (BLTextView) bindings[12], (BLTextView) bindings[11], (TextView) bindings[6], (TextView) bindings[9]);
        this.rootLayout = (RoundFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
