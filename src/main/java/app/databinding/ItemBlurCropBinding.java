/*
 * Declares the six views of a crop item layout as final fields that a subclass fixes at
 * construction: a blur view, a frame, a panel, two crop image views and a hint text.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.view.CropImageView;

import net.center.blurview.ShapeBlurView;

public abstract class ItemBlurCropBinding extends ViewDataBinding {
  public final ShapeBlurView blurView;

  public final FrameLayout frame;

  public final BLLinearLayout panel;

  public final CropImageView cropImage;

  public final CropImageView cropPreview;

  public final TextView hintText;

  /**
   * Both crop views share one type, so a subclass must pass them in the right positions. Swapping
   * them compiles but binds the wrong views.
   */
  public ItemBlurCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeBlurView blurView, FrameLayout frame, BLLinearLayout panel, CropImageView cropImage,
      CropImageView cropPreview, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.frame = frame;
    this.panel = panel;
    this.cropImage = cropImage;
    this.cropPreview = cropPreview;
    this.hintText = hintText;
  }
}
