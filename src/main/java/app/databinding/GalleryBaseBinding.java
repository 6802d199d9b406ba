/*
 * Holds final references to six parts of one layout: a ShapeBlurView, two ImageViews, an included
 * ItemInfoBinding2, a DrawableTextView and a ViewPager2.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welledor.huanhuan.view.DrawableTextView;

import net.center.blurview.ShapeBlurView;

public abstract class GalleryBaseBinding extends ViewDataBinding {
  
  public final ShapeBlurView blurView;
  
  public final ImageView coverImage;
  
  public final ImageView avatarImage;
  
  public final ItemInfoBinding2 titleLayout;
  
  public final DrawableTextView actionText;
  
  public final ViewPager2 viewPager;
  
  /**
   * coverImage and avatarImage share the ImageView type, so subclasses must keep this argument
   * order. titleLayout is a nested binding object, not a view.
   */
  public GalleryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeBlurView blurView, ImageView coverImage, ImageView avatarImage,
      ItemInfoBinding2 titleLayout, DrawableTextView actionText, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.titleLayout = titleLayout;
    this.actionText = actionText;
    this.viewPager = viewPager;
  }
}
