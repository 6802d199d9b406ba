package com.welledor.huanhuan;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * The data-bound layouts of the start path (the main screen), mapped to their
 * binding classes as the data binding compiler would: the root of layout "x" carries "layout/x_0".
 */
public class StartBinderMapper extends DataBinderMapper {
  private static final HashMap<String, Integer> TAGS = new HashMap<>();

  static {
    TAGS.put("layout/activity_main_0", R.layout.activity_main);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_main) {
      return new app.databinding.MainTabBarBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer id = TAGS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
