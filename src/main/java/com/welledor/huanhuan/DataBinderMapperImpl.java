package com.welledor.huanhuan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-bound layout of the app to its binding class, as the data binding compiler would:
 * the root of layout "x" carries the tag "layout/x_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOG_UNFOLLOW_1 = 1;

  private static final int LAYOUT_E2_2 = 2;

  private static final int LAYOUT_ITEM_TITLE_LAYOUT_3 = 3;

  private static final int LAYOUT_L0_4 = 4;

  private static final int LAYOUT_L1_5 = 5;

  private static final int LAYOUT_M0_6 = 6;

  private static final int LAYOUT_PAGER_BASE_7 = 7;

  private static final int LAYOUT_Q_8 = 8;

  private static final int LAYOUT_SINGLE_TEXT_9 = 9;

  private static final int LAYOUT_W1_10 = 10;

  private static final int LAYOUT_W_11 = 11;

  private static final int LAYOUT_Y0_12 = 12;

  private static final int LAYOUT_Y_13 = 13;

  private static final int LAYOUT_Z1_14 = 14;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_unfollow, LAYOUT_DIALOG_UNFOLLOW_1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.e2, LAYOUT_E2_2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_title_layout, LAYOUT_ITEM_TITLE_LAYOUT_3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.L0, LAYOUT_L0_4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.L1, LAYOUT_L1_5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.M0, LAYOUT_M0_6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.pager_base, LAYOUT_PAGER_BASE_7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.Q, LAYOUT_Q_8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.single_text, LAYOUT_SINGLE_TEXT_9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.W1, LAYOUT_W1_10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.W, LAYOUT_W_11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.y0, LAYOUT_Y0_12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.y, LAYOUT_Y_13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.z1, LAYOUT_Z1_14);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOG_UNFOLLOW_1: {
          if ("layout/dialog_unfollow_0".equals(tag)) {
            return new app.databinding.StatusHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unfollow is invalid. Received: " + tag);
        }
        case  LAYOUT_E2_2: {
          if ("layout/e2_0".equals(tag)) {
            return new app.databinding.ListPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for e2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_TITLE_LAYOUT_3: {
          if ("layout/item_title_layout_0".equals(tag)) {
            return new app.databinding.StatusHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_L0_4: {
          if ("layout/L0_0".equals(tag)) {
            return new app.databinding.StatusBarHeightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for L0 is invalid. Received: " + tag);
        }
        case  LAYOUT_L1_5: {
          if ("layout/item_title_layout_0".equals(tag)) {
            return new app.databinding.StatusHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for L1 is invalid. Received: " + tag);
        }
        case  LAYOUT_M0_6: {
          if ("layout/M0_0".equals(tag)) {
            return new app.databinding.RecyclerRelativeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for M0 is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGER_BASE_7: {
          if ("layout/pager_base_0".equals(tag)) {
            return new app.databinding.PagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_base is invalid. Received: " + tag);
        }
        case  LAYOUT_Q_8: {
          if ("layout/Q_0".equals(tag)) {
            return new app.databinding.SimpleLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for Q is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLE_TEXT_9: {
          if ("layout/single_text_0".equals(tag)) {
            return new app.databinding.SingleTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for single_text is invalid. Received: " + tag);
        }
        case  LAYOUT_W1_10: {
          if ("layout/W1_0".equals(tag)) {
            return new app.databinding.SingleTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for W1 is invalid. Received: " + tag);
        }
        case  LAYOUT_W_11: {
          if ("layout/drawer_channel_list_0".equals(tag)) {
            return new app.databinding.StatusBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for W is invalid. Received: " + tag);
        }
        case  LAYOUT_Y0_12: {
          if ("layout/y0_0".equals(tag)) {
            return new app.databinding.TabPagerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for y0 is invalid. Received: " + tag);
        }
        case  LAYOUT_Y_13: {
          if ("layout/y_0".equals(tag)) {
            return new app.databinding.DividerTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for y is invalid. Received: " + tag);
        }
        case  LAYOUT_Z1_14: {
          if ("layout/z1_0".equals(tag)) {
            return new app.databinding.TwoTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for z1 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/dialog_unfollow_0", com.welledor.huanhuan.R.layout.dialog_unfollow);
      sKeys.put("layout/e2_0", com.welledor.huanhuan.R.layout.e2);
      sKeys.put("layout/item_title_layout_0", com.welledor.huanhuan.R.layout.item_title_layout);
      sKeys.put("layout/L0_0", com.welledor.huanhuan.R.layout.L0);
      sKeys.put("layout/M0_0", com.welledor.huanhuan.R.layout.M0);
      sKeys.put("layout/pager_base_0", com.welledor.huanhuan.R.layout.pager_base);
      sKeys.put("layout/Q_0", com.welledor.huanhuan.R.layout.Q);
      sKeys.put("layout/single_text_0", com.welledor.huanhuan.R.layout.single_text);
      sKeys.put("layout/W1_0", com.welledor.huanhuan.R.layout.W1);
      sKeys.put("layout/drawer_channel_list_0", com.welledor.huanhuan.R.layout.W);
      sKeys.put("layout/y0_0", com.welledor.huanhuan.R.layout.y0);
      sKeys.put("layout/y_0", com.welledor.huanhuan.R.layout.y);
      sKeys.put("layout/z1_0", com.welledor.huanhuan.R.layout.z1);
    }
  }
}
