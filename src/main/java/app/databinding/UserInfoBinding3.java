/*
 * Binds a user card layout with no variables; it includes the message share item and holds 21
 * other views. mapBindings fills a 23-slot array: slot 0 is the root LinearLayout, slot 1 is the
 * included item binding, and slots 2 to 22 are the views listed in VIEWS_BY_ID. The array
 * constructor casts each slot into the base class, registers the included binding and calls
 * invalidateAll. executeBindings then clears the flag and forwards to that child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;

/**
 * 包含用户消息分享条目的布局绑定
 */
public class UserInfoBinding3 extends UserCardBaseBinding3 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        // The include sits under the root (slot 0). Its binding lands at array index 1, which the
        // constructor casts to RoundAvatarItemBinding2.
        INCLUDES.setIncludes(0,
            new String[]{"item_user_msg_share"},
            new int[]{1},
            new int[]{R.layout.N1});
        // Each value is an array index. For example, R.id.d4 maps to 2, and bindings[2] is the
        // only plain TextView passed up, as the twelfth view argument.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.d4, 2);
        VIEWS_BY_ID.put(R.id.H5, 3);
        VIEWS_BY_ID.put(R.id.q0, 4);
        VIEWS_BY_ID.put(R.id.x2, 5);
        VIEWS_BY_ID.put(R.id.A2, 6);
        VIEWS_BY_ID.put(R.id.r0, 7);
        VIEWS_BY_ID.put(R.id.y2, 8);
        VIEWS_BY_ID.put(R.id.J5, 9);
        VIEWS_BY_ID.put(R.id.T4, 10);
        VIEWS_BY_ID.put(R.id.C4, 11);
        VIEWS_BY_ID.put(R.id.b9, 12);
        VIEWS_BY_ID.put(R.id.G5, 13);
        VIEWS_BY_ID.put(R.id.F5, 14);
        VIEWS_BY_ID.put(R.id.U4, 15);
        VIEWS_BY_ID.put(R.id.T3, 16);
        VIEWS_BY_ID.put(R.id.P8, 17);
        VIEWS_BY_ID.put(R.id.d0, 18);
        VIEWS_BY_ID.put(R.id.G1, 19);
        VIEWS_BY_ID.put(R.id.I1, 20);
        VIEWS_BY_ID.put(R.id.e0, 21);
        VIEWS_BY_ID.put(R.id.H1, 22);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public UserInfoBinding3(DataBindingComponent bindingComponent, View root) {
        // The count 23 covers indexes 0 through 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, INCLUDES, VIEWS_BY_ID));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the included item's pending bindings in the same pass, after this binding's flag is
        // cleared.
        executeBindingsOn(includedInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includedInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending. The child is invalidated too, so its views are
            // rebound on the next pass.
            mDirtyFlags = 2L;
        }
        includedInfo.invalidateAll();
        requestRebind();
    }

    public UserInfoBinding3(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slots reach the base class in its parameter order, not index order. Same-typed slots
        // compile in any order: 18, 21, 4 and 7 are all BLFrameLayout, and 19, 22, 5 and 8 are all
        // CircleImageView. Each position must therefore match the base constructor.
        super(
            bindingComponent,
            rootView,
            1,
            (BLFrameLayout) bindings[18],
            (BLFrameLayout) bindings[21],
            (BLFrameLayout) bindings[4],
            (BLFrameLayout) bindings[7],
            (CircleImageView) bindings[19],
            (CircleImageView) bindings[22],
            (ImageView) bindings[20],
            (CircleImageView) bindings[5],
            (CircleImageView) bindings[8],
            (ImageView) bindings[6],
            (BLLinearLayout) bindings[16],
            (TextView) bindings[2],
            (BLLinearLayout) bindings[11],
            (BLRelativeLayout) bindings[10],
            (BLRelativeLayout) bindings[15],
            (RelativeLayout) bindings[14],
            (LinearLayout) bindings[13],
            (LinearLayout) bindings[3],
            (RelativeLayout) bindings[9],
            (RoundAvatarItemBinding2) bindings[1],
            (BLTextView) bindings[17],
            (BLTextView) bindings[12]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The child is registered only after super has stored includedInfo. invalidateAll runs
        // last because it calls includedInfo.invalidateAll.
        setContainedBinding(this.includedInfo);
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
