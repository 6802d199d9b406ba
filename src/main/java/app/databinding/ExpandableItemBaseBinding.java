/*
 * Holds the views of an item row with an icon, a check box, an expandable text view and a time
 * label. A subclass maps them from the inflated layout and passes them in, and the constructor
 * stores each in a public final field for direct access. There is no binding logic here; dirty
 * tracking belongs to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ExpandableItemBaseBinding extends ViewDataBinding {

    public final android.widget.ImageView iconView;

    public final com.noober.background.view.BLCheckBox checkBox;

    public final com.ctetin.expandabletextviewlibrary.ExpandableTextView expandText;

    public final android.widget.TextView timeText;

    public ExpandableItemBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                     android.widget.ImageView iconView, com.noober.background.view.BLCheckBox checkBox,
                                     com.ctetin.expandabletextviewlibrary.ExpandableTextView expandText, android.widget.TextView timeText) {
        super(bindingComponent, view, localFieldCount);

        this.iconView = iconView;

        this.checkBox = checkBox;

        this.expandText = expandText;

        this.timeText = timeText;

    }
}
