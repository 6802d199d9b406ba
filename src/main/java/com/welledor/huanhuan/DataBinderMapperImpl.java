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
  private static final int LAYOUT_A0_1 = 1;

  private static final int LAYOUT_A1_2 = 2;

  private static final int LAYOUT_B0_3 = 3;

  private static final int LAYOUT_CHECKABLE_USER_4 = 4;

  private static final int LAYOUT_D0_5 = 5;

  private static final int LAYOUT_D1_6 = 6;

  private static final int LAYOUT_D_7 = 7;

  private static final int LAYOUT_DIALOG_CONFIRM_8 = 8;

  private static final int LAYOUT_DIALOG_DAILY_SIGN_9 = 9;

  private static final int LAYOUT_DIALOG_INPUT_10 = 10;

  private static final int LAYOUT_DIALOG_LOADING_11 = 11;

  private static final int LAYOUT_DIALOG_PERMISSION_TIPS_12 = 12;

  private static final int LAYOUT_DIALOG_PICK_AVATAR_13 = 13;

  private static final int LAYOUT_DIALOG_TWO_BUTTON_14 = 14;

  private static final int LAYOUT_DIALOG_UNFOLLOW_15 = 15;

  private static final int LAYOUT_DIALOG_USER_ACTION_16 = 16;

  private static final int LAYOUT_E2_17 = 17;

  private static final int LAYOUT_E_18 = 18;

  private static final int LAYOUT_E_19 = 19;

  private static final int LAYOUT_F0_20 = 20;

  private static final int LAYOUT_F1_21 = 21;

  private static final int LAYOUT_FOOTER_GROUP_ADMIN_22 = 22;

  private static final int LAYOUT_FRAME_BASE_23 = 23;

  private static final int LAYOUT_G1_24 = 24;

  private static final int LAYOUT_G2_25 = 25;

  private static final int LAYOUT_H1_26 = 26;

  private static final int LAYOUT_HEADER_GROUP_ADMIN_27 = 27;

  private static final int LAYOUT_HOME_BANNER_BASE_28 = 28;

  private static final int LAYOUT_I1_29 = 29;

  private static final int LAYOUT_I_30 = 30;

  private static final int LAYOUT_ITEM_AVATAR_31 = 31;

  private static final int LAYOUT_ITEM_GROUP_MEMBER_32 = 32;

  private static final int LAYOUT_ITEM_TITLE_LAYOUT_33 = 33;

  private static final int LAYOUT_J1_34 = 34;

  private static final int LAYOUT_K_35 = 35;

  private static final int LAYOUT_L0_36 = 36;

  private static final int LAYOUT_L0_37 = 37;

  private static final int LAYOUT_L1_38 = 38;

  private static final int LAYOUT_LAYOUT_TITLE_39 = 39;

  private static final int LAYOUT_M0_40 = 40;

  private static final int LAYOUT_M_41 = 41;

  private static final int LAYOUT_O0_42 = 42;

  private static final int LAYOUT_O0_43 = 43;

  private static final int LAYOUT_P1_44 = 44;

  private static final int LAYOUT_P_45 = 45;

  private static final int LAYOUT_PAGER_BASE_46 = 46;

  private static final int LAYOUT_Q_47 = 47;

  private static final int LAYOUT_R1_48 = 48;

  private static final int LAYOUT_S0_49 = 49;

  private static final int LAYOUT_S0_50 = 50;

  private static final int LAYOUT_S1_51 = 51;

  private static final int LAYOUT_S_52 = 52;

  private static final int LAYOUT_SINGLE_TEXT_53 = 53;

  private static final int LAYOUT_T0_54 = 54;

  private static final int LAYOUT_U_55 = 55;

  private static final int LAYOUT_W1_56 = 56;

  private static final int LAYOUT_W_57 = 57;

  private static final int LAYOUT_X0_58 = 58;

  private static final int LAYOUT_X_59 = 59;

  private static final int LAYOUT_Y0_60 = 60;

  private static final int LAYOUT_Y1_61 = 61;

  private static final int LAYOUT_Y_62 = 62;

  private static final int LAYOUT_Z0_63 = 63;

  private static final int LAYOUT_Z1_64 = 64;

  private static final int LAYOUT_Z1_65 = 65;

  private static final int LAYOUT_Z_66 = 66;

  private static final int LAYOUT_ACTIVITY_MAIN_67 = 67;

  private static final int LAYOUT_R0_68 = 68;

  private static final int LAYOUT_Y1_69 = 69;

  private static final int LAYOUT_U0_70 = 70;

  private static final int LAYOUT_G0_71 = 71;

  private static final int LAYOUT_O1_72 = 72;

  private static final int LAYOUT_ITEM_DRAG_CARD_73 = 73;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.a0, LAYOUT_A0_1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.A1, LAYOUT_A1_2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.b0, LAYOUT_B0_3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.checkable_user, LAYOUT_CHECKABLE_USER_4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.D0, LAYOUT_D0_5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.D1, LAYOUT_D1_6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.D, LAYOUT_D_7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_confirm, LAYOUT_DIALOG_CONFIRM_8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_daily_sign, LAYOUT_DIALOG_DAILY_SIGN_9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_input, LAYOUT_DIALOG_INPUT_10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_loading, LAYOUT_DIALOG_LOADING_11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_permission_tips, LAYOUT_DIALOG_PERMISSION_TIPS_12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_pick_avatar, LAYOUT_DIALOG_PICK_AVATAR_13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_two_button, LAYOUT_DIALOG_TWO_BUTTON_14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_unfollow, LAYOUT_DIALOG_UNFOLLOW_15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_user_action, LAYOUT_DIALOG_USER_ACTION_16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.e2, LAYOUT_E2_17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.E, LAYOUT_E_18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.e, LAYOUT_E_19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.f0, LAYOUT_F0_20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.F1, LAYOUT_F1_21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.footer_group_admin, LAYOUT_FOOTER_GROUP_ADMIN_22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.frame_base, LAYOUT_FRAME_BASE_23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.G1, LAYOUT_G1_24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.g2, LAYOUT_G2_25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.h1, LAYOUT_H1_26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.header_group_admin, LAYOUT_HEADER_GROUP_ADMIN_27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.home_banner_base, LAYOUT_HOME_BANNER_BASE_28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.I1, LAYOUT_I1_29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.I, LAYOUT_I_30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_avatar, LAYOUT_ITEM_AVATAR_31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_group_member, LAYOUT_ITEM_GROUP_MEMBER_32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_title_layout, LAYOUT_ITEM_TITLE_LAYOUT_33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.J1, LAYOUT_J1_34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.k, LAYOUT_K_35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.L0, LAYOUT_L0_36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.l0, LAYOUT_L0_37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.L1, LAYOUT_L1_38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.layout_title, LAYOUT_LAYOUT_TITLE_39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.M0, LAYOUT_M0_40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.m, LAYOUT_M_41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.O0, LAYOUT_O0_42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.o0, LAYOUT_O0_43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.p1, LAYOUT_P1_44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.P, LAYOUT_P_45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.pager_base, LAYOUT_PAGER_BASE_46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.Q, LAYOUT_Q_47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.r1, LAYOUT_R1_48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.S0, LAYOUT_S0_49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.s0, LAYOUT_S0_50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.s1, LAYOUT_S1_51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.S, LAYOUT_S_52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.single_text, LAYOUT_SINGLE_TEXT_53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.t0, LAYOUT_T0_54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.u, LAYOUT_U_55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.W1, LAYOUT_W1_56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.W, LAYOUT_W_57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.x0, LAYOUT_X0_58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.x, LAYOUT_X_59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.y0, LAYOUT_Y0_60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.Y1, LAYOUT_Y1_61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.y, LAYOUT_Y_62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.z0, LAYOUT_Z0_63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.Z1, LAYOUT_Z1_64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.z1, LAYOUT_Z1_65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.z, LAYOUT_Z_66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.activity_main, LAYOUT_ACTIVITY_MAIN_67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.r0, LAYOUT_R0_68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.y1, LAYOUT_Y1_69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.U0, LAYOUT_U0_70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.G0, LAYOUT_G0_71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.o1, LAYOUT_O1_72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_drag_card, LAYOUT_ITEM_DRAG_CARD_73);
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
        case  LAYOUT_A0_1: {
          if ("layout/a0_0".equals(tag)) {
            return new app.databinding.TabPagerBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for a0 is invalid. Received: " + tag);
        }
        case  LAYOUT_A1_2: {
          if ("layout/item_money_zero_0".equals(tag)) {
            return new app.databinding.MenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for A1 is invalid. Received: " + tag);
        }
        case  LAYOUT_B0_3: {
          if ("layout/b0_0".equals(tag)) {
            return new app.databinding.ShapeBlurBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for b0 is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKABLE_USER_4: {
          if ("layout/checkable_user_0".equals(tag)) {
            return new app.databinding.SelectableListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for checkable_user is invalid. Received: " + tag);
        }
        case  LAYOUT_D0_5: {
          if ("layout/D0_0".equals(tag)) {
            return new app.databinding.RadioTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for D0 is invalid. Received: " + tag);
        }
        case  LAYOUT_D1_6: {
          if ("layout/D1_0".equals(tag)) {
            return new app.databinding.UserInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for D1 is invalid. Received: " + tag);
        }
        case  LAYOUT_D_7: {
          if ("layout/D_0".equals(tag)) {
            return new app.databinding.SearchInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for D is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_CONFIRM_8: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new app.databinding.TitleBarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_DAILY_SIGN_9: {
          if ("layout/dialog_daily_sign_0".equals(tag)) {
            return new app.databinding.ProfileBodyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_daily_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_INPUT_10: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new app.databinding.SearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_LOADING_11: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new app.databinding.SimpleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_PERMISSION_TIPS_12: {
          if ("layout/dialog_permission_tips_0".equals(tag)) {
            return new app.databinding.TitleBarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_PICK_AVATAR_13: {
          if ("layout/dialog_pick_avatar_0".equals(tag)) {
            return new app.databinding.LinearTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_TWO_BUTTON_14: {
          if ("layout/dialog_two_button_0".equals(tag)) {
            return new app.databinding.CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_two_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_UNFOLLOW_15: {
          if ("layout/dialog_unfollow_0".equals(tag)) {
            return new app.databinding.StatusHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unfollow is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_USER_ACTION_16: {
          if ("layout/dialog_user_action_0".equals(tag)) {
            return new app.databinding.LinearTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_action is invalid. Received: " + tag);
        }
        case  LAYOUT_E2_17: {
          if ("layout/e2_0".equals(tag)) {
            return new app.databinding.ListPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for e2 is invalid. Received: " + tag);
        }
        case  LAYOUT_E_18: {
          if ("layout/E_0".equals(tag)) {
            return new app.databinding.SearchInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for E is invalid. Received: " + tag);
        }
        case  LAYOUT_E_19: {
          if ("layout/e_0".equals(tag)) {
            return new app.databinding.WebPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for e is invalid. Received: " + tag);
        }
        case  LAYOUT_F0_20: {
          if ("layout/f0_0".equals(tag)) {
            return new app.databinding.TitleSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f0 is invalid. Received: " + tag);
        }
        case  LAYOUT_F1_21: {
          if ("layout/F1_0".equals(tag)) {
            return new app.databinding.UserCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for F1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTER_GROUP_ADMIN_22: {
          if ("layout/footer_group_admin_0".equals(tag)) {
            return new app.databinding.TagChipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_group_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAME_BASE_23: {
          if ("layout/frame_base_0".equals(tag)) {
            return new app.databinding.FooterBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_base is invalid. Received: " + tag);
        }
        case  LAYOUT_G1_24: {
          if ("layout/item_seek_model_params_0".equals(tag)) {
            return new app.databinding.SliderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for G1 is invalid. Received: " + tag);
        }
        case  LAYOUT_G2_25: {
          if ("layout/g2_0".equals(tag)) {
            return new app.databinding.SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for g2 is invalid. Received: " + tag);
        }
        case  LAYOUT_H1_26: {
          if ("layout/h1_0".equals(tag)) {
            return new app.databinding.ItemAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for h1 is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADER_GROUP_ADMIN_27: {
          if ("layout/header_group_admin_0".equals(tag)) {
            return new app.databinding.DrawableTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_group_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_BANNER_BASE_28: {
          if ("layout/home_banner_base_0".equals(tag)) {
            return new app.databinding.HomeBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_banner_base is invalid. Received: " + tag);
        }
        case  LAYOUT_I1_29: {
          if ("layout/I1_0".equals(tag)) {
            return new app.databinding.AvatarCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for I1 is invalid. Received: " + tag);
        }
        case  LAYOUT_I_30: {
          if ("layout/I_0".equals(tag)) {
            return new app.databinding.CardInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for I is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_AVATAR_31: {
          if ("layout/item_avatar_0".equals(tag)) {
            return new app.databinding.ItemAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_GROUP_MEMBER_32: {
          if ("layout/item_group_member_0".equals(tag)) {
            return new app.databinding.CircleAvatarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_TITLE_LAYOUT_33: {
          if ("layout/item_title_layout_0".equals(tag)) {
            return new app.databinding.StatusHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_J1_34: {
          if ("layout/J1_0".equals(tag)) {
            return new app.databinding.ListItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for J1 is invalid. Received: " + tag);
        }
        case  LAYOUT_K_35: {
          if ("layout/k_0".equals(tag)) {
            return new app.databinding.LinearTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for k is invalid. Received: " + tag);
        }
        case  LAYOUT_L0_36: {
          if ("layout/L0_0".equals(tag)) {
            return new app.databinding.StatusBarHeightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for L0 is invalid. Received: " + tag);
        }
        case  LAYOUT_L0_37: {
          if ("layout/l0_0".equals(tag)) {
            return new app.databinding.ChatInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for l0 is invalid. Received: " + tag);
        }
        case  LAYOUT_L1_38: {
          if ("layout/item_title_layout_0".equals(tag)) {
            return new app.databinding.StatusHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for L1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_TITLE_39: {
          if ("layout/layout_title_0".equals(tag)) {
            return new app.databinding.LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
        case  LAYOUT_M0_40: {
          if ("layout/M0_0".equals(tag)) {
            return new app.databinding.RecyclerRelativeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for M0 is invalid. Received: " + tag);
        }
        case  LAYOUT_M_41: {
          if ("layout/m_0".equals(tag)) {
            return new app.databinding.TitleBarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for m is invalid. Received: " + tag);
        }
        case  LAYOUT_O0_42: {
          if ("layout/O0_0".equals(tag)) {
            return new app.databinding.MineFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for O0 is invalid. Received: " + tag);
        }
        case  LAYOUT_O0_43: {
          if ("layout/o0_0".equals(tag)) {
            return new app.databinding.MainTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for o0 is invalid. Received: " + tag);
        }
        case  LAYOUT_P1_44: {
          if ("layout/p1_0".equals(tag)) {
            return new app.databinding.UserCardBaseBinding4Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for p1 is invalid. Received: " + tag);
        }
        case  LAYOUT_P_45: {
          if ("layout/P_0".equals(tag)) {
            return new app.databinding.GifCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for P is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGER_BASE_46: {
          if ("layout/pager_base_0".equals(tag)) {
            return new app.databinding.PagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_base is invalid. Received: " + tag);
        }
        case  LAYOUT_Q_47: {
          if ("layout/Q_0".equals(tag)) {
            return new app.databinding.SimpleLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for Q is invalid. Received: " + tag);
        }
        case  LAYOUT_R1_48: {
          if ("layout/r1_0".equals(tag)) {
            return new app.databinding.UserCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for r1 is invalid. Received: " + tag);
        }
        case  LAYOUT_S0_49: {
          if ("layout/S0_0".equals(tag)) {
            return new app.databinding.ContactRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for S0 is invalid. Received: " + tag);
        }
        case  LAYOUT_S0_50: {
          if ("layout/s0_0".equals(tag)) {
            return new app.databinding.RadioGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for s0 is invalid. Received: " + tag);
        }
        case  LAYOUT_S1_51: {
          if ("layout/s1_0".equals(tag)) {
            return new app.databinding.FooterBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for s1 is invalid. Received: " + tag);
        }
        case  LAYOUT_S_52: {
          if ("layout/S_0".equals(tag)) {
            return new app.databinding.InputBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for S is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLE_TEXT_53: {
          if ("layout/single_text_0".equals(tag)) {
            return new app.databinding.SingleTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for single_text is invalid. Received: " + tag);
        }
        case  LAYOUT_T0_54: {
          if ("layout/t0_0".equals(tag)) {
            return new app.databinding.TitledFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for t0 is invalid. Received: " + tag);
        }
        case  LAYOUT_U_55: {
          if ("layout/u_0".equals(tag)) {
            return new app.databinding.SearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for u is invalid. Received: " + tag);
        }
        case  LAYOUT_W1_56: {
          if ("layout/W1_0".equals(tag)) {
            return new app.databinding.SingleTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for W1 is invalid. Received: " + tag);
        }
        case  LAYOUT_W_57: {
          if ("layout/drawer_channel_list_0".equals(tag)) {
            return new app.databinding.StatusBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for W is invalid. Received: " + tag);
        }
        case  LAYOUT_X0_58: {
          if ("layout/x0_0".equals(tag)) {
            return new app.databinding.ListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for x0 is invalid. Received: " + tag);
        }
        case  LAYOUT_X_59: {
          if ("layout/x_0".equals(tag)) {
            return new app.databinding.ChatInputFullBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for x is invalid. Received: " + tag);
        }
        case  LAYOUT_Y0_60: {
          if ("layout/y0_0".equals(tag)) {
            return new app.databinding.TabPagerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for y0 is invalid. Received: " + tag);
        }
        case  LAYOUT_Y1_61: {
          if ("layout/Y1_0".equals(tag)) {
            return new app.databinding.ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for Y1 is invalid. Received: " + tag);
        }
        case  LAYOUT_Y_62: {
          if ("layout/y_0".equals(tag)) {
            return new app.databinding.DividerTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for y is invalid. Received: " + tag);
        }
        case  LAYOUT_Z0_63: {
          if ("layout/z0_0".equals(tag)) {
            return new app.databinding.TitleBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for z0 is invalid. Received: " + tag);
        }
        case  LAYOUT_Z1_64: {
          if ("layout/Z1_0".equals(tag)) {
            return new app.databinding.UserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for Z1 is invalid. Received: " + tag);
        }
        case  LAYOUT_Z1_65: {
          if ("layout/z1_0".equals(tag)) {
            return new app.databinding.TwoTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for z1 is invalid. Received: " + tag);
        }
        case  LAYOUT_Z_66: {
          if ("layout/z_0".equals(tag)) {
            return new app.databinding.TextTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for z is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MAIN_67: {
          if ("layout/activity_main_0".equals(tag)) {
            return new app.databinding.MainTabBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_R0_68: {
          if ("layout/r0_0".equals(tag)) {
            return new app.databinding.RippleHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for r0 is invalid. Received: " + tag);
        }
        case  LAYOUT_Y1_69: {
          if ("layout/y1_0".equals(tag)) {
            return new app.databinding.RoundAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for y1 is invalid. Received: " + tag);
        }
        case  LAYOUT_U0_70: {
          if ("layout/U0_0".equals(tag)) {
            return new app.databinding.ProfileHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for U0 is invalid. Received: " + tag);
        }
        case  LAYOUT_G0_71: {
          if ("layout/G0_0".equals(tag)) {
            return new app.databinding.FriendListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for G0 is invalid. Received: " + tag);
        }
        case  LAYOUT_O1_72: {
          if ("layout/item_friend_0".equals(tag)) {
            return new app.databinding.MineHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for o1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DRAG_CARD_73: {
          if ("layout/item_drag_card_0".equals(tag)) {
            return new app.databinding.ItemDragCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drag_card is invalid. Received: " + tag);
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      sKeys.put("layout/a0_0", com.welledor.huanhuan.R.layout.a0);
      sKeys.put("layout/item_money_zero_0", com.welledor.huanhuan.R.layout.A1);
      sKeys.put("layout/b0_0", com.welledor.huanhuan.R.layout.b0);
      sKeys.put("layout/checkable_user_0", com.welledor.huanhuan.R.layout.checkable_user);
      sKeys.put("layout/D0_0", com.welledor.huanhuan.R.layout.D0);
      sKeys.put("layout/D1_0", com.welledor.huanhuan.R.layout.D1);
      sKeys.put("layout/D_0", com.welledor.huanhuan.R.layout.D);
      sKeys.put("layout/dialog_confirm_0", com.welledor.huanhuan.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_daily_sign_0", com.welledor.huanhuan.R.layout.dialog_daily_sign);
      sKeys.put("layout/dialog_input_0", com.welledor.huanhuan.R.layout.dialog_input);
      sKeys.put("layout/dialog_loading_0", com.welledor.huanhuan.R.layout.dialog_loading);
      sKeys.put("layout/dialog_permission_tips_0", com.welledor.huanhuan.R.layout.dialog_permission_tips);
      sKeys.put("layout/dialog_pick_avatar_0", com.welledor.huanhuan.R.layout.dialog_pick_avatar);
      sKeys.put("layout/dialog_two_button_0", com.welledor.huanhuan.R.layout.dialog_two_button);
      sKeys.put("layout/dialog_unfollow_0", com.welledor.huanhuan.R.layout.dialog_unfollow);
      sKeys.put("layout/dialog_user_action_0", com.welledor.huanhuan.R.layout.dialog_user_action);
      sKeys.put("layout/e2_0", com.welledor.huanhuan.R.layout.e2);
      sKeys.put("layout/E_0", com.welledor.huanhuan.R.layout.E);
      sKeys.put("layout/e_0", com.welledor.huanhuan.R.layout.e);
      sKeys.put("layout/f0_0", com.welledor.huanhuan.R.layout.f0);
      sKeys.put("layout/F1_0", com.welledor.huanhuan.R.layout.F1);
      sKeys.put("layout/footer_group_admin_0", com.welledor.huanhuan.R.layout.footer_group_admin);
      sKeys.put("layout/frame_base_0", com.welledor.huanhuan.R.layout.frame_base);
      sKeys.put("layout/item_seek_model_params_0", com.welledor.huanhuan.R.layout.G1);
      sKeys.put("layout/g2_0", com.welledor.huanhuan.R.layout.g2);
      sKeys.put("layout/h1_0", com.welledor.huanhuan.R.layout.h1);
      sKeys.put("layout/header_group_admin_0", com.welledor.huanhuan.R.layout.header_group_admin);
      sKeys.put("layout/home_banner_base_0", com.welledor.huanhuan.R.layout.home_banner_base);
      sKeys.put("layout/I1_0", com.welledor.huanhuan.R.layout.I1);
      sKeys.put("layout/I_0", com.welledor.huanhuan.R.layout.I);
      sKeys.put("layout/item_avatar_0", com.welledor.huanhuan.R.layout.item_avatar);
      sKeys.put("layout/item_group_member_0", com.welledor.huanhuan.R.layout.item_group_member);
      sKeys.put("layout/item_title_layout_0", com.welledor.huanhuan.R.layout.item_title_layout);
      sKeys.put("layout/J1_0", com.welledor.huanhuan.R.layout.J1);
      sKeys.put("layout/k_0", com.welledor.huanhuan.R.layout.k);
      sKeys.put("layout/L0_0", com.welledor.huanhuan.R.layout.L0);
      sKeys.put("layout/l0_0", com.welledor.huanhuan.R.layout.l0);
      sKeys.put("layout/layout_title_0", com.welledor.huanhuan.R.layout.layout_title);
      sKeys.put("layout/M0_0", com.welledor.huanhuan.R.layout.M0);
      sKeys.put("layout/m_0", com.welledor.huanhuan.R.layout.m);
      sKeys.put("layout/O0_0", com.welledor.huanhuan.R.layout.O0);
      sKeys.put("layout/o0_0", com.welledor.huanhuan.R.layout.o0);
      sKeys.put("layout/p1_0", com.welledor.huanhuan.R.layout.p1);
      sKeys.put("layout/P_0", com.welledor.huanhuan.R.layout.P);
      sKeys.put("layout/pager_base_0", com.welledor.huanhuan.R.layout.pager_base);
      sKeys.put("layout/Q_0", com.welledor.huanhuan.R.layout.Q);
      sKeys.put("layout/r1_0", com.welledor.huanhuan.R.layout.r1);
      sKeys.put("layout/S0_0", com.welledor.huanhuan.R.layout.S0);
      sKeys.put("layout/s0_0", com.welledor.huanhuan.R.layout.s0);
      sKeys.put("layout/s1_0", com.welledor.huanhuan.R.layout.s1);
      sKeys.put("layout/S_0", com.welledor.huanhuan.R.layout.S);
      sKeys.put("layout/single_text_0", com.welledor.huanhuan.R.layout.single_text);
      sKeys.put("layout/t0_0", com.welledor.huanhuan.R.layout.t0);
      sKeys.put("layout/u_0", com.welledor.huanhuan.R.layout.u);
      sKeys.put("layout/W1_0", com.welledor.huanhuan.R.layout.W1);
      sKeys.put("layout/drawer_channel_list_0", com.welledor.huanhuan.R.layout.W);
      sKeys.put("layout/x0_0", com.welledor.huanhuan.R.layout.x0);
      sKeys.put("layout/x_0", com.welledor.huanhuan.R.layout.x);
      sKeys.put("layout/y0_0", com.welledor.huanhuan.R.layout.y0);
      sKeys.put("layout/Y1_0", com.welledor.huanhuan.R.layout.Y1);
      sKeys.put("layout/y_0", com.welledor.huanhuan.R.layout.y);
      sKeys.put("layout/z0_0", com.welledor.huanhuan.R.layout.z0);
      sKeys.put("layout/Z1_0", com.welledor.huanhuan.R.layout.Z1);
      sKeys.put("layout/z1_0", com.welledor.huanhuan.R.layout.z1);
      sKeys.put("layout/z_0", com.welledor.huanhuan.R.layout.z);
      sKeys.put("layout/activity_main_0", com.welledor.huanhuan.R.layout.activity_main);
      sKeys.put("layout/r0_0", com.welledor.huanhuan.R.layout.r0);
      sKeys.put("layout/y1_0", com.welledor.huanhuan.R.layout.y1);
      sKeys.put("layout/U0_0", com.welledor.huanhuan.R.layout.U0);
      sKeys.put("layout/G0_0", com.welledor.huanhuan.R.layout.G0);
      sKeys.put("layout/item_friend_0", com.welledor.huanhuan.R.layout.o1);
      sKeys.put("layout/item_drag_card_0", com.welledor.huanhuan.R.layout.item_drag_card);
    }
  }
}
