/*
 * Abstract header binding that holds six bindable values but no view references. Subclasses
 * implement setters for title, subtitle, icon and text color. count and iconMargin have no setter
 * here and are plain public fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding4 extends ViewDataBinding {

    public String title;
    public String subtitle;
    public Drawable icon;
    public Integer textColor;
    public Integer count;
    public Integer iconMargin;

    public ProfileHeaderBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(String title);

    public abstract void setIcon(Drawable icon);

    public abstract void setTextColor(Integer textColor);

    public abstract void setSubtitle(String Subtitle);
}
