/*
 * Concrete binding for the edit form layout. The view constructor calls mapBindings with 24 slots:
 * slot 0 is the root LinearLayout, slot 1 is the included title layout, and slots 2 to 23 are the
 * views listed in VIEWS_BY_ID. The array constructor casts each slot into the base class fields,
 * registers the title binding and calls invalidateAll. The form declares no variables, so
 * executeBindings only clears the dirty flag and forwards to the title binding.
 */
package app.databinding;

import am.widget.wraplayout.WrapLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRadioButton;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.DrawableTextView;

/**
 * 信息编辑表单绑定类
 */
public class EditFormFullBinding extends EditFormBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(24);
        // The include sits under slot 0 (the root) and lands at array index 1.
        INCLUDES.setIncludes(0,
            new String[]{"item_title_layout"},
            new int[]{1},
            new int[]{R.layout.L1});
        // Each id's value is its array index. For example, R.id.z maps to 4, and the constructor
        // below casts bindings[4] to AppCompatEditText and passes it as nameInput. A new view
        // needs both an entry here and a constructor argument with the same index.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.Z4, 2);
        VIEWS_BY_ID.put(R.id.J3, 3);
        VIEWS_BY_ID.put(R.id.z, 4);
        VIEWS_BY_ID.put(R.id.n7, 5);
        VIEWS_BY_ID.put(R.id.o7, 6);
        VIEWS_BY_ID.put(R.id.tb, 7);
        VIEWS_BY_ID.put(R.id.H7, 8);
        VIEWS_BY_ID.put(R.id.Jb, 9);
        VIEWS_BY_ID.put(R.id.z6, 10);
        VIEWS_BY_ID.put(R.id.J2, 11);
        VIEWS_BY_ID.put(R.id.T0, 12);
        VIEWS_BY_ID.put(R.id.Q0, 13);
        VIEWS_BY_ID.put(R.id.g9, 14);
        VIEWS_BY_ID.put(R.id.U0, 15);
        VIEWS_BY_ID.put(R.id.S0, 16);
        VIEWS_BY_ID.put(R.id.h9, 17);
        VIEWS_BY_ID.put(R.id.C, 18);
        VIEWS_BY_ID.put(R.id.W9, 19);
        VIEWS_BY_ID.put(R.id.g5, 20);
        VIEWS_BY_ID.put(R.id.k5, 21);
        VIEWS_BY_ID.put(R.id.l5, 22);
        VIEWS_BY_ID.put(R.id.m5, 23);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public EditFormFullBinding(DataBindingComponent bindingComponent, View root) {
        // The count 24 covers indexes 0 through 23: the root, the include, and the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, INCLUDES, VIEWS_BY_ID));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the included title binding's pending work in the same pass, after the flag is
        // cleared.
        executeBindingsOn(includedTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until the next
            // executeBindings.
            mDirtyFlags = 2L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    public EditFormFullBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(
            bindingComponent,
            rootView,
            1,
            (AppCompatEditText) bindings[4],
            (AppCompatEditText) bindings[18],
            (CircleImageView) bindings[13],
            (CircleImageView) bindings[16],
            (BLImageView) bindings[12],
            (BLImageView) bindings[15],
            (BLLinearLayout) bindings[11],
            (LinearLayout) bindings[3],
            (NestedScrollView) bindings[2],
            (RadioGroup) bindings[20],
            (BLRadioButton) bindings[21],
            (BLRadioButton) bindings[22],
            (BLRadioButton) bindings[23],
            (ItemInfoBinding2) bindings[1],
            (DrawableTextView) bindings[10],
            (TextView) bindings[5],
            (TextView) bindings[6],
            (TextView) bindings[8],
            (TextView) bindings[14],
            (TextView) bindings[17],
            (TextView) bindings[19],
            (View) bindings[7],
            (WrapLayout) bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title binding is registered only after super has assigned includedTitle.
        // invalidateAll runs last because it calls includedTitle.invalidateAll.
        setContainedBinding(this.includedTitle);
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
