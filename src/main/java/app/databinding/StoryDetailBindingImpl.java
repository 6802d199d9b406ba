/*
 * Looks up the story detail views once and hands them to the base class. There are no variables,
 * so the dirty flag only tracks whether the single empty binding pass has run. The static table
 * maps each view id to a slot from 1 to 18. mapBindings fills those slots, plus slot 0 for the
 * root, while walking the inflated tree. The private constructor then casts each slot to the type
 * the base class expects.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import am.widget.wraplayout.WrapLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * Binds no expressions: the views of the layout by id, as the data binding compiler writes it.
 */
public class StoryDetailBindingImpl extends StoryDetailBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 ends up in the field property because it is the first view argument of the base
    // constructor.
    sViewsWithIds.put(R.id.story_title, 1);
    sViewsWithIds.put(R.id.story_content, 2);
    sViewsWithIds.put(R.id.iv_avatar_ai, 3);
    sViewsWithIds.put(R.id.iv_model_icon, 4);
    sViewsWithIds.put(R.id.ai_name, 5);
    sViewsWithIds.put(R.id.character_property, 6);
    sViewsWithIds.put(R.id.tv_rel_role, 7);
    sViewsWithIds.put(R.id.label_container, 8);
    sViewsWithIds.put(R.id.tv_world_tag, 9);
    sViewsWithIds.put(R.id.world_tag_container, 10);
    sViewsWithIds.put(R.id.tag_container, 11);
    sViewsWithIds.put(R.id.word_container, 12);
    sViewsWithIds.put(R.id.iv_avatar_user, 13);
    sViewsWithIds.put(R.id.nick, 14);
    sViewsWithIds.put(R.id.time, 15);
    sViewsWithIds.put(R.id.tv_like, 16);
    sViewsWithIds.put(R.id.tv_send, 17);
    sViewsWithIds.put(R.id.btn_chat, 18);
  }

  public final LinearLayout mboundView0;
  public long mDirtyFlags = -1L;

  public StoryDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 19 slots: the root at 0 and the 18 ids from sViewsWithIds; a smaller count would make
    // bindings[18] fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private StoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (WrapLayout) bindings[8]
        , (TextView) bindings[9]
        , (WrapLayout) bindings[10]
        , (WrapLayout) bindings[11]
        , (WrapLayout) bindings[12]
        , (ImageView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the root carried from the inflated layout; setRootTag then stores this
    // binding on the root so it can be found from the view again.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass; executeBindings only clears the flag, and
    // after that hasPendingBindings returns false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, since this binding holds no variables to set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false: with a local field count of 0, no observable is ever registered for this
    // binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
