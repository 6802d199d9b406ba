/*
 * Abstract binding for a settings row. It keeps the five view references passed to its
 * constructor, and holds the bindable values as public fields: count, subtitle, showDivider,
 * compact, icon2, textColor, title, selected and textSize. Subclasses apply those values through
 * the abstract setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLRelativeLayout;

public abstract class SettingItemBinding extends ViewDataBinding {
    public final CircleImageView avatar;
    public Integer count;
    /**
     * root is the BLRelativeLayout given to the constructor. It is a separate reference from the
     * _root passed to ViewDataBinding.
     */
    public final BLRelativeLayout root;
    public String subtitle;
    public final SwitchCompat toggle;
    public final TextView titleText;
    public final TextView subtitleText;

    public boolean showDivider;
    public boolean compact;
    /**
     * icon2 and textSize have no setter declared in this class, so they change only by direct
     * field assignment.
     */
    public Drawable icon2;
    public Integer textColor;
    public String title;
    public boolean selected;
    public Integer textSize;

    public SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CircleImageView avatar, BLRelativeLayout root, SwitchCompat toggle,
                              TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.root = root;
        this.toggle = toggle;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the stored field as it stands. In SettingItemBindingImpl, setSubtitle writes this
     * field before scheduling a rebind.
     */
    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTextColor(Integer textColor);

    public abstract void setShowDivider(boolean showDivider);

    public abstract void setCompact(boolean compact);

    public abstract void setSelected(boolean selected);

    public abstract void setTitle(String title);

    public abstract void setCount(Integer count);
}
