/*
 * Holds twelve views of an input form layout as final fields: an AppCompatEditText, two icons, a
 * form layout with two BLLinearLayout rows, several labels and a DrawableTextView. A subclass
 * locates the views and passes them once, in the constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.view.DrawableTextView;

public abstract class EditFormBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText inputField;
    public final ImageView iconImage;
    public final ImageView closeIcon;
    public final LinearLayout formLayout;
    public final com.noober.background.view.BLLinearLayout headerLayout;
    public final com.noober.background.view.BLLinearLayout footerLayout;
    public final android.widget.TextView labelText;
    public final com.noober.background.view.BLTextView hintText;
    public final TextView errorText;
    public final DrawableTextView submitButton;
    public final TextView counterText;
    public final TextView statusText;
    /**
     * Several arguments share a type: iconImage and closeIcon, headerLayout and footerLayout, and
     * the four TextViews labelText, errorText, counterText and statusText. A swapped pair still
     * compiles but binds each field to the wrong view, so keep the order exactly.
     */
    public EditFormBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatEditText inputField, ImageView iconImage, ImageView closeIcon, LinearLayout formLayout, com.noober.background.view.BLLinearLayout headerLayout, com.noober.background.view.BLLinearLayout footerLayout, android.widget.TextView labelText, com.noober.background.view.BLTextView hintText, TextView errorText, DrawableTextView submitButton, TextView counterText, TextView statusText
    
    
    
    
    
    
    
    ) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.iconImage = iconImage;
        this.closeIcon = closeIcon;
        this.formLayout = formLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.labelText = labelText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.submitButton = submitButton;
        this.counterText = counterText;
        this.statusText = statusText;
    }
}
