/*
 * Maps a 27-slot layout. Slot 0 is the root, kept here as rootLayout, and slots 1 to 26 come from
 * the ids in viewsWithIds; those views are cast and handed to ProfileDetailBindingBase.
 * Construction runs mapBindings, then the base constructor, then clears the root's tag, attaches
 * the binding to the root and marks everything dirty. There are no variables or expressions, so a
 * rebind only clears dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.R;

public class HomeBannerBinding2 extends ProfileDetailBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. The slot number, not the order of the
     * puts, decides which constructor argument a view becomes.
     */
    public static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        viewsWithIds.put(R.id.tv_remove, 1);
        viewsWithIds.put(R.id.iv_more, 2);
        viewsWithIds.put(R.id.K, 3);
        viewsWithIds.put(R.id.iv_avatar, 4);
        viewsWithIds.put(R.id.D2, 5);
        viewsWithIds.put(R.id.A2, 6);
        viewsWithIds.put(R.id.G, 7);
        viewsWithIds.put(R.id.e2, 8);
        viewsWithIds.put(R.id.e9, 9);
        viewsWithIds.put(R.id.J9, 10);
        viewsWithIds.put(R.id.Sa, 11);
        viewsWithIds.put(R.id.tv_memory, 12);
        viewsWithIds.put(R.id.V7, 13);
        viewsWithIds.put(R.id.t3, 14);
        viewsWithIds.put(R.id.iv_group_avatar, 15);
        viewsWithIds.put(R.id.a8, 16);
        viewsWithIds.put(R.id.tv_expand, 17);
        viewsWithIds.put(R.id.Da, 18);
        viewsWithIds.put(R.id.A7, 19);
        viewsWithIds.put(R.id.tv_to_info, 20);
        viewsWithIds.put(R.id.tv_at_tips, 21);
        viewsWithIds.put(R.id.h4, 22);
        viewsWithIds.put(R.id.btn_follow, 23);
        viewsWithIds.put(R.id.tv_follow, 24);
        viewsWithIds.put(R.id.iv_follow_icon, 25);
        viewsWithIds.put(R.id.btn_chat, 26);
    }

    // views
    public final BLLinearLayout rootLayout;

    public HomeBannerBinding2(DataBindingComponent bindingComponent, View root) {
        // 27 covers slot 0 for the root plus the 26 mapped ids, and every slot index must stay
        // below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, viewsWithIds));
    }
    public HomeBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: btn_chat from
        // slot 26 goes first and tv_remove from slot 1 goes twenty-third. A view missing from the
        // layout leaves its slot null, and null passes the cast.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLTextView) bindings[26]
            , (com.noober.background.view.BLLinearLayout) bindings[23]
            , (com.noober.background.view.BLFrameLayout) bindings[7]
            , (com.noober.background.view.BLFrameLayout) bindings[3]
            , (com.meg7.widget.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (com.meg7.widget.CircleImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (com.noober.background.view.BLImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.noober.background.view.BLLinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (com.noober.background.view.BLTextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (com.welledor.huanhuan.view.DrawableTextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (com.noober.background.view.BLTextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (com.noober.background.view.BLLinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings, so the view's tag is free once the
        // array is built.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the dirtyFlags initializer, so it replaces the all-ones start value with 0x1
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
