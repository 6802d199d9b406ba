/*
 * Binds a layout with three included slider rows, all built from one layout, under
 * ActionBarBaseBinding. mapBindings collects the root, four id-matched views and the three nested
 * SliderItemBinding objects into eight slots. The long constructor passes them to the base class
 * and registers each nested binding. On a full rebind, executeBindings gives each slider a caption
 * and a hint read from string resources and then runs each nested binding. invalidateAll and
 * hasPendingBindings also reach into all three sliders.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welledor.huanhuan.R;

public class SeekModelParamsBindingImpl extends ActionBarBaseBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Under the root, slot 0, three includes are recorded, each named item_seek_model_params
        // and each using R.layout.G1; their bindings land in slots 1, 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"item_seek_model_params", "item_seek_model_params", "item_seek_model_params"},
            new int[] {1, 2, 3},
            new int[] {R.layout.G1, R.layout.G1, R.layout.G1});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 4 to 7, after the root and the three included bindings.
        sViewsWithIds.put(R.id.P4, 4);
        sViewsWithIds.put(R.id.d7, 5);
        sViewsWithIds.put(R.id.m, 6);
        sViewsWithIds.put(R.id.ca, 7);
    }

    public SeekModelParamsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, three included bindings and four views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SeekModelParamsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, one per included slider. Slots 1 to 3 are cast to
        // SliderItemBinding, and slot 0 is the root LinearLayout.
        super(bindingComponent, root, 3
            , (com.noober.background.view.BLTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.noober.background.view.BLLinearLayout) bindings[4]
            , (app.databinding.SliderItemBinding) bindings[2]
            , (app.databinding.SliderItemBinding) bindings[3]
            , (app.databinding.SliderItemBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[7]
            );
        this.container.setTag(null);
        // Each slider is registered as contained before invalidateAll, which then invalidates all
        // three.
        setContainedBinding(this.firstAction);
        setContainedBinding(this.secondAction);
        setContainedBinding(this.thirdAction);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L is bit 3, the same bit executeBindings tests before setting the caption and
                // hint strings.
                mDirtyFlags = 0x8L;
        }
        thirdAction.invalidateAll();
        firstAction.invalidateAll();
        secondAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any slider with pending work makes this binding pending too, so one rebind covers all
        // three.
        if (thirdAction.hasPendingBindings()) {
            return true;
        }
        if (firstAction.hasPendingBindings()) {
            return true;
        }
        if (secondAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Strings are read from the root view's resources only when bit 3 was set, so they are
        // applied after invalidateAll and not on every pass; each slider gets one caption and one
        // hint.
        if ((dirtyFlags & 0x8L) != 0) {
            // Execute Binding
            this.firstAction.setCaption(getRoot().getResources().getString(R.string.J1));
            this.firstAction.setHint(getRoot().getResources().getString(R.string.M1));
            this.secondAction.setCaption(getRoot().getResources().getString(R.string.K1));
            this.secondAction.setHint(getRoot().getResources().getString(R.string.N1));
            this.thirdAction.setCaption(getRoot().getResources().getString(R.string.L1));
            this.thirdAction.setHint(getRoot().getResources().getString(R.string.O1));
        }
        // Nested sliders run on every pass, after their captions and hints are set, so the new
        // values take part in their own binding pass.
        executeBindingsOn(thirdAction);
        executeBindingsOn(firstAction);
        executeBindingsOn(secondAction);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
