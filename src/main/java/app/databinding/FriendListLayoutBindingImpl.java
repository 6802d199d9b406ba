/*
 * Binds the friend list screen by casting the view array from mapBindings into the
 * FriendListLayoutBinding fields, and keeps the two row containers that hold six included item
 * layouts. No variables or observable fields are bound. As a result, executeBindings,
 * hasPendingBindings and invalidateAll only clear, test or set this binding's dirty flags, and
 * each forwards the same call to the six nested friend bindings. The constructor registers the
 * nested bindings before it calls invalidateAll, so their rebind requests are routed through this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.StatusBarHeightView;

public class FriendListLayoutBindingImpl extends FriendListLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The array has fourteen slots. Slot 0 is the root, slots 1 and 2 are the two row
        // containers, slots 3 to 8 are the included item layouts, and slots 9 to 13 are views
        // found by id.
        sIncludes = new ViewDataBinding
                .IncludedLayouts(14);
        // Slot 1 (topLayout) holds the first three includes at slots 3 to 5, and slot 2
        // (bottomLayout) holds the next three at slots 6 to 8. All six use R.layout.o1 and become
        // MineHeaderBaseBinding instances in the super call.
        sIncludes.setIncludes(1, new String[]{"item_friend", "item_friend", "item_friend"},
                new int[]{3, 4, 5}, new int[]{R.layout.o1, R.layout.o1, R.layout.o1});
        sIncludes.setIncludes(2, new String[]{"item_friend", "item_friend", "item_friend"},
                new int[]{6, 7, 8}, new int[]{R.layout.o1, R.layout.o1, R.layout.o1});
        // Maps view ids to slots for views that have no binding tag. Going by the casts below,
        // these are the status bar view (9), action text (10), refresh layout (11), recycler view
        // (12) and content layout (13).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.e, 9);
        sViewsWithIds.put(R.id.va, 10);
        sViewsWithIds.put(R.id.u5, 11);
        sViewsWithIds.put(R.id.Z5, 12);
        sViewsWithIds.put(R.id.P5, 13);
    }

    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    /**
     * Only bit 64 is ever used. It is set by invalidateAll, cleared by executeBindings and tested
     * by hasPendingBindings, and every access happens under synchronized(this).
     */
    public long mDirtyFlags;

    public FriendListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 14-slot array using sIncludes and
        // sViewsWithIds. The second constructor then reads that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * bindings[0] is the root and reaches the super class as headerLayout. The super call follows
     * the super constructor's parameter order, not the array order.
     */
    public FriendListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is passed as the local field count. invalidateAll() below uses the bit just above it.
        super(bindingComponent, root, 6
                , (StatusBarHeightView) bindings[9]
                , (SmartRefreshLayout) bindings[11]
                , (RelativeLayout) bindings[13]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[12]
                , (MineHeaderBaseBinding) bindings[3]
                , (MineHeaderBaseBinding) bindings[4]
                , (MineHeaderBaseBinding) bindings[5]
                , (MineHeaderBaseBinding) bindings[6]
                , (MineHeaderBaseBinding) bindings[7]
                , (MineHeaderBaseBinding) bindings[8]
                , (BLTextView) bindings[10]
        );
        // Every bit starts set. The invalidateAll call at the end of the constructor replaces this
        // value with 64.
        this.mDirtyFlags = -1L;
        this.topLayout = (LinearLayout) bindings[1];
        // Clears the binding tag that mapBindings used to find this view. The views at slots 9 to
        // 13 were found by id, so they have no such tag to clear.
        this.topLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.headerLayout.setTag(null);
        // Each nested binding is registered as contained by this one, so its rebind requests go
        // through this binding. This must happen before invalidateAll; otherwise each child's
        // invalidateAll would schedule its own separate pass.
        this.setContainedBinding(this.friendItem1);
        this.setContainedBinding(this.friendItem2);
        this.setContainedBinding(this.friendItem3);
        this.setContainedBinding(this.friendItem4);
        this.setContainedBinding(this.friendItem5);
        this.setContainedBinding(this.friendItem6);
        // Stores this binding as the root view's tag, so the root view can be mapped back to this
        // binding.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the children run. A request that arrives
            // during the pass then sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        // executeBindingsOn runs each nested binding's pending work within this same pass.
        ViewDataBinding.executeBindingsOn(this.friendItem1);
        ViewDataBinding.executeBindingsOn(this.friendItem2);
        ViewDataBinding.executeBindingsOn(this.friendItem3);
        ViewDataBinding.executeBindingsOn(this.friendItem4);
        ViewDataBinding.executeBindingsOn(this.friendItem5);
        ViewDataBinding.executeBindingsOn(this.friendItem6);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first, under the lock. The nested bindings are
            // asked only when this binding is clean, and the first pending one ends the search.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.friendItem1.hasPendingBindings()) {
            return true;
        }
        if (this.friendItem2.hasPendingBindings()) {
            return true;
        }
        if (this.friendItem3.hasPendingBindings()) {
            return true;
        }
        if (this.friendItem4.hasPendingBindings()) {
            return true;
        }
        if (this.friendItem5.hasPendingBindings()) {
            return true;
        }
        if (this.friendItem6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 1 << 6, the bit just above the six local fields. Every friend binding's invalidateAll()
            // runs before requestRebind().
            this.mDirtyFlags = 64L;
        }
        this.friendItem1.invalidateAll();
        this.friendItem2.invalidateAll();
        this.friendItem3.invalidateAll();
        this.friendItem4.invalidateAll();
        this.friendItem5.invalidateAll();
        this.friendItem6.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every variableId is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported as needing a rebind.
        return false;
    }
}
