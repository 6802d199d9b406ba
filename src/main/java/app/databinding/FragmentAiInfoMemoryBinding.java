package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (AIInfoMemoryFragment.kt).
 */
public abstract class FragmentAiInfoMemoryBinding extends ViewDataBinding {
  public final ImageView ivTipsClose;
  public final EditText tvGender;

  public FragmentAiInfoMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTipsClose,
      EditText tvGender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTipsClose = ivTipsClose;
    this.tvGender = tvGender;
  }
}
