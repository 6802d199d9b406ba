/*
 * Builds on ItemInfoBinding2 by passing six of seven mapped views to its constructor and keeping
 * the seventh as tvCancel. subtitleView is not a separate view but the inherited valueView under a
 * second name. The binding hooks are overridden so that nothing is ever rebound or reported as
 * pending.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * dialog_unfollow: the bottom sheet ProfileFragment shows before unfollowing. titleView holds the
 * user's name, subtitleView (the row's value view) the UID, tvCancel the unfollow action. The
 * layout binds no variables, so the setters only store their values.
 */
public class DialogUnfollowBinding extends ItemInfoBinding2 {
    public final TextView subtitleView;
    public final TextView tvCancel;

    public DialogUnfollowBinding(DataBindingComponent component, View view) {
        // No id table is given, so mapBindings fills the seven slots from the views' own binding
        // tags.
        this(component, view, mapBindings(component, view, 7, (IncludedLayouts) null, (SparseIntArray) null));
    }

    private DialogUnfollowBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 0 and 1 go to the super constructor as the LinearLayout and the RelativeLayout,
        // and slots 2 to 5 as two ImageViews and two TextViews; slot 6 is kept here.
        super(component, view, 0, (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4],
                (LinearLayout) bindings[0], (RelativeLayout) bindings[1], (TextView) bindings[5]);
        this.subtitleView = this.valueView;
        this.tvCancel = (TextView) bindings[6];
        // Clears the tag of all seven views, so every slot must hold a view; an empty slot would
        // throw NullPointerException.
        for (Object v : bindings) ((View) v).setTag(null);
        setRootTag(view);
    }

    /**
     * Each setter writes only to an inherited field and requests no rebind; setIcon, for example,
     * stores its drawable in badgeIcon.
     */
    @Override public void setBadgeCount(Integer value) { this.badgeCount = value; }
    @Override public void setChecked(boolean value) { this.checked = value; }
    @Override public void setShowArrow(boolean value) { this.showArrow = value; }
    @Override public void setShowBadge(boolean value) { this.showBadge = value; }
    @Override public void setIcon(Drawable drawable) { this.badgeIcon = drawable; }
    @Override public void setBackgroundImage(Drawable drawable) { this.backgroundImage = drawable; }
    @Override public void setLabel(String text) { this.label = text; }
    @Override public void setSubtitle(String text) { this.subtitle = text; }
    @Override public void setMaxLines(Integer value) { this.maxLines = value; }

    /**
     * Because executeBindings is empty, no value stored by the setters ever reaches a view through
     * this binding.
     */
    @Override protected void executeBindings() { }
    @Override public boolean hasPendingBindings() { return false; }
    @Override public void invalidateAll() { }
    @Override public boolean setVariable(int variableId, Object variable) { return false; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
