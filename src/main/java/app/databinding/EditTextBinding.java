/*
 * Binds a labelled text-input row driven by eleven setters that supply texts, a hint, length
 * limits and visibility switches. Each setter stores its value, ORs one bit into dirtyFlags, calls
 * notifyPropertyChanged and requests a rebind. executeBindings takes and clears the flags under
 * the lock, then checks each bit together with 0x1000, the full-refresh bit that invalidateAll
 * sets. For each set bit it computes a derived value and pushes it to the views. Boolean toggles
 * choose between the plain edit text and the tags edit text, and show or hide icons and counters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.TextViewForETCount;
import com.welledor.librarytagsedittext.TagsEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EditTextBinding extends InputItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // Slots 9 to 12 are located by these ids. Slot 0 is the root, and the other low slots are
        // the views whose tags the constructor clears.
        viewIdMap.put(R.id.V5, 9);
        viewIdMap.put(R.id.J3, 10);
        viewIdMap.put(R.id.y9, 11);
        viewIdMap.put(R.id.H7, 12);
    }
    // views
    public final LinearLayout root;
    public final TextView titleView;
    public final ImageView iconView;

    public EditTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }
    public EditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[6]
            , (TagsEditText) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[10]
            , (BLLinearLayout) bindings[9]
            , (TextView) bindings[5]
            , (TextViewForETCount) bindings[8]
            , (TextView) bindings[12]
            , (AppCompatTextView) bindings[11]
            );
        // These lines clear the tags mapBindings used to find each view; editText's tag is later
        // reused to hold labelValue.
        this.editText.setTag(null);
        this.tagsEditText.setTag(null);
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.counterLabel.setTag(null);
        this.counterView.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value becomes 0x1000
        // before the first bind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x1000, so this single bit makes one pass
                // apply all values.
                dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setKeyValue(String KeyValue) {
        this.labelValue = KeyValue;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClickable(boolean Clickable) {
        this.selectable = Clickable;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setMultiline(boolean Multiline) {
        this.countable = Multiline;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setRequired(boolean Required) {
        this.enabled = Required;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setHintValue(String HintValue) {
        this.hintValue = HintValue;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setMaxLength(Integer MaxLength) {
        this.maxLength = MaxLength;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setMinLength(Integer MinLength) {
        this.minLength = MinLength;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setSelectable(boolean Selectable) {
        this.required = Selectable;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setAutoFocus(boolean AutoFocus) {
        this.autoFocus = AutoFocus;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setLabelValue(String LabelValue) {
        this.keyValue = LabelValue;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so setters called during this pass
        // mark new bits and request another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is copied to a local once; the rest of the pass reads only these copies.
        boolean autoFocus = this.autoFocus;
        java.lang.Integer minLength = this.minLength;
        boolean selectable = this.selectable;
        java.lang.Integer maxLength = this.maxLength;
        boolean countable = this.countable;
        boolean enabled = this.enabled;
        java.lang.String hintValue = this.hintValue;
        java.lang.String labelValue = this.labelValue;
        boolean editable = this.editable;
        boolean required = this.required;
        java.lang.String keyValue = this.keyValue;
        // Derived values start at 0 (View.VISIBLE). Each is applied to a view only under the same
        // mask that computed it, so an uncomputed default never reaches a view.
        int tagsEditTextVisibility = 0;
        int editTextVisibility = 0;
        boolean minLengthNull = false;
        int counterViewVisibility = 0;
        int maxLengthUnboxed = 0;
        int iconViewVisibility = 0;
        int endIconVisibility = 0;
        int counterLabelVisibility = 0;
        int startIconVisibility = 0;
        // Example: with autoFocus true, tagsEditText becomes VISIBLE and editText GONE; false
        // gives the reverse. The extra bits ORed in this method all lie above 0x1800, so they
        // never match any mask tested here.
        if ((dirtyFlags & 0x1001L) != 0) {
            if (autoFocus) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x100000L;
            } else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x80000L;
            }
            tagsEditTextVisibility = ((autoFocus) ? (View.VISIBLE) : (View.GONE));
            editTextVisibility = ((autoFocus) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // minLength is kept boxed so that null can be told apart from a number; this check
            // feeds minLines below.
            minLengthNull = minLength == null;
            if (minLengthNull) {
                    dirtyFlags |= 0x10000000L;
            } else {
                    dirtyFlags |= 0x8000000L;
            }
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            if (selectable) {
                    dirtyFlags |= 0x4000L;
            } else {
                    dirtyFlags |= 0x2000L;
            }
            // The value is inverted: true hides counterView.
            counterViewVisibility = ((selectable) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            // safeUnbox turns a null maxLength into 0 instead of throwing.
            maxLengthUnboxed = ViewDataBinding.safeUnbox(maxLength);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            if (countable) {
                    dirtyFlags |= 0x1000000L;
            } else {
                    dirtyFlags |= 0x800000L;
            }
            iconViewVisibility = ((countable) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            if (enabled) {
                    dirtyFlags |= 0x40000L;
            } else {
                    dirtyFlags |= 0x20000L;
            }
            endIconVisibility = ((enabled) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            if (editable) {
                    dirtyFlags |= 0x10000L;
            } else {
                    dirtyFlags |= 0x8000L;
            }
            counterLabelVisibility = ((editable) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            if (required) {
                    dirtyFlags |= 0x4000000L;
            } else {
                    dirtyFlags |= 0x2000000L;
            }
            // Like tagsEditText, true means visible here; the other toggles hide their view on
            // true.
            startIconVisibility = ((required) ? (View.VISIBLE) : (View.GONE));
        }
        // a missing minLength leaves the line count at 0
        int minLines = ((dirtyFlags & 0x1002L) != 0 && !minLengthNull) ? minLength.intValue() : 0;
        // The hint goes to both fields, so whichever field is visible shows it.
        if ((dirtyFlags & 0x1080L) != 0) {
            this.editText.setHint(hintValue);
            this.tagsEditText.setHint(hintValue);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            // Both fields get the same limit; a value of 0 here comes from a null maxLength.
            TextViewBindingAdapter.setMaxLength(this.editText, maxLengthUnboxed);
            TextViewBindingAdapter.setMaxLength(this.tagsEditText, maxLengthUnboxed);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            this.editText.setMinLines(minLines);
            this.tagsEditText.setMinLines(minLines);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // After binding, editText's tag holds labelValue, so anything that reads that tag sees
            // this string.
            this.editText.setTag(labelValue);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            this.editText.setVisibility(editTextVisibility);
            this.tagsEditText.setVisibility(tagsEditTextVisibility);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            this.startIcon.setVisibility(startIconVisibility);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            this.endIcon.setVisibility(endIconVisibility);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // keyValue is the value passed to setLabelValue.
            TextViewBindingAdapter.setText(this.titleView, keyValue);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            this.iconView.setVisibility(iconViewVisibility);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.counterLabel.setVisibility(counterLabelVisibility);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            this.counterView.setVisibility(counterViewVisibility);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
