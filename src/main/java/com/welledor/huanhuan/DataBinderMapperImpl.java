/*
 * Resolves a layout resource id to a binding object in two steps: INTERNAL_LAYOUT_ID_LOOKUP turns
 * the resource id into a local constant, and the switch in getDataBinder checks the root view's
 * tag for that constant before it constructs the binding class. A resource id missing from the
 * lookup yields null without the view being read, so another mapper, such as the one
 * collectDependencies supplies, can answer for it. getLayoutId runs the other way, from tag string
 * back to resource id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup.
 * Adding a layout means a new constant, a lookup entry, a case and a reverse-map entry, all kept
 * in step.
 */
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
  /**
   * Local constants serve only as switch labels and lookup values. Each must be above zero,
   * because SparseIntArray.get returns 0 for a missing key and getDataBinder treats anything not
   * above zero as an unknown layout. Each must also differ from every other constant, since two
   * equal case labels do not compile.
   */
  private static final int LAYOUT_A0_1 = 1;

  private static final int LAYOUT_A1_2 = 2;

  private static final int LAYOUT_ACTIVITY_FIND_3 = 3;

  private static final int LAYOUT_AVATAR_CARD_BASE_4 = 4;

  private static final int LAYOUT_AVATAR_IMAGE_5 = 5;

  /**
   * Constant names keep the case of the resource name, so b0 here and B0 further down get
   * different constants; the numeric suffix is what tells them apart in code.
   */
  private static final int LAYOUT_B0_6 = 6;

  /**
   * LAYOUT_B1_7 is keyed by R.layout.B1 and LAYOUT_B1_8 by R.layout.b1. The two resources differ
   * only in the case of their names, and the constants differ only in their numbers.
   */
  private static final int LAYOUT_B1_7 = 7;

  private static final int LAYOUT_B1_8 = 8;

  private static final int LAYOUT_C_9 = 9;

  private static final int LAYOUT_CHECKABLE_USER_10 = 10;

  private static final int LAYOUT_D0_11 = 11;

  private static final int LAYOUT_D1_12 = 12;

  private static final int LAYOUT_D2_13 = 13;

  private static final int LAYOUT_D_14 = 14;

  /**
   * LAYOUT_D_14 belongs to R.layout.D and LAYOUT_D_15 to R.layout.d; their cases expect layout/D_0
   * and layout/d_0 and build different binding classes.
   */
  private static final int LAYOUT_D_15 = 15;

  private static final int LAYOUT_DETAIL_BASE_16 = 16;

  private static final int LAYOUT_DIALOG_AI_INFO_MORE_17 = 17;

  private static final int LAYOUT_DIALOG_APP_SCORE_18 = 18;

  private static final int LAYOUT_DIALOG_CANCEL_ACCOUNT_19 = 19;

  private static final int LAYOUT_DIALOG_CONFIRM_20 = 20;

  private static final int LAYOUT_DIALOG_DAILY_SIGN_21 = 21;

  private static final int LAYOUT_DIALOG_EDIT_MSG_22 = 22;

  private static final int LAYOUT_DIALOG_FILTER_23 = 23;

  private static final int LAYOUT_DIALOG_GENDER_24 = 24;

  private static final int LAYOUT_DIALOG_INPUT_25 = 25;

  private static final int LAYOUT_DIALOG_LOADING_26 = 26;

  private static final int LAYOUT_DIALOG_NAME_EDIT_27 = 27;

  private static final int LAYOUT_DIALOG_NAME_28 = 28;

  private static final int LAYOUT_DIALOG_PAY_29 = 29;

  private static final int LAYOUT_DIALOG_PERMISSION_TIPS_30 = 30;

  private static final int LAYOUT_DIALOG_PHANTOM_TIPS_31 = 31;

  private static final int LAYOUT_DIALOG_PIC_INFO_32 = 32;
  /**
   * Declared out of numeric order beside the thirties. A constant's place in this list has no
   * effect; only its value as a case label and lookup value matters.
   */
  private static final int LAYOUT_DIALOG_SCORE_5601 = 5601;

  private static final int LAYOUT_DIALOG_PICK_AVATAR_33 = 33;

  private static final int LAYOUT_DIALOG_REPORT_34 = 34;

  private static final int LAYOUT_DIALOG_SAVE_IMAGE_35 = 35;

  private static final int LAYOUT_DIALOG_SHARE_36 = 36;

  private static final int LAYOUT_DIALOG_TWO_BUTTON_37 = 37;

  private static final int LAYOUT_DIALOG_UNFOLLOW_38 = 38;

  private static final int LAYOUT_DIALOG_USER_ACTION_39 = 39;

  private static final int LAYOUT_DISMISS_DIALOG_40 = 40;

  private static final int LAYOUT_E2_41 = 41;

  private static final int LAYOUT_E_42 = 42;

  private static final int LAYOUT_E_43 = 43;

  private static final int LAYOUT_F0_44 = 44;

  private static final int LAYOUT_F0_45 = 45;

  private static final int LAYOUT_F1_46 = 46;

  private static final int LAYOUT_FOOTER_GROUP_ADMIN_47 = 47;

  private static final int LAYOUT_FRAGMENT_AI_ALBUM_SETTING_48 = 48;

  private static final int LAYOUT_FRAGMENT_AI_ALBUM_49 = 49;

  /**
   * Values far above the rest, like this one, are used throughout. Any positive int works as long
   * as no other constant already has it.
   */
  private static final int LAYOUT_FRAGMENT_AI_CHAT_1301 = 1301;

  private static final int LAYOUT_ITEM_AI_CHAT_MESSAGE_1302 = 1302;
  // the AI chat's dialogs: the message menu, the chat settings (intimacy) dialog, the message edit dialog, the model cost notice
  private static final int LAYOUT_DIALOG_MESSAGE_MENU_1303 = 1303;
  private static final int LAYOUT_DIALOG_CHAT_SETTING_1304 = 1304;
  private static final int LAYOUT_DIALOG_CHAT_EDIT_MSG_1305 = 1305;
  /**
   * LAYOUT_U_1306 belongs to R.layout.U, while R.layout.u uses LAYOUT_U_129 and U0 and U1 have
   * their own constants, so these four resources never share a case.
   */
  private static final int LAYOUT_U_1306 = 1306;

  private static final int LAYOUT_FRAGMENT_AI_INFO_MEMORY_50 = 50;

  private static final int LAYOUT_FRAGMENT_AI_INFO_51 = 51;

  private static final int LAYOUT_FRAGMENT_CHANNEL_CREATE_52 = 52;

  private static final int LAYOUT_FRAGMENT_FIND_53 = 53;

  private static final int LAYOUT_FRAGMENT_FRIEND_54 = 54;

  private static final int LAYOUT_FRAGMENT_GROUP_CHAT_55 = 55;

  /**
   * 3301 and 3302 sit beside the group chat constant only in the text; in the static block
   * dialog_member_info and dialog_user_follow each map to one of them.
   */
  private static final int LAYOUT_DIALOG_MEMBER_INFO_3301 = 3301;

  private static final int LAYOUT_DIALOG_USER_FOLLOW_3302 = 3302;

  private static final int LAYOUT_FRAGMENT_HOME_56 = 56;

  private static final int LAYOUT_FRAGMENT_LOGIN_57 = 57;

  private static final int LAYOUT_FRAGMENT_MINE_58 = 58;

  private static final int LAYOUT_FRAGMENT_SERVICE_59 = 59;

  private static final int LAYOUT_FRAGMENT_SHARE_AI_60 = 60;

  private static final int LAYOUT_FRAGMENT_TAB_LIST_61 = 61;

  /**
   * Declared between the tab list and frame_base constants although its value is far larger; the
   * static block pairs it with fragment_world_choose_ai_baby.
   */
  private static final int LAYOUT_FRAGMENT_WORLD_CHOOSE_AI_BABY_3102 = 3102;

  private static final int LAYOUT_FRAME_BASE_62 = 62;

  private static final int LAYOUT_G0_63 = 63;

  private static final int LAYOUT_G1_64 = 64;

  private static final int LAYOUT_G2_65 = 65;

  private static final int LAYOUT_H0_66 = 66;

  private static final int LAYOUT_H1_67 = 67;

  private static final int LAYOUT_H1_68 = 68;

  private static final int LAYOUT_HEADER_GROUP_ADMIN_69 = 69;

  private static final int LAYOUT_HOME_BANNER_BASE_70 = 70;

  private static final int LAYOUT_I1_71 = 71;

  private static final int LAYOUT_I_72 = 72;

  private static final int LAYOUT_I_73 = 73;

  private static final int LAYOUT_ITEM_AI_AVATAR_74 = 74;

  private static final int LAYOUT_ITEM_AI_MEMORY_75 = 75;

  private static final int LAYOUT_ITEM_AVATAR_76 = 76;

  private static final int LAYOUT_ITEM_CHANNEL_TAB_77 = 77;

  private static final int LAYOUT_ITEM_CHANNEL_78 = 78;

  private static final int LAYOUT_ITEM_CHAT_HISTORY_79 = 79;

  private static final int LAYOUT_ITEM_GROUP_LIST_80 = 80;

  private static final int LAYOUT_ITEM_GROUP_MEMBER_81 = 81;

  private static final int LAYOUT_ITEM_RELATION_82 = 82;

  private static final int LAYOUT_ITEM_SWITCH_MODEL_83 = 83;

  private static final int LAYOUT_ITEM_TITLE_LAYOUT_84 = 84;

  private static final int LAYOUT_ITEM_USER_85 = 85;

  private static final int LAYOUT_J1_86 = 86;

  private static final int LAYOUT_J_87 = 87;

  private static final int LAYOUT_K0_88 = 88;

  private static final int LAYOUT_K_89 = 89;

  private static final int LAYOUT_K_90 = 90;

  private static final int LAYOUT_L0_91 = 91;

  private static final int LAYOUT_L0_92 = 92;

  private static final int LAYOUT_L1_93 = 93;

  private static final int LAYOUT_L_94 = 94;

  private static final int LAYOUT_LAYOUT_TITLE_95 = 95;

  private static final int LAYOUT_M0_96 = 96;

  private static final int LAYOUT_M_97 = 97;

  private static final int LAYOUT_M_98 = 98;

  private static final int LAYOUT_N1_99 = 99;

  private static final int LAYOUT_N_100 = 100;

  private static final int LAYOUT_O0_101 = 101;

  private static final int LAYOUT_O0_102 = 102;

  private static final int LAYOUT_O1_103 = 103;

  private static final int LAYOUT_O_104 = 104;

  private static final int LAYOUT_O_105 = 105;

  private static final int LAYOUT_P0_106 = 106;

  private static final int LAYOUT_P1_107 = 107;

  private static final int LAYOUT_P1_108 = 108;

  private static final int LAYOUT_P_109 = 109;

  private static final int LAYOUT_PAGER_BASE_110 = 110;

  private static final int LAYOUT_POPUP_SELECTED_AI_LIST_111 = 111;

  private static final int LAYOUT_Q0_112 = 112;

  private static final int LAYOUT_Q_113 = 113;

  private static final int LAYOUT_R1_114 = 114;

  /**
   * LAYOUT_R1_114 is for lower-case r1 and LAYOUT_R1_3101 for upper-case R1. Their cases accept
   * layout/r1_0 and layout/R1_0 respectively, so a root tagged for one is rejected by the other.
   */
  private static final int LAYOUT_R1_3101 = 3101;

  private static final int LAYOUT_S0_115 = 115;

  private static final int LAYOUT_S0_116 = 116;

  private static final int LAYOUT_S1_117 = 117;

  private static final int LAYOUT_S_118 = 118;

  private static final int LAYOUT_SHARE_AI_IMG_119 = 119;

  private static final int LAYOUT_SHARE_GROUP_IMG_120 = 120;

  private static final int LAYOUT_SHARE_SHEET_BASE_121 = 121;

  private static final int LAYOUT_SINGLE_TEXT_122 = 122;

  private static final int LAYOUT_S_123 = 123;

  private static final int LAYOUT_STORY_DETAIL_124 = 124;

  private static final int LAYOUT_T0_125 = 125;

  private static final int LAYOUT_T_126 = 126;

  private static final int LAYOUT_U1_127 = 127;

  private static final int LAYOUT_UNLOCK_STORY_128 = 128;

  private static final int LAYOUT_U_129 = 129;

  private static final int LAYOUT_FRAGMENT_STORY_ADD_130 = 130;

  private static final int LAYOUT_W0_131 = 131;

  private static final int LAYOUT_W1_132 = 132;

  private static final int LAYOUT_W_133 = 133;

  private static final int LAYOUT_WORLD_WIKI_ENTRY1_134 = 134;

  /**
   * Placed among the W and X constants in the text but bound to item_word_explain; position in the
   * list does not matter.
   */
  private static final int LAYOUT_ITEM_WORD_EXPLAIN_5701 = 5701;

  private static final int LAYOUT_X0_135 = 135;

  private static final int LAYOUT_X1_136 = 136;

  /**
   * 138 follows 136 with 137 unused. Gaps are harmless because nothing iterates over or counts the
   * constants.
   */
  private static final int LAYOUT_X_138 = 138;

  private static final int LAYOUT_Y0_139 = 139;

  private static final int LAYOUT_Y0_140 = 140;

  private static final int LAYOUT_Y1_141 = 141;

  private static final int LAYOUT_Y1_142 = 142;

  private static final int LAYOUT_Y_143 = 143;

  private static final int LAYOUT_Z0_144 = 144;

  private static final int LAYOUT_Z1_145 = 145;

  private static final int LAYOUT_Z1_146 = 146;

  private static final int LAYOUT_Z_147 = 147;

  private static final int LAYOUT_Z_148 = 148;

  /**
   * The _LOWER suffix keeps R.layout.j1, i1, m1 and l1 apart from J1, I1, M1 and L1, whose
   * constants are LAYOUT_J1_86, LAYOUT_I1_71, LAYOUT_M1_3004 and LAYOUT_L1_93.
   */
  private static final int LAYOUT_J1_LOWER_1101 = 1101;

  private static final int LAYOUT_I1_LOWER_1102 = 1102;

  private static final int LAYOUT_M1_LOWER_1103 = 1103;

  private static final int LAYOUT_L1_LOWER_1104 = 1104;

  /**
   * This value is put into the lookup for two resource ids, so one case and one tag check serve
   * both layouts.
   */
  private static final int LAYOUT_BLUR_CARD_BASE_1105 = 1105;

  private static final int LAYOUT_CREATOR_FORM_1106 = 1106;

  private static final int LAYOUT_ITEM_BLUR_CROP_1107 = 1107;

  private static final int LAYOUT_ROUND_AVATAR_CARD_1108 = 1108;

  private static final int LAYOUT_ITEM_NARRATION_1109 = 1109;

  /**
   * Declared after the lower-case creator constants; the static block pairs it with activity_main.
   */
  private static final int LAYOUT_ACTIVITY_MAIN_1001 = 1001;

  private static final int LAYOUT_R0_1002 = 1002;

  private static final int LAYOUT_U0_1003 = 1003;

  private static final int LAYOUT_ITEM_DRAG_CARD_1004 = 1004;

  /**
   * LAYOUT_D0_3001 is for lower-case R.layout.d0, while upper-case D0 uses LAYOUT_D0_11. Likewise
   * LAYOUT_B0_3002 below is for B0 and LAYOUT_B0_6 for b0.
   */
  private static final int LAYOUT_D0_3001 = 3001;

  private static final int LAYOUT_B0_3002 = 3002;
  /**
   * Keyed by upper-case R.layout.E0; the E and e resources use LAYOUT_E_42 and LAYOUT_E_43.
   */
  private static final int LAYOUT_E0_5501 = 5501;
  private static final int LAYOUT_FRAGMENT_PROFILE_3003 = 3003;

  /**
   * Keyed by upper-case R.layout.M1; lower-case m1 uses LAYOUT_M1_LOWER_1103.
   */
  private static final int LAYOUT_M1_3004 = 3004;
  private static final int LAYOUT_ITEM_AI_3201 = 3201;
  private static final int LAYOUT_ITEM_SETTING_ROW_4100 = 4100;
  private static final int LAYOUT_FRAGMENT_SETTING_4101 = 4101;

  private static final int LAYOUT_ITEM_FRIEND_3202 = 3202;

  private static final int LAYOUT_DIALOG_FRIEND_ADD_3203 = 3203;

  private static final int LAYOUT_DIALOG_FRIEND_SORT_3204 = 3204;
  /**
   * The 2000s run in descending order here. The static block pairs item_memory_check with 2001 and
   * item_memory with 5301, so the two memory rows have separate cases and binding classes.
   */
  private static final int LAYOUT_ITEM_MEMORY_CHECK_2001 = 2001;
  private static final int LAYOUT_ITEM_MEMORY_5301 = 5301;
  private static final int LAYOUT_ITEM_AI_BABY_2009 = 2009;
  private static final int LAYOUT_HEADER_AI_BABY_2008 = 2008;
  private static final int LAYOUT_ITEM_AI_ALBUM_2007 = 2007;
  private static final int LAYOUT_ALBUM_TITLE_BAR_2006 = 2006;
  private static final int LAYOUT_UPLOAD_AVATAR_2005 = 2005;
  private static final int LAYOUT_UPLOAD_TITLE_BAR_2004 = 2004;
  private static final int LAYOUT_ITEM_COMMON_2003 = 2003;
  private static final int LAYOUT_ITEM_AI_USER_2002 = 2002;
  /**
   * 4200 to 4207 are the find page's constants as the static block assigns them: tabs, header, AI
   * user fragment, story recommend, untreated picture, message row, recommended picture and
   * message popup menu.
   */
  private static final int LAYOUT_LAYOUT_FIND_TABS_4200 = 4200;
  private static final int LAYOUT_LAYOUT_FIND_HEADER_4201 = 4201;
  private static final int LAYOUT_FRAGMENT_AI_USER_4202 = 4202;
  private static final int LAYOUT_LAYOUT_STORY_RECOMMEND_4203 = 4203;
  private static final int LAYOUT_LAYOUT_UNTREATED_PIC_4204 = 4204;
  private static final int LAYOUT_ITEM_AI_USER_MSG_4205 = 4205;
  private static final int LAYOUT_ITEM_RECOMMEND_PIC_4206 = 4206;
  private static final int LAYOUT_POPUP_MSG_MENU_4207 = 4207;
  private static final int LAYOUT_ITEM_CHANNEL_LIST_5401 = 5401;

  /**
   * Keyed by upper-case R.layout.P0; lower-case p0 uses LAYOUT_P0_106.
   */
  private static final int LAYOUT_P0_5201 = 5201;
  private static final int LAYOUT_DIALOG_MEMBER_CARD_1313 = 1313;

  private static final int LAYOUT_ITEM_CHOOSE_AI_5402 = 5402;

  /**
   * Resource id to local constant. The 152 passed in is only an initial capacity; SparseIntArray
   * grows when more keys are put. It is filled once in the static block, which the JVM finishes
   * before any other code can read the field, and nothing writes to it afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(152);

  static {
    // Keys are R.layout field values. Each field is its own resource with its own id, so j1 here
    // and J1 further down are separate keys. A resource id put twice would keep only the later
    // value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.j1, LAYOUT_J1_LOWER_1101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.i1, LAYOUT_I1_LOWER_1102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.m1, LAYOUT_M1_LOWER_1103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.l1, LAYOUT_L1_LOWER_1104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.blur_card_base, LAYOUT_BLUR_CARD_BASE_1105);
    // the AI detail page's picture strip (V0) is the same row as blur_card_base, under its tag
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.V0, LAYOUT_BLUR_CARD_BASE_1105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.creator_form, LAYOUT_CREATOR_FORM_1106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_blur_crop, LAYOUT_ITEM_BLUR_CROP_1107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.round_avatar_card, LAYOUT_ROUND_AVATAR_CARD_1108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_narration, LAYOUT_ITEM_NARRATION_1109);
    // A layout missing from these puts is not an error: getDataBinder returns null for it and
    // never reads its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.activity_main, LAYOUT_ACTIVITY_MAIN_1001);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.r0, LAYOUT_R0_1002);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.U0, LAYOUT_U0_1003);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_drag_card, LAYOUT_ITEM_DRAG_CARD_1004);
    // d0 and B0 map to the high-numbered LAYOUT_D0_3001 and LAYOUT_B0_3002, not to LAYOUT_D0_11 or
    // LAYOUT_B0_6, which belong to D0 and b0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.d0, LAYOUT_D0_3001);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.B0, LAYOUT_B0_3002);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.E0, LAYOUT_E0_5501);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_profile, LAYOUT_FRAGMENT_PROFILE_3003);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.M1, LAYOUT_M1_3004);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_ai, LAYOUT_ITEM_AI_3201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_setting_row, LAYOUT_ITEM_SETTING_ROW_4100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_setting, LAYOUT_FRAGMENT_SETTING_4101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_friend, LAYOUT_ITEM_FRIEND_3202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_friend_add, LAYOUT_DIALOG_FRIEND_ADD_3203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_friend_sort, LAYOUT_DIALOG_FRIEND_SORT_3204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_memory_check, LAYOUT_ITEM_MEMORY_CHECK_2001);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_memory, LAYOUT_ITEM_MEMORY_5301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_ai_baby, LAYOUT_ITEM_AI_BABY_2009);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.header_ai_baby, LAYOUT_HEADER_AI_BABY_2008);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_ai_album, LAYOUT_ITEM_AI_ALBUM_2007);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.album_title_bar, LAYOUT_ALBUM_TITLE_BAR_2006);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.upload_avatar, LAYOUT_UPLOAD_AVATAR_2005);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.upload_title_bar, LAYOUT_UPLOAD_TITLE_BAR_2004);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_common, LAYOUT_ITEM_COMMON_2003);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_ai_user, LAYOUT_ITEM_AI_USER_2002);
    // Example: R.layout.a0 maps to 1, so getDataBinder with a0's id lands in case LAYOUT_A0_1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.a0, LAYOUT_A0_1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.A1, LAYOUT_A1_2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.activity_find, LAYOUT_ACTIVITY_FIND_3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.avatar_card_base, LAYOUT_AVATAR_CARD_BASE_4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.avatar_image, LAYOUT_AVATAR_IMAGE_5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.b0, LAYOUT_B0_6);
    // B1 and b1 are distinct resources: the first lands on case 7, which wants layout/B1_0, the
    // second on case 8, which wants layout/b1_0. The comparison is String.equals and so
    // case-sensitive, which means a b1 root tagged layout/B1_0 is rejected.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.B1, LAYOUT_B1_7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.b1, LAYOUT_B1_8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.C, LAYOUT_C_9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.checkable_user, LAYOUT_CHECKABLE_USER_10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.D0, LAYOUT_D0_11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.D1, LAYOUT_D1_12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.d2, LAYOUT_D2_13);
    // D and d likewise map to 14 and 15; mixing their tags up would make the case throw
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.D, LAYOUT_D_14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.d, LAYOUT_D_15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.detail_base, LAYOUT_DETAIL_BASE_16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_ai_info_more, LAYOUT_DIALOG_AI_INFO_MORE_17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_app_score, LAYOUT_DIALOG_APP_SCORE_18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_cancel_account, LAYOUT_DIALOG_CANCEL_ACCOUNT_19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_confirm, LAYOUT_DIALOG_CONFIRM_20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_daily_sign, LAYOUT_DIALOG_DAILY_SIGN_21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_edit_msg, LAYOUT_DIALOG_EDIT_MSG_22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_filter, LAYOUT_DIALOG_FILTER_23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_gender, LAYOUT_DIALOG_GENDER_24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_input, LAYOUT_DIALOG_INPUT_25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_loading, LAYOUT_DIALOG_LOADING_26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_name_edit, LAYOUT_DIALOG_NAME_EDIT_27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_name, LAYOUT_DIALOG_NAME_28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_pay, LAYOUT_DIALOG_PAY_29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_permission_tips, LAYOUT_DIALOG_PERMISSION_TIPS_30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_phantom_tips, LAYOUT_DIALOG_PHANTOM_TIPS_31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_pic_info, LAYOUT_DIALOG_PIC_INFO_32);
    // Listed between pic_info and pick_avatar to match where its constant was declared; the order
    // of puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_score, LAYOUT_DIALOG_SCORE_5601);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_pick_avatar, LAYOUT_DIALOG_PICK_AVATAR_33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_report, LAYOUT_DIALOG_REPORT_34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_save_image, LAYOUT_DIALOG_SAVE_IMAGE_35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_share, LAYOUT_DIALOG_SHARE_36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_two_button, LAYOUT_DIALOG_TWO_BUTTON_37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_unfollow, LAYOUT_DIALOG_UNFOLLOW_38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_user_action, LAYOUT_DIALOG_USER_ACTION_39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dismiss_dialog, LAYOUT_DISMISS_DIALOG_40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.e2, LAYOUT_E2_41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.E, LAYOUT_E_42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.e, LAYOUT_E_43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.F0, LAYOUT_F0_44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.f0, LAYOUT_F0_45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.F1, LAYOUT_F1_46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.footer_group_admin, LAYOUT_FOOTER_GROUP_ADMIN_47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_ai_album_setting, LAYOUT_FRAGMENT_AI_ALBUM_SETTING_48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_ai_album, LAYOUT_FRAGMENT_AI_ALBUM_49);
    // These six puts wire the AI chat's screen, its message row and the four dialogs declared with
    // them to their constants from 1301 to 1306.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_ai_chat, LAYOUT_FRAGMENT_AI_CHAT_1301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_ai_chat_message, LAYOUT_ITEM_AI_CHAT_MESSAGE_1302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_message_menu, LAYOUT_DIALOG_MESSAGE_MENU_1303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_chat_setting, LAYOUT_DIALOG_CHAT_SETTING_1304);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_chat_edit_msg, LAYOUT_DIALOG_CHAT_EDIT_MSG_1305);
    // Keyed by upper-case R.layout.U; lower-case R.layout.u is put further down with LAYOUT_U_129.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.U, LAYOUT_U_1306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_ai_info_memory, LAYOUT_FRAGMENT_AI_INFO_MEMORY_50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_ai_info, LAYOUT_FRAGMENT_AI_INFO_51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_channel_create, LAYOUT_FRAGMENT_CHANNEL_CREATE_52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_find, LAYOUT_FRAGMENT_FIND_53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_friend, LAYOUT_FRAGMENT_FRIEND_54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_group_chat, LAYOUT_FRAGMENT_GROUP_CHAT_55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_member_info, LAYOUT_DIALOG_MEMBER_INFO_3301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_user_follow, LAYOUT_DIALOG_USER_FOLLOW_3302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_home, LAYOUT_FRAGMENT_HOME_56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_login, LAYOUT_FRAGMENT_LOGIN_57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_mine, LAYOUT_FRAGMENT_MINE_58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_service, LAYOUT_FRAGMENT_SERVICE_59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_share_ai, LAYOUT_FRAGMENT_SHARE_AI_60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_tab_list, LAYOUT_FRAGMENT_TAB_LIST_61);
    // Placed in the alphabetical run of fragment layouts even though its value is far from its
    // neighbours'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_world_choose_ai_baby, LAYOUT_FRAGMENT_WORLD_CHOOSE_AI_BABY_3102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.frame_base, LAYOUT_FRAME_BASE_62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.G0, LAYOUT_G0_63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.G1, LAYOUT_G1_64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.g2, LAYOUT_G2_65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.H0, LAYOUT_H0_66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.H1, LAYOUT_H1_67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.h1, LAYOUT_H1_68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.header_group_admin, LAYOUT_HEADER_GROUP_ADMIN_69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.home_banner_base, LAYOUT_HOME_BANNER_BASE_70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.I1, LAYOUT_I1_71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.I, LAYOUT_I_72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.i, LAYOUT_I_73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_ai_avatar, LAYOUT_ITEM_AI_AVATAR_74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_ai_memory, LAYOUT_ITEM_AI_MEMORY_75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_avatar, LAYOUT_ITEM_AVATAR_76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_channel_tab, LAYOUT_ITEM_CHANNEL_TAB_77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_channel, LAYOUT_ITEM_CHANNEL_78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_chat_history, LAYOUT_ITEM_CHAT_HISTORY_79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_group_list, LAYOUT_ITEM_GROUP_LIST_80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_group_member, LAYOUT_ITEM_GROUP_MEMBER_81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_relation, LAYOUT_ITEM_RELATION_82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_switch_model, LAYOUT_ITEM_SWITCH_MODEL_83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_title_layout, LAYOUT_ITEM_TITLE_LAYOUT_84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_user, LAYOUT_ITEM_USER_85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.J1, LAYOUT_J1_86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.j, LAYOUT_J_87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.K0, LAYOUT_K0_88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.K, LAYOUT_K_89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.k, LAYOUT_K_90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.L0, LAYOUT_L0_91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.l0, LAYOUT_L0_92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.L1, LAYOUT_L1_93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.L, LAYOUT_L_94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.layout_title, LAYOUT_LAYOUT_TITLE_95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.M0, LAYOUT_M0_96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.M, LAYOUT_M_97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.m, LAYOUT_M_98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.N1, LAYOUT_N1_99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.N, LAYOUT_N_100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.O0, LAYOUT_O0_101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.o0, LAYOUT_O0_102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.o1, LAYOUT_O1_103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.O, LAYOUT_O_104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.o, LAYOUT_O_105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.p0, LAYOUT_P0_106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.P1, LAYOUT_P1_107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.p1, LAYOUT_P1_108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.P, LAYOUT_P_109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.pager_base, LAYOUT_PAGER_BASE_110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.popup_selected_ai_list, LAYOUT_POPUP_SELECTED_AI_LIST_111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.q0, LAYOUT_Q0_112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.Q, LAYOUT_Q_113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.r1, LAYOUT_R1_114);
    // Upper-case R1 goes to 3101, right after lower-case r1 went to 114; the two entries differ
    // only in their key's resource.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.R1, LAYOUT_R1_3101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.S0, LAYOUT_S0_115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.s0, LAYOUT_S0_116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.s1, LAYOUT_S1_117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.S, LAYOUT_S_118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.share_ai_img, LAYOUT_SHARE_AI_IMG_119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.share_group_img, LAYOUT_SHARE_GROUP_IMG_120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.share_sheet_base, LAYOUT_SHARE_SHEET_BASE_121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.single_text, LAYOUT_SINGLE_TEXT_122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.s, LAYOUT_S_123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.story_detail, LAYOUT_STORY_DETAIL_124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.t0, LAYOUT_T0_125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.T, LAYOUT_T_126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.U1, LAYOUT_U1_127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.unlock_story, LAYOUT_UNLOCK_STORY_128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.u, LAYOUT_U_129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_story_add, LAYOUT_FRAGMENT_STORY_ADD_130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.W0, LAYOUT_W0_131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.W1, LAYOUT_W1_132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.W, LAYOUT_W_133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.world_wiki_entry1, LAYOUT_WORLD_WIKI_ENTRY1_134);
    // item_word_explain is placed beside world_wiki_entry1 here as it was among the constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_word_explain, LAYOUT_ITEM_WORD_EXPLAIN_5701);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.x0, LAYOUT_X0_135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.X1, LAYOUT_X1_136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.x, LAYOUT_X_138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.Y0, LAYOUT_Y0_139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.y0, LAYOUT_Y0_140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.Y1, LAYOUT_Y1_141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.y1, LAYOUT_Y1_142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.y, LAYOUT_Y_143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.z0, LAYOUT_Z0_144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.Z1, LAYOUT_Z1_145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.z1, LAYOUT_Z1_146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.Z, LAYOUT_Z_147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.z, LAYOUT_Z_148);
    // The find page's layouts are put after all the single-letter ones; any order works since each
    // key is distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.layout_find_tabs, LAYOUT_LAYOUT_FIND_TABS_4200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.layout_find_header, LAYOUT_LAYOUT_FIND_HEADER_4201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.fragment_ai_user, LAYOUT_FRAGMENT_AI_USER_4202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.layout_story_recommend, LAYOUT_LAYOUT_STORY_RECOMMEND_4203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.layout_untreated_pic, LAYOUT_LAYOUT_UNTREATED_PIC_4204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_ai_user_msg, LAYOUT_ITEM_AI_USER_MSG_4205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_recommend_pic, LAYOUT_ITEM_RECOMMEND_PIC_4206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.popup_msg_menu, LAYOUT_POPUP_MSG_MENU_4207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_channel_list, LAYOUT_ITEM_CHANNEL_LIST_5401);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.P0, LAYOUT_P0_5201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.item_choose_ai, LAYOUT_ITEM_CHOOSE_AI_5402);
    // The last entry. Since 1313 is positive and unused elsewhere, dialog_member_card reaches its
    // own case like any other layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welledor.huanhuan.R.layout.dialog_member_card, LAYOUT_DIALOG_MEMBER_CARD_1313);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for an id that was never put, and no constant is 0, so such a layout skips
    // every check and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the lookup; views of other layouts may be untagged
      // because they never reach this check.
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag fails here with RuntimeException before any case
      // runs, so no case ever compares against null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case has one shape: one exact tag accepted, one binding class built from component
      // and view, and otherwise an IllegalArgumentException that names the layout and echoes the
      // received tag. Each branch returns or throws, so no case falls into the next.
      switch(localizedLayoutId) {
        // Example: inflating R.layout.a0 gives lookup value 1 and this case; a root tagged
        // layout/a0_0 yields TabPagerBinding4, and any other tag throws with that tag in the
        // message.
        case  LAYOUT_A0_1: {
          if ("layout/a0_0".equals(tag)) {
            return new app.databinding.TabPagerBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for a0 is invalid. Received: " + tag);
        }
        // The accepted tag for A1 is layout/item_money_zero_0, not layout/A1_0, and the reverse
        // map sends that same tag back to R.layout.A1, so both directions agree.
        case  LAYOUT_A1_2: {
          if ("layout/item_money_zero_0".equals(tag)) {
            return new app.databinding.MenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for A1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_FIND_3: {
          if ("layout/activity_find_0".equals(tag)) {
            return new app.databinding.FindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find is invalid. Received: " + tag);
        }
        case  LAYOUT_AVATAR_CARD_BASE_4: {
          if ("layout/avatar_card_base_0".equals(tag)) {
            return new app.databinding.AvatarCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for avatar_card_base is invalid. Received: " + tag);
        }
        // ItemProfileBindingImpl is built for avatar_image here and for C below, so a change to
        // that class affects both layouts.
        case  LAYOUT_AVATAR_IMAGE_5: {
          if ("layout/avatar_image_0".equals(tag)) {
            return new app.databinding.ItemProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for avatar_image is invalid. Received: " + tag);
        }
        case  LAYOUT_B0_6: {
          if ("layout/b0_0".equals(tag)) {
            return new app.databinding.ShapeBlurBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for b0 is invalid. Received: " + tag);
        }
        // B1 builds ProfileBinding2 and b1 builds ModeGuideBindingImpl; only the case of the tag's
        // letters separates the two checks.
        case  LAYOUT_B1_7: {
          if ("layout/B1_0".equals(tag)) {
            return new app.databinding.ProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for B1 is invalid. Received: " + tag);
        }
        case  LAYOUT_B1_8: {
          if ("layout/b1_0".equals(tag)) {
            return new app.databinding.ModeGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for b1 is invalid. Received: " + tag);
        }
        case  LAYOUT_C_9: {
          if ("layout/C_0".equals(tag)) {
            return new app.databinding.ItemProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for C is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKABLE_USER_10: {
          if ("layout/checkable_user_0".equals(tag)) {
            return new app.databinding.SelectableListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for checkable_user is invalid. Received: " + tag);
        }
        case  LAYOUT_D0_11: {
          if ("layout/D0_0".equals(tag)) {
            return new app.databinding.RadioTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for D0 is invalid. Received: " + tag);
        }
        case  LAYOUT_D1_12: {
          if ("layout/D1_0".equals(tag)) {
            return new app.databinding.UserInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for D1 is invalid. Received: " + tag);
        }
        case  LAYOUT_D2_13: {
          if ("layout/d2_0".equals(tag)) {
            return new app.databinding.ProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for d2 is invalid. Received: " + tag);
        }
        // D builds SearchInputBinding, while E builds SearchInputBindingImpl; the two similar
        // names are separate classes picked by separate cases.
        case  LAYOUT_D_14: {
          if ("layout/D_0".equals(tag)) {
            return new app.databinding.SearchInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for D is invalid. Received: " + tag);
        }
        case  LAYOUT_D_15: {
          if ("layout/d_0".equals(tag)) {
            return new app.databinding.RoundAvatarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for d is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAIL_BASE_16: {
          if ("layout/detail_base_0".equals(tag)) {
            return new app.databinding.DetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_base is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_AI_INFO_MORE_17: {
          if ("layout/dialog_ai_info_more_0".equals(tag)) {
            return new app.databinding.DialogAiInfoMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ai_info_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_APP_SCORE_18: {
          if ("layout/dialog_app_score_0".equals(tag)) {
            return new app.databinding.DialogAppScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_score is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_CANCEL_ACCOUNT_19: {
          if ("layout/dialog_cancel_account_0".equals(tag)) {
            return new app.databinding.CancelAccountDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_account is invalid. Received: " + tag);
        }
        // TitleBarBinding3 is built for dialog_confirm, dialog_permission_tips and m, so those
        // three roots go through the same constructor.
        case  LAYOUT_DIALOG_CONFIRM_20: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new app.databinding.TitleBarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_DAILY_SIGN_21: {
          if ("layout/dialog_daily_sign_0".equals(tag)) {
            return new app.databinding.ProfileBodyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_daily_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_EDIT_MSG_22: {
          if ("layout/dialog_edit_msg_0".equals(tag)) {
            return new app.databinding.DialogEditMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_FILTER_23: {
          if ("layout/dialog_filter_0".equals(tag)) {
            return new app.databinding.DialogFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_GENDER_24: {
          if ("layout/dialog_gender_0".equals(tag)) {
            return new app.databinding.DialogGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_INPUT_25: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new app.databinding.SearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_LOADING_26: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new app.databinding.SimpleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        // DialogNameEditBindingImpl is built both here and for o, each behind its own tag check.
        case  LAYOUT_DIALOG_NAME_EDIT_27: {
          if ("layout/dialog_name_edit_0".equals(tag)) {
            return new app.databinding.DialogNameEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_name_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_NAME_28: {
          if ("layout/dialog_name_0".equals(tag)) {
            return new app.databinding.DialogNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_PAY_29: {
          if ("layout/dialog_pay_0".equals(tag)) {
            return new app.databinding.DialogPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_PERMISSION_TIPS_30: {
          if ("layout/dialog_permission_tips_0".equals(tag)) {
            return new app.databinding.TitleBarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_PHANTOM_TIPS_31: {
          if ("layout/dialog_phantom_tips_0".equals(tag)) {
            return new app.databinding.DialogPhantomTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_phantom_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_PIC_INFO_32: {
          if ("layout/dialog_pic_info_0".equals(tag)) {
            return new app.databinding.ProfileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pic_info is invalid. Received: " + tag);
        }
        // The dialog_score case works like the rest even though its constant sits far from its
        // neighbours.
        case  LAYOUT_DIALOG_SCORE_5601: {
          if ("layout/dialog_score_0".equals(tag)) {
            return new app.databinding.EditRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_score is invalid. Received: " + tag);
        }
        // LinearTextBinding is built for dialog_pick_avatar, dialog_user_action,
        // dialog_message_menu and k; a change to it reaches all four layouts.
        case  LAYOUT_DIALOG_PICK_AVATAR_33: {
          if ("layout/dialog_pick_avatar_0".equals(tag)) {
            return new app.databinding.LinearTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_REPORT_34: {
          if ("layout/dialog_report_0".equals(tag)) {
            return new app.databinding.DialogReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_SAVE_IMAGE_35: {
          if ("layout/dialog_save_image_0".equals(tag)) {
            return new app.databinding.DialogSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_SHARE_36: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new app.databinding.DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_TWO_BUTTON_37: {
          if ("layout/dialog_two_button_0".equals(tag)) {
            return new app.databinding.CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_two_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_UNFOLLOW_38: {
          if ("layout/dialog_unfollow_0".equals(tag)) {
            return new app.databinding.DialogUnfollowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unfollow is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_USER_ACTION_39: {
          if ("layout/dialog_user_action_0".equals(tag)) {
            return new app.databinding.LinearTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DISMISS_DIALOG_40: {
          if ("layout/dismiss_dialog_0".equals(tag)) {
            return new app.databinding.DismissDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dismiss_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_E2_41: {
          if ("layout/e2_0".equals(tag)) {
            return new app.databinding.ListPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for e2 is invalid. Received: " + tag);
        }
        case  LAYOUT_E_42: {
          if ("layout/E_0".equals(tag)) {
            return new app.databinding.SearchInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for E is invalid. Received: " + tag);
        }
        case  LAYOUT_E_43: {
          if ("layout/e_0".equals(tag)) {
            return new app.databinding.WebPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for e is invalid. Received: " + tag);
        }
        case  LAYOUT_F0_44: {
          if ("layout/F0_0".equals(tag)) {
            return new app.databinding.AiInfoMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for F0 is invalid. Received: " + tag);
        }
        case  LAYOUT_F0_45: {
          if ("layout/f0_0".equals(tag)) {
            return new app.databinding.TitleSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f0 is invalid. Received: " + tag);
        }
        // UserCardBinding is built for F1 here and for r1 further down.
        case  LAYOUT_F1_46: {
          if ("layout/F1_0".equals(tag)) {
            return new app.databinding.UserCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for F1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTER_GROUP_ADMIN_47: {
          if ("layout/footer_group_admin_0".equals(tag)) {
            return new app.databinding.TagChipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_group_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_AI_ALBUM_SETTING_48: {
          if ("layout/fragment_ai_album_setting_0".equals(tag)) {
            return new app.databinding.FragmentAiAlbumSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_album_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_AI_ALBUM_49: {
          if ("layout/fragment_ai_album_0".equals(tag)) {
            return new app.databinding.FragmentAiAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_album is invalid. Received: " + tag);
        }
        // Cases need not follow numeric order; the switch jumps straight to the matching label
        // whatever its position.
        case  LAYOUT_FRAGMENT_AI_CHAT_1301: {
          if ("layout/fragment_ai_chat_0".equals(tag)) {
            return new app.databinding.MainContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_AI_CHAT_MESSAGE_1302: {
          if ("layout/item_ai_chat_message_0".equals(tag)) {
            return new app.databinding.ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_chat_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_MESSAGE_MENU_1303: {
          if ("layout/dialog_message_menu_0".equals(tag)) {
            return new app.databinding.LinearTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_CHAT_SETTING_1304: {
          if ("layout/dialog_chat_setting_0".equals(tag)) {
            return new app.databinding.TagWrapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_CHAT_EDIT_MSG_1305: {
          if ("layout/dialog_chat_edit_msg_0".equals(tag)) {
            return new app.databinding.InputRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chat_edit_msg is invalid. Received: " + tag);
        }
        // U's case expects layout/U_0 exactly; a root tagged layout/u_0 belongs to case
        // LAYOUT_U_129 and is rejected here.
        case  LAYOUT_U_1306: {
          if ("layout/U_0".equals(tag)) {
            return new app.databinding.ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for U is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_AI_INFO_MEMORY_50: {
          if ("layout/fragment_ai_info_memory_0".equals(tag)) {
            return new app.databinding.FragmentAiInfoMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_info_memory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_AI_INFO_51: {
          if ("layout/fragment_ai_info_0".equals(tag)) {
            return new app.databinding.FragmentAiInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_CHANNEL_CREATE_52: {
          if ("layout/fragment_channel_create_0".equals(tag)) {
            return new app.databinding.SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_FIND_53: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new app.databinding.FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_FRIEND_54: {
          if ("layout/fragment_friend_0".equals(tag)) {
            return new app.databinding.FragmentFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_GROUP_CHAT_55: {
          if ("layout/fragment_group_chat_0".equals(tag)) {
            return new app.databinding.HomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_chat is invalid. Received: " + tag);
        }
        // The error text names dialog_member_info, which is how a wrong tag on this root can be
        // told apart from a wrong tag on home_banner_base.
        case  LAYOUT_DIALOG_MEMBER_INFO_3301: {
          if ("layout/dialog_member_info_0".equals(tag)) {
            return new app.databinding.HomeBannerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_member_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_USER_FOLLOW_3302: {
          if ("layout/dialog_user_follow_0".equals(tag)) {
            return new app.databinding.OptionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_HOME_56: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new app.databinding.FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_LOGIN_57: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new app.databinding.FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MINE_58: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new app.databinding.FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SERVICE_59: {
          if ("layout/fragment_service_0".equals(tag)) {
            return new app.databinding.ServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SHARE_AI_60: {
          if ("layout/fragment_share_ai_0".equals(tag)) {
            return new app.databinding.FragmentShareAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_ai is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_TAB_LIST_61: {
          if ("layout/fragment_tab_list_0".equals(tag)) {
            return new app.databinding.FragmentTabListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_WORLD_CHOOSE_AI_BABY_3102: {
          if ("layout/fragment_world_choose_ai_baby_0".equals(tag)) {
            return new app.databinding.SearchPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_world_choose_ai_baby is invalid. Received: " + tag);
        }
        // FooterBarBinding is built for frame_base here and for s1 further down.
        case  LAYOUT_FRAME_BASE_62: {
          if ("layout/frame_base_0".equals(tag)) {
            return new app.databinding.FooterBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_base is invalid. Received: " + tag);
        }
        case  LAYOUT_G0_63: {
          if ("layout/G0_0".equals(tag)) {
            return new app.databinding.FriendListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for G0 is invalid. Received: " + tag);
        }
        // G1's accepted tag is layout/item_seek_model_params_0 rather than layout/G1_0; the
        // reverse map sends it back to R.layout.G1.
        case  LAYOUT_G1_64: {
          if ("layout/item_seek_model_params_0".equals(tag)) {
            return new app.databinding.SliderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for G1 is invalid. Received: " + tag);
        }
        case  LAYOUT_G2_65: {
          if ("layout/g2_0".equals(tag)) {
            return new app.databinding.SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for g2 is invalid. Received: " + tag);
        }
        case  LAYOUT_H0_66: {
          if ("layout/H0_0".equals(tag)) {
            return new app.databinding.ItemMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for H0 is invalid. Received: " + tag);
        }
        case  LAYOUT_H1_67: {
          if ("layout/H1_0".equals(tag)) {
            return new app.databinding.ItemRoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for H1 is invalid. Received: " + tag);
        }
        // ItemAvatarBindingImpl is built for h1 here and for item_avatar below, each behind its
        // own tag.
        case  LAYOUT_H1_68: {
          if ("layout/h1_0".equals(tag)) {
            return new app.databinding.ItemAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for h1 is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADER_GROUP_ADMIN_69: {
          if ("layout/header_group_admin_0".equals(tag)) {
            return new app.databinding.DrawableTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_group_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_HOME_BANNER_BASE_70: {
          if ("layout/home_banner_base_0".equals(tag)) {
            return new app.databinding.HomeBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_banner_base is invalid. Received: " + tag);
        }
        case  LAYOUT_I1_71: {
          if ("layout/I1_0".equals(tag)) {
            return new app.databinding.AvatarCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for I1 is invalid. Received: " + tag);
        }
        case  LAYOUT_I_72: {
          if ("layout/I_0".equals(tag)) {
            return new app.databinding.CardInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for I is invalid. Received: " + tag);
        }
        case  LAYOUT_I_73: {
          if ("layout/i_0".equals(tag)) {
            return new app.databinding.ProfileMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for i is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_AI_AVATAR_74: {
          if ("layout/item_ai_avatar_0".equals(tag)) {
            return new app.databinding.ItemAiAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_AI_MEMORY_75: {
          if ("layout/item_ai_memory_0".equals(tag)) {
            return new app.databinding.ItemAiMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_memory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_AVATAR_76: {
          if ("layout/item_avatar_0".equals(tag)) {
            return new app.databinding.ItemAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CHANNEL_TAB_77: {
          if ("layout/item_channel_tab_0".equals(tag)) {
            return new app.databinding.ItemChannelTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CHANNEL_78: {
          if ("layout/item_channel_0".equals(tag)) {
            return new app.databinding.ItemChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CHAT_HISTORY_79: {
          if ("layout/item_chat_history_0".equals(tag)) {
            return new app.databinding.ChatHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_GROUP_LIST_80: {
          if ("layout/item_group_list_0".equals(tag)) {
            return new app.databinding.AvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_GROUP_MEMBER_81: {
          if ("layout/item_group_member_0".equals(tag)) {
            return new app.databinding.CircleAvatarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_RELATION_82: {
          if ("layout/item_relation_0".equals(tag)) {
            return new app.databinding.ItemRelationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_relation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_SWITCH_MODEL_83: {
          if ("layout/item_switch_model_0".equals(tag)) {
            return new app.databinding.SwitchModelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_switch_model is invalid. Received: " + tag);
        }
        // layout/item_title_layout_0 is accepted both here and in case LAYOUT_L1_93; which case
        // runs depends only on the layout id passed in, not on the tag.
        case  LAYOUT_ITEM_TITLE_LAYOUT_84: {
          if ("layout/item_title_layout_0".equals(tag)) {
            return new app.databinding.StatusHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_USER_85: {
          if ("layout/item_user_0".equals(tag)) {
            return new app.databinding.ItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_J1_86: {
          if ("layout/J1_0".equals(tag)) {
            return new app.databinding.ListItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for J1 is invalid. Received: " + tag);
        }
        case  LAYOUT_J_87: {
          if ("layout/j_0".equals(tag)) {
            return new app.databinding.DialogSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for j is invalid. Received: " + tag);
        }
        case  LAYOUT_K0_88: {
          if ("layout/K0_0".equals(tag)) {
            return new app.databinding.GroupChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for K0 is invalid. Received: " + tag);
        }
        case  LAYOUT_K_89: {
          if ("layout/K_0".equals(tag)) {
            return new app.databinding.LinearTextButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for K is invalid. Received: " + tag);
        }
        case  LAYOUT_K_90: {
          if ("layout/k_0".equals(tag)) {
            return new app.databinding.LinearTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for k is invalid. Received: " + tag);
        }
        case  LAYOUT_L0_91: {
          if ("layout/L0_0".equals(tag)) {
            return new app.databinding.StatusBarHeightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for L0 is invalid. Received: " + tag);
        }
        case  LAYOUT_L0_92: {
          if ("layout/l0_0".equals(tag)) {
            return new app.databinding.EditFormFullBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for l0 is invalid. Received: " + tag);
        }
        // L1 accepts the item_title_layout tag and builds the same StatusHeaderBinding, but the
        // reverse map has no entry that leads back to R.layout.L1.
        case  LAYOUT_L1_93: {
          if ("layout/item_title_layout_0".equals(tag)) {
            return new app.databinding.StatusHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for L1 is invalid. Received: " + tag);
        }
        case  LAYOUT_L_94: {
          if ("layout/L_0".equals(tag)) {
            return new app.databinding.FragmentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for L is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_TITLE_95: {
          if ("layout/layout_title_0".equals(tag)) {
            return new app.databinding.LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
        case  LAYOUT_M0_96: {
          if ("layout/M0_0".equals(tag)) {
            return new app.databinding.RecyclerRelativeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for M0 is invalid. Received: " + tag);
        }
        case  LAYOUT_M_97: {
          // the register award dialog's binding: the settings page that also names this layout (mine/SettingFragment) has no opener
          if ("layout/M_0".equals(tag)) {
            return new app.databinding.ItemImageBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for M is invalid. Received: " + tag);
        }
        case  LAYOUT_M_98: {
          if ("layout/m_0".equals(tag)) {
            return new app.databinding.TitleBarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for m is invalid. Received: " + tag);
        }
        // N1's accepted tag is layout/item_user_msg_share_0, which the reverse map also sends back
        // to R.layout.N1.
        case  LAYOUT_N1_99: {
          if ("layout/item_user_msg_share_0".equals(tag)) {
            return new app.databinding.RoundAvatarBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for N1 is invalid. Received: " + tag);
        }
        case  LAYOUT_N_100: {
          if ("layout/N_0".equals(tag)) {
            return new app.databinding.RadioFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for N is invalid. Received: " + tag);
        }
        case  LAYOUT_O0_101: {
          if ("layout/O0_0".equals(tag)) {
            return new app.databinding.MineFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for O0 is invalid. Received: " + tag);
        }
        case  LAYOUT_O0_102: {
          if ("layout/o0_0".equals(tag)) {
            return new app.databinding.MainTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for o0 is invalid. Received: " + tag);
        }
        // o1 accepts layout/item_friend_0, the same string the item_friend case accepts, but
        // builds MineHeaderBinding instead of FriendItemBindingImpl; the resource id passed in
        // picks the case.
        case  LAYOUT_O1_103: {
          if ("layout/item_friend_0".equals(tag)) {
            return new app.databinding.MineHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for o1 is invalid. Received: " + tag);
        }
        case  LAYOUT_O_104: {
          if ("layout/O_0".equals(tag)) {
            return new app.databinding.PrivacyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for O is invalid. Received: " + tag);
        }
        case  LAYOUT_O_105: {
          if ("layout/o_0".equals(tag)) {
            return new app.databinding.DialogNameEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for o is invalid. Received: " + tag);
        }
        case  LAYOUT_P0_106: {
          if ("layout/p0_0".equals(tag)) {
            return new app.databinding.ChatFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for p0 is invalid. Received: " + tag);
        }
        // P1's accepted tag is layout/item_world_card_private_0; the reverse map sends it back to
        // R.layout.P1.
        case  LAYOUT_P1_107: {
          if ("layout/item_world_card_private_0".equals(tag)) {
            return new app.databinding.MineStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for P1 is invalid. Received: " + tag);
        }
        case  LAYOUT_P1_108: {
          if ("layout/p1_0".equals(tag)) {
            return new app.databinding.UserCardBaseBinding4Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for p1 is invalid. Received: " + tag);
        }
        case  LAYOUT_P_109: {
          if ("layout/P_0".equals(tag)) {
            return new app.databinding.GifCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for P is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGER_BASE_110: {
          if ("layout/pager_base_0".equals(tag)) {
            return new app.databinding.PagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_base is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUP_SELECTED_AI_LIST_111: {
          if ("layout/popup_selected_ai_list_0".equals(tag)) {
            return new app.databinding.RecyclerFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_selected_ai_list is invalid. Received: " + tag);
        }
        case  LAYOUT_Q0_112: {
          if ("layout/q0_0".equals(tag)) {
            return new app.databinding.ProfileHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for q0 is invalid. Received: " + tag);
        }
        case  LAYOUT_Q_113: {
          if ("layout/Q_0".equals(tag)) {
            return new app.databinding.SimpleLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for Q is invalid. Received: " + tag);
        }
        case  LAYOUT_R1_114: {
          if ("layout/r1_0".equals(tag)) {
            return new app.databinding.UserCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for r1 is invalid. Received: " + tag);
        }
        // Upper-case R1 builds MessageItemBindingImpl, while lower-case r1 builds UserCardBinding
        // in the case above.
        case  LAYOUT_R1_3101: {
          if ("layout/R1_0".equals(tag)) {
            return new app.databinding.MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for R1 is invalid. Received: " + tag);
        }
        case  LAYOUT_S0_115: {
          if ("layout/S0_0".equals(tag)) {
            return new app.databinding.ContactRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for S0 is invalid. Received: " + tag);
        }
        case  LAYOUT_S0_116: {
          if ("layout/s0_0".equals(tag)) {
            return new app.databinding.RadioGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for s0 is invalid. Received: " + tag);
        }
        case  LAYOUT_S1_117: {
          if ("layout/s1_0".equals(tag)) {
            return new app.databinding.FooterBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for s1 is invalid. Received: " + tag);
        }
        case  LAYOUT_S_118: {
          if ("layout/S_0".equals(tag)) {
            return new app.databinding.InputBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for S is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARE_AI_IMG_119: {
          if ("layout/share_ai_img_0".equals(tag)) {
            return new app.databinding.RoundFrameGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for share_ai_img is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARE_GROUP_IMG_120: {
          if ("layout/share_group_img_0".equals(tag)) {
            return new app.databinding.RoundFrameImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for share_group_img is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARE_SHEET_BASE_121: {
          if ("layout/share_sheet_base_0".equals(tag)) {
            return new app.databinding.ShareSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for share_sheet_base is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLE_TEXT_122: {
          if ("layout/single_text_0".equals(tag)) {
            return new app.databinding.SingleTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for single_text is invalid. Received: " + tag);
        }
        // DialogGenderBindingImpl is built for s here and for dialog_gender earlier.
        case  LAYOUT_S_123: {
          if ("layout/s_0".equals(tag)) {
            return new app.databinding.DialogGenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for s is invalid. Received: " + tag);
        }
        case  LAYOUT_STORY_DETAIL_124: {
          if ("layout/story_detail_0".equals(tag)) {
            return new app.databinding.StoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_T0_125: {
          if ("layout/t0_0".equals(tag)) {
            return new app.databinding.TitledFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for t0 is invalid. Received: " + tag);
        }
        case  LAYOUT_T_126: {
          if ("layout/T_0".equals(tag)) {
            return new app.databinding.PersonalPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for T is invalid. Received: " + tag);
        }
        case  LAYOUT_U1_127: {
          if ("layout/U1_0".equals(tag)) {
            return new app.databinding.SeekModelParamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for U1 is invalid. Received: " + tag);
        }
        case  LAYOUT_UNLOCK_STORY_128: {
          if ("layout/unlock_story_0".equals(tag)) {
            return new app.databinding.UnlockStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unlock_story is invalid. Received: " + tag);
        }
        case  LAYOUT_U_129: {
          if ("layout/u_0".equals(tag)) {
            return new app.databinding.SearchBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for u is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_STORY_ADD_130: {
          if ("layout/fragment_story_add_0".equals(tag)) {
            return new app.databinding.FragmentStoryAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_add is invalid. Received: " + tag);
        }
        // W0's accepted tag is layout/item_ai_info_narration_card_0, and it builds
        // AvatarCardBinding, the same class as avatar_card_base.
        case  LAYOUT_W0_131: {
          if ("layout/item_ai_info_narration_card_0".equals(tag)) {
            return new app.databinding.AvatarCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for W0 is invalid. Received: " + tag);
        }
        // SingleTextBinding2 is built for W1 here and for single_text earlier.
        case  LAYOUT_W1_132: {
          if ("layout/W1_0".equals(tag)) {
            return new app.databinding.SingleTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for W1 is invalid. Received: " + tag);
        }
        // W's accepted tag is layout/drawer_channel_list_0; the reverse map sends that tag back to
        // R.layout.W.
        case  LAYOUT_W_133: {
          if ("layout/drawer_channel_list_0".equals(tag)) {
            return new app.databinding.StatusBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for W is invalid. Received: " + tag);
        }
        case  LAYOUT_WORLD_WIKI_ENTRY1_134: {
          if ("layout/world_wiki_entry1_0".equals(tag)) {
            return new app.databinding.WorldWikiEntry1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for world_wiki_entry1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_WORD_EXPLAIN_5701: {
          if ("layout/item_word_explain_0".equals(tag)) {
            return new app.databinding.WordExplainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word_explain is invalid. Received: " + tag);
        }
        case  LAYOUT_X0_135: {
          if ("layout/x0_0".equals(tag)) {
            return new app.databinding.ListPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for x0 is invalid. Received: " + tag);
        }
        case  LAYOUT_X1_136: {
          if ("layout/X1_0".equals(tag)) {
            return new app.databinding.MessagePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for X1 is invalid. Received: " + tag);
        }
        case  LAYOUT_X_138: {
          if ("layout/x_0".equals(tag)) {
            return new app.databinding.ChatInputFullBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for x is invalid. Received: " + tag);
        }
        case  LAYOUT_Y0_139: {
          if ("layout/Y0_0".equals(tag)) {
            return new app.databinding.BlurCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for Y0 is invalid. Received: " + tag);
        }
        case  LAYOUT_Y0_140: {
          if ("layout/y0_0".equals(tag)) {
            return new app.databinding.TabPagerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for y0 is invalid. Received: " + tag);
        }
        case  LAYOUT_Y1_141: {
          if ("layout/Y1_0".equals(tag)) {
            return new app.databinding.ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for Y1 is invalid. Received: " + tag);
        }
        case  LAYOUT_Y1_142: {
          if ("layout/y1_0".equals(tag)) {
            return new app.databinding.RoundAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for y1 is invalid. Received: " + tag);
        }
        case  LAYOUT_Y_143: {
          if ("layout/y_0".equals(tag)) {
            return new app.databinding.DividerTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for y is invalid. Received: " + tag);
        }
        case  LAYOUT_Z0_144: {
          if ("layout/z0_0".equals(tag)) {
            return new app.databinding.TitleBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for z0 is invalid. Received: " + tag);
        }
        case  LAYOUT_Z1_145: {
          if ("layout/Z1_0".equals(tag)) {
            return new app.databinding.UserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for Z1 is invalid. Received: " + tag);
        }
        case  LAYOUT_Z1_146: {
          if ("layout/z1_0".equals(tag)) {
            return new app.databinding.TwoTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for z1 is invalid. Received: " + tag);
        }
        case  LAYOUT_Z_147: {
          if ("layout/Z_0".equals(tag)) {
            return new app.databinding.TitleBarBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for Z is invalid. Received: " + tag);
        }
        case  LAYOUT_Z_148: {
          if ("layout/z_0".equals(tag)) {
            return new app.databinding.TextTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for z is invalid. Received: " + tag);
        }
        // The four lower-case creator layouts j1, i1, m1 and l1 accept item_creator_ tags rather
        // than their own names, and each tag leads back to its layout in the reverse map.
        case  LAYOUT_J1_LOWER_1101: {
          if ("layout/item_creator_input_common_0".equals(tag)) {
            return new app.databinding.EditTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for j1 is invalid. Received: " + tag);
        }
        case  LAYOUT_I1_LOWER_1102: {
          if ("layout/item_creator_basic_extra_0".equals(tag)) {
            return new app.databinding.CreatorTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i1 is invalid. Received: " + tag);
        }
        case  LAYOUT_M1_LOWER_1103: {
          if ("layout/item_creator_template_sys_0".equals(tag)) {
            return new app.databinding.DoubleInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for m1 is invalid. Received: " + tag);
        }
        case  LAYOUT_L1_LOWER_1104: {
          if ("layout/item_creator_template_custom_0".equals(tag)) {
            return new app.databinding.TextCountInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for l1 is invalid. Received: " + tag);
        }
        // The exception text always names blur_card_base, even when the resource inflated was the
        // other layout that shares this constant, because the message is fixed per case.
        case  LAYOUT_BLUR_CARD_BASE_1105: {
          if ("layout/blur_card_base_0".equals(tag)) {
            return new app.databinding.BlurCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for blur_card_base is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATOR_FORM_1106: {
          if ("layout/creator_form_0".equals(tag)) {
            return new app.databinding.CreatorFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_BLUR_CROP_1107: {
          if ("layout/item_blur_crop_0".equals(tag)) {
            return new app.databinding.ItemBlurCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blur_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUND_AVATAR_CARD_1108: {
          if ("layout/round_avatar_card_0".equals(tag)) {
            return new app.databinding.RoundAvatarCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for round_avatar_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_NARRATION_1109: {
          if ("layout/item_narration_0".equals(tag)) {
            return new app.databinding.NarrationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_narration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MAIN_1001: {
          if ("layout/activity_main_0".equals(tag)) {
            return new app.databinding.MainTabBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_R0_1002: {
          if ("layout/r0_0".equals(tag)) {
            return new app.databinding.RippleHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for r0 is invalid. Received: " + tag);
        }
        case  LAYOUT_U0_1003: {
          if ("layout/U0_0".equals(tag)) {
            return new app.databinding.ProfileHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for U0 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DRAG_CARD_1004: {
          if ("layout/item_drag_card_0".equals(tag)) {
            return new app.databinding.ItemDragCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drag_card is invalid. Received: " + tag);
        }
        // Lower-case d0 builds FragmentDetailBindingImpl; upper-case D0 builds RadioTitleBinding
        // in case LAYOUT_D0_11.
        case  LAYOUT_D0_3001: {
          if ("layout/d0_0".equals(tag)) {
            return new app.databinding.FragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for d0 is invalid. Received: " + tag);
        }
        case  LAYOUT_B0_3002: {
          if ("layout/B0_0".equals(tag)) {
            return new app.databinding.DetailPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for B0 is invalid. Received: " + tag);
        }
        case  LAYOUT_E0_5501: {
          if ("layout/E0_0".equals(tag)) {
            return new app.databinding.ActivityAvatarClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for E0 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_PROFILE_3003: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new app.databinding.DetailPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_M1_3004: {
          if ("layout/M1_0".equals(tag)) {
            return new app.databinding.UserInfoBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for M1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_SETTING_ROW_4100: {
          if ("layout/item_setting_row_0".equals(tag)) {
            return new app.databinding.SettingRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SETTING_4101: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new app.databinding.FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_AI_3201: {
          if ("layout/item_ai_0".equals(tag)) {
            return new app.databinding.ItemAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai is invalid. Received: " + tag);
        }
        // The same tag string as o1's case; reaching this case needs R.layout.item_friend's id,
        // and only then is FriendItemBindingImpl built.
        case  LAYOUT_ITEM_FRIEND_3202: {
          if ("layout/item_friend_0".equals(tag)) {
            return new app.databinding.FriendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_FRIEND_ADD_3203: {
          if ("layout/dialog_friend_add_0".equals(tag)) {
            return new app.databinding.DialogFriendAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_friend_add is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_FRIEND_SORT_3204: {
          if ("layout/dialog_friend_sort_0".equals(tag)) {
            return new app.databinding.DialogFriendSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_friend_sort is invalid. Received: " + tag);
        }
        // item_memory builds ExpandableCheckItemBinding and item_memory_check builds
        // ItemMemoryBindingImpl in the next case; each is tied to its layout only through the
        // static block.
        case  LAYOUT_ITEM_MEMORY_5301: {
          if ("layout/item_memory_0".equals(tag)) {
            return new app.databinding.ExpandableCheckItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memory is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_MEMORY_CHECK_2001: {
          if ("layout/item_memory_check_0".equals(tag)) {
            return new app.databinding.ItemMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memory_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_AI_BABY_2009: {
          if ("layout/item_ai_baby_0".equals(tag)) {
            return new app.databinding.ItemAiBabyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_baby is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADER_AI_BABY_2008: {
          if ("layout/header_ai_baby_0".equals(tag)) {
            return new app.databinding.HeaderAiBabyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_ai_baby is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_AI_ALBUM_2007: {
          if ("layout/item_ai_album_0".equals(tag)) {
            return new app.databinding.AlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUM_TITLE_BAR_2006: {
          if ("layout/album_title_bar_0".equals(tag)) {
            return new app.databinding.AlbumTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for album_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOAD_AVATAR_2005: {
          if ("layout/upload_avatar_0".equals(tag)) {
            return new app.databinding.UploadAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_UPLOAD_TITLE_BAR_2004: {
          if ("layout/upload_title_bar_0".equals(tag)) {
            return new app.databinding.UploadTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_COMMON_2003: {
          if ("layout/item_common_0".equals(tag)) {
            return new app.databinding.SettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_AI_USER_2002: {
          if ("layout/item_ai_user_0".equals(tag)) {
            return new app.databinding.ItemAiUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_FIND_TABS_4200: {
          if ("layout/layout_find_tabs_0".equals(tag)) {
            return new app.databinding.FindTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_find_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_FIND_HEADER_4201: {
          if ("layout/layout_find_header_0".equals(tag)) {
            return new app.databinding.FindHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_find_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_AI_USER_4202: {
          if ("layout/fragment_ai_user_0".equals(tag)) {
            return new app.databinding.AIUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_STORY_RECOMMEND_4203: {
          if ("layout/layout_story_recommend_0".equals(tag)) {
            return new app.databinding.StoryRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_story_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_UNTREATED_PIC_4204: {
          if ("layout/layout_untreated_pic_0".equals(tag)) {
            return new app.databinding.UntreatedPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_untreated_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_AI_USER_MSG_4205: {
          if ("layout/item_ai_user_msg_0".equals(tag)) {
            return new app.databinding.MsgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_user_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_RECOMMEND_PIC_4206: {
          if ("layout/item_recommend_pic_0".equals(tag)) {
            return new app.databinding.RecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUP_MSG_MENU_4207: {
          if ("layout/popup_msg_menu_0".equals(tag)) {
            return new app.databinding.PopupMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_msg_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CHANNEL_LIST_5401: {
          if ("layout/item_channel_list_0".equals(tag)) {
            return new app.databinding.RoundAvatarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_P0_5201: {
          if ("layout/P0_0".equals(tag)) {
            return new app.databinding.VerifyCodeBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for P0 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CHOOSE_AI_5402: {
          // a chosen AI's row in the AI chooser's popup: the chooser's row, bound as CheckableUserBinding
          if ("layout/item_choose_ai_0".equals(tag)) {
            return new app.databinding.SelectableListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_ai is invalid. Received: " + tag);
        }
        // The last case. A constant that had no case would leave the switch and reach return null
        // like an unknown layout.
        case  LAYOUT_DIALOG_MEMBER_CARD_1313: {
          if ("layout/dialog_member_card_0".equals(tag)) {
            return new app.databinding.StatsPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_member_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached for resource ids outside the lookup; null tells the caller this mapper has no
    // binding for that layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Bindings inflated as several root views come here; with none given there is nothing to
    // inspect, so null is returned.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a mapped layout whose first view has a tag still leaves it and
      // returns null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot be a key in the reverse map, so it is answered with 0 at once.
    if (tag == null) {
      return 0;
    }
    // Example: layout/item_money_zero_0 gives R.layout.A1; a tag not in the map gives null and so
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is built on each call; it handles the base adapters' layouts that this mapper
    // does not know.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static block runs on first access to sKeys, so the map is built only when
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named _all and is the only entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class: the reverse map is built on the first getLayoutId call, not when
   * DataBinderMapperImpl itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 148 is only an initial capacity; HashMap resizes if more tags are put.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(148);

    static {
      // Keys are compared with String.equals, so layout/a0_0 and layout/A0_0 would be different
      // keys.
      sKeys.put("layout/a0_0", com.welledor.huanhuan.R.layout.a0);
      sKeys.put("layout/item_money_zero_0", com.welledor.huanhuan.R.layout.A1);
      sKeys.put("layout/activity_find_0", com.welledor.huanhuan.R.layout.activity_find);
      sKeys.put("layout/avatar_card_base_0", com.welledor.huanhuan.R.layout.avatar_card_base);
      sKeys.put("layout/avatar_image_0", com.welledor.huanhuan.R.layout.avatar_image);
      sKeys.put("layout/b0_0", com.welledor.huanhuan.R.layout.b0);
      sKeys.put("layout/B1_0", com.welledor.huanhuan.R.layout.B1);
      sKeys.put("layout/b1_0", com.welledor.huanhuan.R.layout.b1);
      sKeys.put("layout/C_0", com.welledor.huanhuan.R.layout.C);
      sKeys.put("layout/checkable_user_0", com.welledor.huanhuan.R.layout.checkable_user);
      sKeys.put("layout/D0_0", com.welledor.huanhuan.R.layout.D0);
      sKeys.put("layout/D1_0", com.welledor.huanhuan.R.layout.D1);
      sKeys.put("layout/d2_0", com.welledor.huanhuan.R.layout.d2);
      sKeys.put("layout/D_0", com.welledor.huanhuan.R.layout.D);
      sKeys.put("layout/d_0", com.welledor.huanhuan.R.layout.d);
      sKeys.put("layout/detail_base_0", com.welledor.huanhuan.R.layout.detail_base);
      sKeys.put("layout/dialog_ai_info_more_0", com.welledor.huanhuan.R.layout.dialog_ai_info_more);
      sKeys.put("layout/dialog_app_score_0", com.welledor.huanhuan.R.layout.dialog_app_score);
      sKeys.put("layout/dialog_cancel_account_0", com.welledor.huanhuan.R.layout.dialog_cancel_account);
      sKeys.put("layout/dialog_confirm_0", com.welledor.huanhuan.R.layout.dialog_confirm);
      sKeys.put("layout/dialog_daily_sign_0", com.welledor.huanhuan.R.layout.dialog_daily_sign);
      sKeys.put("layout/dialog_edit_msg_0", com.welledor.huanhuan.R.layout.dialog_edit_msg);
      sKeys.put("layout/dialog_filter_0", com.welledor.huanhuan.R.layout.dialog_filter);
      sKeys.put("layout/dialog_gender_0", com.welledor.huanhuan.R.layout.dialog_gender);
      sKeys.put("layout/dialog_input_0", com.welledor.huanhuan.R.layout.dialog_input);
      sKeys.put("layout/dialog_loading_0", com.welledor.huanhuan.R.layout.dialog_loading);
      sKeys.put("layout/dialog_name_edit_0", com.welledor.huanhuan.R.layout.dialog_name_edit);
      sKeys.put("layout/dialog_name_0", com.welledor.huanhuan.R.layout.dialog_name);
      sKeys.put("layout/dialog_pay_0", com.welledor.huanhuan.R.layout.dialog_pay);
      sKeys.put("layout/dialog_permission_tips_0", com.welledor.huanhuan.R.layout.dialog_permission_tips);
      sKeys.put("layout/dialog_phantom_tips_0", com.welledor.huanhuan.R.layout.dialog_phantom_tips);
      sKeys.put("layout/dialog_pic_info_0", com.welledor.huanhuan.R.layout.dialog_pic_info);
      sKeys.put("layout/dialog_score_0", com.welledor.huanhuan.R.layout.dialog_score);
      sKeys.put("layout/dialog_pick_avatar_0", com.welledor.huanhuan.R.layout.dialog_pick_avatar);
      sKeys.put("layout/dialog_report_0", com.welledor.huanhuan.R.layout.dialog_report);
      sKeys.put("layout/dialog_save_image_0", com.welledor.huanhuan.R.layout.dialog_save_image);
      sKeys.put("layout/dialog_share_0", com.welledor.huanhuan.R.layout.dialog_share);
      sKeys.put("layout/dialog_two_button_0", com.welledor.huanhuan.R.layout.dialog_two_button);
      sKeys.put("layout/dialog_unfollow_0", com.welledor.huanhuan.R.layout.dialog_unfollow);
      sKeys.put("layout/dialog_user_action_0", com.welledor.huanhuan.R.layout.dialog_user_action);
      sKeys.put("layout/dismiss_dialog_0", com.welledor.huanhuan.R.layout.dismiss_dialog);
      sKeys.put("layout/e2_0", com.welledor.huanhuan.R.layout.e2);
      sKeys.put("layout/E_0", com.welledor.huanhuan.R.layout.E);
      sKeys.put("layout/e_0", com.welledor.huanhuan.R.layout.e);
      sKeys.put("layout/F0_0", com.welledor.huanhuan.R.layout.F0);
      sKeys.put("layout/f0_0", com.welledor.huanhuan.R.layout.f0);
      sKeys.put("layout/F1_0", com.welledor.huanhuan.R.layout.F1);
      sKeys.put("layout/footer_group_admin_0", com.welledor.huanhuan.R.layout.footer_group_admin);
      sKeys.put("layout/fragment_ai_album_setting_0", com.welledor.huanhuan.R.layout.fragment_ai_album_setting);
      sKeys.put("layout/fragment_ai_album_0", com.welledor.huanhuan.R.layout.fragment_ai_album);
      sKeys.put("layout/fragment_ai_chat_0", com.welledor.huanhuan.R.layout.fragment_ai_chat);
      sKeys.put("layout/item_ai_chat_message_0", com.welledor.huanhuan.R.layout.item_ai_chat_message);
      sKeys.put("layout/dialog_message_menu_0", com.welledor.huanhuan.R.layout.dialog_message_menu);
      sKeys.put("layout/dialog_chat_setting_0", com.welledor.huanhuan.R.layout.dialog_chat_setting);
      sKeys.put("layout/dialog_chat_edit_msg_0", com.welledor.huanhuan.R.layout.dialog_chat_edit_msg);
      sKeys.put("layout/U_0", com.welledor.huanhuan.R.layout.U);
      sKeys.put("layout/fragment_ai_info_memory_0", com.welledor.huanhuan.R.layout.fragment_ai_info_memory);
      sKeys.put("layout/fragment_ai_info_0", com.welledor.huanhuan.R.layout.fragment_ai_info);
      sKeys.put("layout/fragment_channel_create_0", com.welledor.huanhuan.R.layout.fragment_channel_create);
      sKeys.put("layout/fragment_find_0", com.welledor.huanhuan.R.layout.fragment_find);
      sKeys.put("layout/fragment_friend_0", com.welledor.huanhuan.R.layout.fragment_friend);
      sKeys.put("layout/fragment_group_chat_0", com.welledor.huanhuan.R.layout.fragment_group_chat);
      sKeys.put("layout/dialog_member_info_0", com.welledor.huanhuan.R.layout.dialog_member_info);
      sKeys.put("layout/dialog_user_follow_0", com.welledor.huanhuan.R.layout.dialog_user_follow);
      sKeys.put("layout/fragment_home_0", com.welledor.huanhuan.R.layout.fragment_home);
      sKeys.put("layout/fragment_login_0", com.welledor.huanhuan.R.layout.fragment_login);
      sKeys.put("layout/fragment_mine_0", com.welledor.huanhuan.R.layout.fragment_mine);
      // fragment_profile and M1 appear here in the fragment run, unlike their place in the forward
      // lookup; order has no effect on a HashMap.
      sKeys.put("layout/fragment_profile_0", com.welledor.huanhuan.R.layout.fragment_profile);
      sKeys.put("layout/M1_0", com.welledor.huanhuan.R.layout.M1);
      sKeys.put("layout/fragment_service_0", com.welledor.huanhuan.R.layout.fragment_service);
      sKeys.put("layout/fragment_share_ai_0", com.welledor.huanhuan.R.layout.fragment_share_ai);
      sKeys.put("layout/fragment_tab_list_0", com.welledor.huanhuan.R.layout.fragment_tab_list);
      sKeys.put("layout/fragment_world_choose_ai_baby_0", com.welledor.huanhuan.R.layout.fragment_world_choose_ai_baby);
      sKeys.put("layout/frame_base_0", com.welledor.huanhuan.R.layout.frame_base);
      sKeys.put("layout/G0_0", com.welledor.huanhuan.R.layout.G0);
      sKeys.put("layout/item_seek_model_params_0", com.welledor.huanhuan.R.layout.G1);
      sKeys.put("layout/g2_0", com.welledor.huanhuan.R.layout.g2);
      sKeys.put("layout/H0_0", com.welledor.huanhuan.R.layout.H0);
      sKeys.put("layout/H1_0", com.welledor.huanhuan.R.layout.H1);
      sKeys.put("layout/h1_0", com.welledor.huanhuan.R.layout.h1);
      sKeys.put("layout/header_group_admin_0", com.welledor.huanhuan.R.layout.header_group_admin);
      sKeys.put("layout/home_banner_base_0", com.welledor.huanhuan.R.layout.home_banner_base);
      sKeys.put("layout/I1_0", com.welledor.huanhuan.R.layout.I1);
      sKeys.put("layout/I_0", com.welledor.huanhuan.R.layout.I);
      sKeys.put("layout/i_0", com.welledor.huanhuan.R.layout.i);
      sKeys.put("layout/item_ai_avatar_0", com.welledor.huanhuan.R.layout.item_ai_avatar);
      sKeys.put("layout/item_ai_memory_0", com.welledor.huanhuan.R.layout.item_ai_memory);
      sKeys.put("layout/item_avatar_0", com.welledor.huanhuan.R.layout.item_avatar);
      sKeys.put("layout/item_channel_tab_0", com.welledor.huanhuan.R.layout.item_channel_tab);
      sKeys.put("layout/item_channel_0", com.welledor.huanhuan.R.layout.item_channel);
      sKeys.put("layout/item_chat_history_0", com.welledor.huanhuan.R.layout.item_chat_history);
      sKeys.put("layout/item_group_list_0", com.welledor.huanhuan.R.layout.item_group_list);
      sKeys.put("layout/item_group_member_0", com.welledor.huanhuan.R.layout.item_group_member);
      sKeys.put("layout/item_relation_0", com.welledor.huanhuan.R.layout.item_relation);
      sKeys.put("layout/item_switch_model_0", com.welledor.huanhuan.R.layout.item_switch_model);
      // This tag leads back to item_title_layout only, although case LAYOUT_L1_93 also accepts it.
      sKeys.put("layout/item_title_layout_0", com.welledor.huanhuan.R.layout.item_title_layout);
      sKeys.put("layout/item_user_0", com.welledor.huanhuan.R.layout.item_user);
      sKeys.put("layout/J1_0", com.welledor.huanhuan.R.layout.J1);
      sKeys.put("layout/j_0", com.welledor.huanhuan.R.layout.j);
      sKeys.put("layout/K0_0", com.welledor.huanhuan.R.layout.K0);
      sKeys.put("layout/K_0", com.welledor.huanhuan.R.layout.K);
      sKeys.put("layout/k_0", com.welledor.huanhuan.R.layout.k);
      sKeys.put("layout/L0_0", com.welledor.huanhuan.R.layout.L0);
      sKeys.put("layout/l0_0", com.welledor.huanhuan.R.layout.l0);
      sKeys.put("layout/L_0", com.welledor.huanhuan.R.layout.L);
      sKeys.put("layout/layout_title_0", com.welledor.huanhuan.R.layout.layout_title);
      sKeys.put("layout/M0_0", com.welledor.huanhuan.R.layout.M0);
      sKeys.put("layout/M_0", com.welledor.huanhuan.R.layout.M);
      sKeys.put("layout/m_0", com.welledor.huanhuan.R.layout.m);
      sKeys.put("layout/item_user_msg_share_0", com.welledor.huanhuan.R.layout.N1);
      sKeys.put("layout/N_0", com.welledor.huanhuan.R.layout.N);
      sKeys.put("layout/O0_0", com.welledor.huanhuan.R.layout.O0);
      sKeys.put("layout/o0_0", com.welledor.huanhuan.R.layout.o0);
      // This key is put again later with R.layout.item_friend; HashMap.put replaces the value, so
      // getLayoutId for this tag returns item_friend, not o1.
      sKeys.put("layout/item_friend_0", com.welledor.huanhuan.R.layout.o1);
      sKeys.put("layout/O_0", com.welledor.huanhuan.R.layout.O);
      sKeys.put("layout/o_0", com.welledor.huanhuan.R.layout.o);
      sKeys.put("layout/p0_0", com.welledor.huanhuan.R.layout.p0);
      sKeys.put("layout/item_world_card_private_0", com.welledor.huanhuan.R.layout.P1);
      sKeys.put("layout/p1_0", com.welledor.huanhuan.R.layout.p1);
      sKeys.put("layout/P_0", com.welledor.huanhuan.R.layout.P);
      sKeys.put("layout/pager_base_0", com.welledor.huanhuan.R.layout.pager_base);
      sKeys.put("layout/popup_selected_ai_list_0", com.welledor.huanhuan.R.layout.popup_selected_ai_list);
      sKeys.put("layout/q0_0", com.welledor.huanhuan.R.layout.q0);
      sKeys.put("layout/Q_0", com.welledor.huanhuan.R.layout.Q);
      sKeys.put("layout/r1_0", com.welledor.huanhuan.R.layout.r1);
      sKeys.put("layout/R1_0", com.welledor.huanhuan.R.layout.R1);
      sKeys.put("layout/S0_0", com.welledor.huanhuan.R.layout.S0);
      sKeys.put("layout/s0_0", com.welledor.huanhuan.R.layout.s0);
      sKeys.put("layout/s1_0", com.welledor.huanhuan.R.layout.s1);
      sKeys.put("layout/S_0", com.welledor.huanhuan.R.layout.S);
      sKeys.put("layout/share_ai_img_0", com.welledor.huanhuan.R.layout.share_ai_img);
      sKeys.put("layout/share_group_img_0", com.welledor.huanhuan.R.layout.share_group_img);
      sKeys.put("layout/share_sheet_base_0", com.welledor.huanhuan.R.layout.share_sheet_base);
      sKeys.put("layout/single_text_0", com.welledor.huanhuan.R.layout.single_text);
      sKeys.put("layout/s_0", com.welledor.huanhuan.R.layout.s);
      sKeys.put("layout/story_detail_0", com.welledor.huanhuan.R.layout.story_detail);
      sKeys.put("layout/t0_0", com.welledor.huanhuan.R.layout.t0);
      sKeys.put("layout/T_0", com.welledor.huanhuan.R.layout.T);
      sKeys.put("layout/U1_0", com.welledor.huanhuan.R.layout.U1);
      sKeys.put("layout/unlock_story_0", com.welledor.huanhuan.R.layout.unlock_story);
      sKeys.put("layout/u_0", com.welledor.huanhuan.R.layout.u);
      sKeys.put("layout/fragment_story_add_0", com.welledor.huanhuan.R.layout.fragment_story_add);
      // W0's tag differs from its layout name, and this entry lets getLayoutId still find
      // R.layout.W0 from it.
      sKeys.put("layout/item_ai_info_narration_card_0", com.welledor.huanhuan.R.layout.W0);
      sKeys.put("layout/W1_0", com.welledor.huanhuan.R.layout.W1);
      // Maps the drawer tag back to R.layout.W, matching case LAYOUT_W_133.
      sKeys.put("layout/drawer_channel_list_0", com.welledor.huanhuan.R.layout.W);
      sKeys.put("layout/world_wiki_entry1_0", com.welledor.huanhuan.R.layout.world_wiki_entry1);
      sKeys.put("layout/item_word_explain_0", com.welledor.huanhuan.R.layout.item_word_explain);
      sKeys.put("layout/x0_0", com.welledor.huanhuan.R.layout.x0);
      sKeys.put("layout/X1_0", com.welledor.huanhuan.R.layout.X1);
      sKeys.put("layout/x_0", com.welledor.huanhuan.R.layout.x);
      sKeys.put("layout/Y0_0", com.welledor.huanhuan.R.layout.Y0);
      sKeys.put("layout/y0_0", com.welledor.huanhuan.R.layout.y0);
      sKeys.put("layout/Y1_0", com.welledor.huanhuan.R.layout.Y1);
      sKeys.put("layout/y1_0", com.welledor.huanhuan.R.layout.y1);
      sKeys.put("layout/y_0", com.welledor.huanhuan.R.layout.y);
      sKeys.put("layout/z0_0", com.welledor.huanhuan.R.layout.z0);
      sKeys.put("layout/Z1_0", com.welledor.huanhuan.R.layout.Z1);
      sKeys.put("layout/z1_0", com.welledor.huanhuan.R.layout.z1);
      sKeys.put("layout/Z_0", com.welledor.huanhuan.R.layout.Z);
      sKeys.put("layout/z_0", com.welledor.huanhuan.R.layout.z);
      // The four item_creator_ tags lead to the lower-case j1, i1, m1 and l1, matching the tags
      // their cases accept.
      sKeys.put("layout/item_creator_input_common_0", com.welledor.huanhuan.R.layout.j1);
      sKeys.put("layout/item_creator_basic_extra_0", com.welledor.huanhuan.R.layout.i1);
      sKeys.put("layout/item_creator_template_sys_0", com.welledor.huanhuan.R.layout.m1);
      sKeys.put("layout/item_creator_template_custom_0", com.welledor.huanhuan.R.layout.l1);
      sKeys.put("layout/blur_card_base_0", com.welledor.huanhuan.R.layout.blur_card_base);
      sKeys.put("layout/creator_form_0", com.welledor.huanhuan.R.layout.creator_form);
      sKeys.put("layout/item_blur_crop_0", com.welledor.huanhuan.R.layout.item_blur_crop);
      sKeys.put("layout/round_avatar_card_0", com.welledor.huanhuan.R.layout.round_avatar_card);
      sKeys.put("layout/item_narration_0", com.welledor.huanhuan.R.layout.item_narration);
      sKeys.put("layout/activity_main_0", com.welledor.huanhuan.R.layout.activity_main);
      sKeys.put("layout/r0_0", com.welledor.huanhuan.R.layout.r0);
      sKeys.put("layout/U0_0", com.welledor.huanhuan.R.layout.U0);
      sKeys.put("layout/item_drag_card_0", com.welledor.huanhuan.R.layout.item_drag_card);
      sKeys.put("layout/d0_0", com.welledor.huanhuan.R.layout.d0);
      sKeys.put("layout/B0_0", com.welledor.huanhuan.R.layout.B0);
      sKeys.put("layout/E0_0", com.welledor.huanhuan.R.layout.E0);
      sKeys.put("layout/item_ai_0", com.welledor.huanhuan.R.layout.item_ai);
      sKeys.put("layout/item_setting_row_0", com.welledor.huanhuan.R.layout.item_setting_row);
      sKeys.put("layout/fragment_setting_0", com.welledor.huanhuan.R.layout.fragment_setting);
      // Replaces the value put for this tag earlier, so item_friend wins for getLayoutId.
      sKeys.put("layout/item_friend_0", com.welledor.huanhuan.R.layout.item_friend);
      sKeys.put("layout/dialog_friend_add_0", com.welledor.huanhuan.R.layout.dialog_friend_add);
      sKeys.put("layout/dialog_friend_sort_0", com.welledor.huanhuan.R.layout.dialog_friend_sort);
      sKeys.put("layout/item_memory_check_0", com.welledor.huanhuan.R.layout.item_memory_check);
      sKeys.put("layout/item_memory_0", com.welledor.huanhuan.R.layout.item_memory);
      sKeys.put("layout/item_ai_baby_0", com.welledor.huanhuan.R.layout.item_ai_baby);
      sKeys.put("layout/header_ai_baby_0", com.welledor.huanhuan.R.layout.header_ai_baby);
      sKeys.put("layout/item_ai_album_0", com.welledor.huanhuan.R.layout.item_ai_album);
      sKeys.put("layout/album_title_bar_0", com.welledor.huanhuan.R.layout.album_title_bar);
      sKeys.put("layout/upload_avatar_0", com.welledor.huanhuan.R.layout.upload_avatar);
      sKeys.put("layout/upload_title_bar_0", com.welledor.huanhuan.R.layout.upload_title_bar);
      sKeys.put("layout/item_common_0", com.welledor.huanhuan.R.layout.item_common);
      sKeys.put("layout/item_ai_user_0", com.welledor.huanhuan.R.layout.item_ai_user);
      sKeys.put("layout/layout_find_tabs_0", com.welledor.huanhuan.R.layout.layout_find_tabs);
      sKeys.put("layout/layout_find_header_0", com.welledor.huanhuan.R.layout.layout_find_header);
      sKeys.put("layout/fragment_ai_user_0", com.welledor.huanhuan.R.layout.fragment_ai_user);
      sKeys.put("layout/layout_story_recommend_0", com.welledor.huanhuan.R.layout.layout_story_recommend);
      sKeys.put("layout/layout_untreated_pic_0", com.welledor.huanhuan.R.layout.layout_untreated_pic);
      sKeys.put("layout/item_ai_user_msg_0", com.welledor.huanhuan.R.layout.item_ai_user_msg);
      sKeys.put("layout/item_recommend_pic_0", com.welledor.huanhuan.R.layout.item_recommend_pic);
      sKeys.put("layout/popup_msg_menu_0", com.welledor.huanhuan.R.layout.popup_msg_menu);
      sKeys.put("layout/item_channel_list_0", com.welledor.huanhuan.R.layout.item_channel_list);
      sKeys.put("layout/P0_0", com.welledor.huanhuan.R.layout.P0);
      sKeys.put("layout/item_choose_ai_0", com.welledor.huanhuan.R.layout.item_choose_ai);
      // The last entry; dialog_member_card's tag leads back to its own layout like the plain-named
      // ones.
      sKeys.put("layout/dialog_member_card_0", com.welledor.huanhuan.R.layout.dialog_member_card);
    }
  }
}
