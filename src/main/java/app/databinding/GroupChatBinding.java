/*
 * Binds a layout that includes item_title_layout and twelve id-mapped views, all handed to
 * TagPageBaseBinding. The included binding is registered as contained: executeBindings() pushes a
 * fixed subtitle into it and then runs its pending work, while hasPendingBindings() and
 * invalidateAll() also reach into it.
 */
package app.databinding;

import am.widget.wraplayout.WrapLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.R;
import com.welledor.huanhuan.view.round.RoundImageView;

public class GroupChatBinding
  extends TagPageBaseBinding
{
  public static final ViewDataBinding.IncludedLayouts includes;
  public static final SparseIntArray viewIdMap;
  public final LinearLayout container;
  public long dirtyFlags = -1L;
  
  static
  {
    ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(14);
    includes = layouts;
    // The root (slot 0) includes item_title_layout, whose binding lands in slot 1 and is later
    // cast to ItemInfoBinding2.
    layouts.setIncludes(0, new String[] { "item_title_layout" }, new int[] { 1 }, new int[] { R.layout.L1 });
    SparseIntArray idMap = new SparseIntArray();
    viewIdMap = idMap;
    idMap.put(R.id.C6, 2);
    viewIdMap.put(R.id.Nb, 3);
    viewIdMap.put(R.id.Y8, 4);
    viewIdMap.put(R.id.K4, 5);
    viewIdMap.put(R.id.p1, 6);
    viewIdMap.put(R.id.y3, 7);
    viewIdMap.put(R.id.a8, 8);
    viewIdMap.put(R.id.s2, 9);
    viewIdMap.put(R.id.v5, 10);
    viewIdMap.put(R.id.p5, 11);
    viewIdMap.put(R.id.o5, 12);
    viewIdMap.put(R.id.G7, 13);
  }
  
  public GroupChatBinding(DataBindingComponent component, View view)
  {
    this(component, view, mapBindings(component, view, 14, includes, viewIdMap));
  }
  
  public GroupChatBinding(DataBindingComponent component, View view, Object[] bindings)
  {
    // Slot 1 holds the included binding, not a view; the other arguments are views from slots 2 to
    // 13 in the base class's parameter order.
    super(component, view, 1, (RoundImageView)bindings[6], (ImageView)bindings[9], (LinearLayout)bindings[7], (LinearLayout)bindings[5], (BLRadioButton)bindings[12], (BLRadioButton)bindings[11], (BLRadioGroup)bindings[10], (ItemInfoBinding2)bindings[1], (TextView)bindings[2], (BLTextView)bindings[13], (TextView)bindings[8], (TextView)bindings[4], (WrapLayout)bindings[3]);
    this.container = (LinearLayout)bindings[0];
    this.container.setTag(null);
    // Marks the included binding as contained by this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.itemInfo);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Flags are read and cleared under the lock, so a call to invalidateAll() made later in this
      // method schedules a fresh pass instead of being lost.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Bit 0x2 is set only by invalidateAll() or the initial -1, so the fixed subtitle is pushed to the
    // included binding on full refreshes only.
    if ((l & 0x2) != 0L) {
      this.itemInfo.setSubtitle("创建群");
    }
    executeBindingsOn(this.itemInfo);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // The included binding can have pending work even when this binding's own flags are clear.
    if (this.itemInfo.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Uses 0x2 rather than 1 because 0x2 is the bit executeBindings() checks before setting the
      // subtitle.
      this.dirtyFlags = 2L;
    }
    this.itemInfo.invalidateAll();
    requestRebind();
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
