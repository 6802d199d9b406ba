package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The views its callers use (GroupChatFragment.3.kt).
 */
public abstract class ItemChannelTabBinding extends ViewDataBinding {
  public final EditText etInputMsg;
  public final ViewPager2 viewPager;

  public ItemChannelTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputMsg,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputMsg = etInputMsg;
    this.viewPager = viewPager;
  }
}
