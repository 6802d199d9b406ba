/*
 * Binds a layout that includes the same item layout twice and fills both copies with fixed strings
 * and drawables from resources. The constructor locates views through mapBindings, registers the
 * two included bindings as children, then calls invalidateAll, which sets flag 0x1 and schedules a
 * rebind. executeBindings consumes that flag, pushes the values into the children, and then runs
 * the children's own pending bindings so they apply the values in the same pass.
 * hasPendingBindings reports true if either this binding or a child still has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

import androidx.appcompat.content.res.AppCompatResources;

public class AlbumIntroBinding extends SingleTextBinding3 {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        // Four binding slots: 0 is the root, 1 and 2 are the two includes of the same layout, and
        // 3 is the view mapped by id below.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(
            0,
            new String[] {"dialog_item_album_intro", "dialog_item_album_intro"},
            new int[] {1, 2},
            new int[] {R.layout.F, R.layout.F});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.w9, 3);
    }
    // views
    public final BLLinearLayout root;
    public final ProfileHeaderBinding4 firstItem;
    public final ProfileHeaderBinding4 secondItem;

    public AlbumIntroBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-element array from the include table and id map; the second
        // constructor then reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    public AlbumIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BLTextView) bindings[3]
            );
        this.firstItem = (ProfileHeaderBinding4) bindings[1];
        setContainedBinding(firstItem);
        this.root = (BLLinearLayout) bindings[0];
        // Clears the tag that mapBindings used to identify the root.
        this.root.setTag(null);
        this.secondItem = (ProfileHeaderBinding4) bindings[2];
        setContainedBinding(secondItem);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because 0x1 alone gates every value set
                // in executeBindings.
                dirtyFlags = 0x1L;
        }
        // Children are invalidated too, so a full refresh also redraws both included items.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a flag set after this point starts
            // a fresh rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.firstItem.setTitle(getRoot().getResources().getString(R.string.e0));
            this.firstItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.k0));

            this.firstItem.setSubtitle(getRoot().getResources().getString(R.string.f0));

            this.secondItem.setTitle(getRoot().getResources().getString(R.string.g0));
            this.secondItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.l0));

            this.secondItem.setTextColor(6);

            this.secondItem.setSubtitle(getRoot().getResources().getString(R.string.h0));
        }
        // These calls run after the setters above, so each child applies its new title, icon and
        // subtitle in this pass; they also run when only a child was dirty.
        ViewDataBinding.executeBindingsOn(firstItem);
        ViewDataBinding.executeBindingsOn(secondItem);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
