/*
 * Binds the chat screen layout. mapBindings fills a 105-slot array from the tagged views, the
 * include and the mapped ids, and the constructor casts those slots into ChatInputBindingBase's
 * parameters. The child binding audioPanel is registered as contained. invalidateAll,
 * hasPendingBindings and executeBindings each handle this class's own dirtyFlags and then pass
 * through to audioPanel. No variables or expressions are bound, so the parent's pass only clears
 * its flag and then runs the child's.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

public class MainContentBinding extends ChatInputBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Both tables are static and shared by all instances. The static block fills them once, before
     * any constructor can pass them to mapBindings.
     */
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // 105 slots: the root at 0, the view holding the include at 1, the include's binding at 2,
        // and the ids at 3 to 104.
        includes = new ViewDataBinding.IncludedLayouts(105);
        // The three arrays run in parallel: entry 0 of each gives the include's tag name, its slot
        // and its layout. Adding an include therefore means adding one entry to all three.
        includes.setIncludes(1
            , new String[] {"item_money_zero"}
            , new int[] {2}
            , new int[] {R.layout.A1});
        // Slots are assigned with gaps, and a slot that neither a tag nor an id fills stays null.
        // For example, R.id.tv_send maps to 66, and that view reaches the base constructor through
        // the cast (TextView) bindings[66].
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.Y0, 3);
        viewsWithIds.put(R.id.Y4, 4);
        viewsWithIds.put(R.id.q4, 5);
        viewsWithIds.put(R.id.a6, 6);
        viewsWithIds.put(R.id.C0, 7);
        viewsWithIds.put(R.id.Hb, 8);
        viewsWithIds.put(R.id.S5, 9);
        viewsWithIds.put(R.id.e, 10);
        viewsWithIds.put(R.id.I4, 11);
        viewsWithIds.put(R.id.N, 12);
        viewsWithIds.put(R.id.y0, 13);
        viewsWithIds.put(R.id.O2, 14);
        viewsWithIds.put(R.id.N0, 15);
        viewsWithIds.put(R.id.F6, 16);
        viewsWithIds.put(R.id.x6, 17);
        viewsWithIds.put(R.id.m0, 18);
        viewsWithIds.put(R.id.k2, 19);
        viewsWithIds.put(R.id.f0, 20);
        viewsWithIds.put(R.id.a9, 21);
        viewsWithIds.put(R.id.j0, 22);
        viewsWithIds.put(R.id.Z1, 23);
        viewsWithIds.put(R.id.N3, 24);
        viewsWithIds.put(R.id.a0, 25);
        viewsWithIds.put(R.id.s1, 26);
        viewsWithIds.put(R.id.J8, 27);
        viewsWithIds.put(R.id.D8, 28);
        viewsWithIds.put(R.id.b0, 29);
        viewsWithIds.put(R.id.A1, 30);
        viewsWithIds.put(R.id.o0, 31);
        viewsWithIds.put(R.id.B0, 32);
        viewsWithIds.put(R.id.g1, 33);
        viewsWithIds.put(R.id.H, 34);
        viewsWithIds.put(R.id.pb, 35);
        viewsWithIds.put(R.id.c0, 36);
        viewsWithIds.put(R.id.J, 37);
        viewsWithIds.put(R.id.M0, 38);
        viewsWithIds.put(R.id.A4, 39);
        viewsWithIds.put(R.id.n0, 40);
        viewsWithIds.put(R.id.J1, 41);
        viewsWithIds.put(R.id.t0, 42);
        viewsWithIds.put(R.id.sb, 43);
        viewsWithIds.put(R.id.J3, 44);
        viewsWithIds.put(R.id.V2, 45);
        viewsWithIds.put(R.id.Z, 46);
        viewsWithIds.put(R.id.D4, 47);
        viewsWithIds.put(R.id.A, 48);
        viewsWithIds.put(R.id.h2, 49);
        viewsWithIds.put(R.id.fb, 50);
        viewsWithIds.put(R.id.C2, 51);
        viewsWithIds.put(R.id.K3, 52);
        viewsWithIds.put(R.id.B2, 53);
        viewsWithIds.put(R.id.z1, 54);
        viewsWithIds.put(R.id.p0, 55);
        viewsWithIds.put(R.id.A0, 56);
        viewsWithIds.put(R.id.s2, 57);
        viewsWithIds.put(R.id.R3, 58);
        viewsWithIds.put(R.id.C1, 59);
        viewsWithIds.put(R.id.L3, 60);
        viewsWithIds.put(R.id.ll_voice_record, 61);
        viewsWithIds.put(R.id.ll_text_input, 62);
        viewsWithIds.put(R.id.fl_container, 65);
        viewsWithIds.put(R.id.tv_send, 66);
        viewsWithIds.put(R.id.iv_more, 67);
        viewsWithIds.put(R.id.fl_story_mode, 72);
        viewsWithIds.put(R.id.view_pic_red_dot, 75);
        viewsWithIds.put(R.id.iv_bg, 76);
        viewsWithIds.put(R.id.iv_cur_model, 79);
        viewsWithIds.put(R.id.guide_view_ai_detail, 80);
        viewsWithIds.put(R.id.ll_ai_detail, 81);
        viewsWithIds.put(R.id.guide_view_switch_model, 82);
        viewsWithIds.put(R.id.fl_switch_model, 83);
        viewsWithIds.put(R.id.iv_switch_mode, 84);
        viewsWithIds.put(R.id.iv_expand, 85);
        viewsWithIds.put(R.id.expand_content, 86);
        viewsWithIds.put(R.id.switch_model_guide, 87);
        viewsWithIds.put(R.id.tv_add_friend_story, 89);
        viewsWithIds.put(R.id.ll_input, 90);
        viewsWithIds.put(R.id.fl_year_ad, 91);
        viewsWithIds.put(R.id.view_close_year_ad, 92);
        viewsWithIds.put(R.id.tv_level_change, 93);
        viewsWithIds.put(R.id.iv_keyboard, 94);
        viewsWithIds.put(R.id.tv_more_story, 95);
        viewsWithIds.put(R.id.fl_tips, 96);
        viewsWithIds.put(R.id.iv_tips, 97);
        viewsWithIds.put(R.id.guide_view_recom_tips, 98);
        viewsWithIds.put(R.id.rl_content, 99);
        viewsWithIds.put(R.id.iv_voice, 100);
        viewsWithIds.put(R.id.iv_send, 101);
        viewsWithIds.put(R.id.iv_voice_stop, 102);
        viewsWithIds.put(R.id.ll_extra, 103);
    }

    public MainContentBinding(DataBindingComponent bindingComponent, View root) {
        // This count must equal the IncludedLayouts size above. An id mapped past slot 104 would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 105, includes, viewsWithIds));
    }
    public MainContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the one included binding; onFieldChange still returns
        // false for every id. Arguments follow the base constructor's order: slot 10 goes first as
        // a StatusBarHeightView and slot 48 second as an AppCompatEditText. A changed view type in
        // the layout makes its cast throw here. In the trailing arguments one object can fill
        // several parameters: bindings[8] is passed three times, so those three base fields point
        // at the same LinearLayout.
        super(bindingComponent, root, 1
            , (com.welledor.huanhuan.view.StatusBarHeightView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[48]
            , (com.noober.background.view.BLFrameLayout) bindings[34]
            , (com.noober.background.view.BLFrameLayout) bindings[37]
            , (com.noober.background.view.BLFrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.noober.background.view.BLFrameLayout) bindings[29]
            , (com.noober.background.view.BLFrameLayout) bindings[36]
            , (com.noober.background.view.BLFrameLayout) bindings[20]
            , (com.noober.background.view.BLFrameLayout) bindings[22]
            , (com.noober.background.view.BLFrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[40]
            , (com.noober.background.view.BLFrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.FrameLayout) bindings[42]
            , (com.welledor.huanhuan.view.RippleView) bindings[13]
            , (com.welledor.huanhuan.view.RippleView) bindings[56]
            , (com.welledor.huanhuan.view.RippleView) bindings[32]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (app.databinding.MenuItemBinding) bindings[2]
            , (android.widget.ImageView) bindings[38]
            , (com.meg7.widget.CircleImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[59]
            , (com.noober.background.view.BLImageView) bindings[41]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[49]
            , (com.noober.background.view.BLImageView) bindings[19]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[51]
            , (com.noober.background.view.BLLinearLayout) bindings[14]
            , (com.noober.background.view.BLLinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[58]
            , (com.welledor.huanhuan.view.NestedScrollableHost) bindings[5]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[11]
            , (com.noober.background.view.BLView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.welledor.huanhuan.view.RecycleViewCustomer) bindings[6]
            , (com.noober.background.view.BLImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (com.welledor.huanhuan.utils.audiorecordbutton.AudioRecordButton) bindings[50]
            , (com.noober.background.view.BLView) bindings[35]
            , (android.view.View) bindings[43]
            // One view under two names where the chat screen reads both: the recommended replies' list, loading row
            // and spinner, the intimacy value and icon, the level-change flash, the album's red dot, the year-card
            // offer, the NPC avatar row and the voice/keyboard switches take the slot of the view named first.
            , (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[61], (android.widget.LinearLayout) bindings[62], (android.widget.ImageView) bindings[100], (android.widget.ImageView) bindings[94], (android.widget.FrameLayout) bindings[65], (android.widget.TextView) bindings[66], (android.widget.ImageView) bindings[67], (android.widget.LinearLayout) bindings[60], (android.widget.TextView) bindings[93], (android.widget.ImageView) bindings[59], (android.widget.LinearLayout) bindings[58], (android.widget.FrameLayout) bindings[72], (android.widget.TextView) bindings[27], (android.widget.ImageView) bindings[26], (android.view.View) bindings[75], (android.widget.ImageView) bindings[76], (android.widget.FrameLayout) bindings[42], (android.widget.LinearLayout) bindings[8], (android.widget.ImageView) bindings[79], (android.view.View) bindings[80], (android.widget.LinearLayout) bindings[81], (android.view.View) bindings[82], (android.widget.FrameLayout) bindings[83], (android.widget.ImageView) bindings[84], (android.widget.ImageView) bindings[85], (android.widget.LinearLayout) bindings[86], (android.view.View) bindings[87], (android.view.View) bindings[75], (android.widget.TextView) bindings[89], (android.widget.LinearLayout) bindings[90], (android.widget.FrameLayout) bindings[91], (android.view.View) bindings[92], (android.widget.TextView) bindings[93], (android.widget.ImageView) bindings[94], (android.widget.TextView) bindings[95], (android.widget.FrameLayout) bindings[96], (android.widget.ImageView) bindings[97], (android.view.View) bindings[98], (android.widget.RelativeLayout) bindings[99], (android.widget.ImageView) bindings[100], (android.widget.ImageView) bindings[101], (android.widget.ImageView) bindings[102], (android.widget.LinearLayout) bindings[103], (android.widget.LinearLayout) bindings[8]
            );
        // Clears the marker tag mapBindings read from this container, leaving the view's tag free
        // for other use.
        this.relativeFirst.setTag(null);
        // Registers audioPanel as a child so its rebind requests go through this binding. It must
        // precede invalidateAll below, which already calls into the child.
        setContainedBinding(this.audioPanel);
        this.relativeThird.setTag(null);
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Overwrites the all-ones initial dirtyFlags with 0x2 and also invalidates the child, so
        // the first pass covers both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here. Nothing in this class sets 0x1, because onFieldChange
                // returns false.
                dirtyFlags = 0x2L;
        }
        // Invalidating the child before requestRebind dirties its own flags too, so
        // executeBindingsOn has work to run in the next pass.
        audioPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, so the all-ones initial value also reads as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so the child's lock is never taken while this one is
        // held.
        if (audioPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass. No lock of this class is held while
        // the child binds.
        executeBindingsOn(audioPanel);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change, including one on the included binding's local
        // field, triggers a rebind here.
        return false;
    }
}
