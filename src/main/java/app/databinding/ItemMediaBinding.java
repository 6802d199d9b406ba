/*
 * Keeps final references to the five views of a media item, two of them LinearLayout panels, for a
 * concrete subclass to fill; no binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.view.round.RoundImageView;

public abstract class ItemMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final BLTextView label;

  /**
   * The two LinearLayout parameters are told apart only by position: leftPanel comes before
   * rightPanel, and a subclass that swaps them still compiles.
   */
  public ItemMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RoundImageView avatar, LinearLayout leftPanel, LinearLayout rightPanel,
      BLTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.avatar = avatar;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.label = label;
  }
}
