/*
 * Holds the two views of a round item, a RelativeLayout root and a RoundImageView, as final fields
 * set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.view.round.RoundImageView;

public abstract class ItemRoundBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RoundImageView avatar;

  public ItemRoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, RoundImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatar = avatar;
  }
}
