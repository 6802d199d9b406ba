/*
 * Holds final references to 67 views and one included title binding of a single layout, so callers
 * reach them by field instead of by lookup. DetailBinding is the subclass that fills them: it
 * reads each one from a 69-slot mapped array and passes it to this constructor. The constructor
 * stores each argument by position and forwards the first three arguments to ViewDataBinding. No
 * field changes after construction; the binding cycle and the title's subtitle live in the
 * subclass.
 */
package app.databinding;

import am.widget.wraplayout.WrapLayout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.view.DrawableTextView;
import com.welledor.huanhuan.view.round.RoundImageView;

public abstract class DetailBaseBinding extends ViewDataBinding{
	
	/**
	 * DetailBinding fills this from slot 16. The three RoundImageView fields come from slots 16, 3
	 * and 26, in declaration order.
	 */
	public final RoundImageView ivGroupAvatar;
	
	public final RoundImageView ivGroupAvatarLabel;
	
	public final RoundImageView ivMineAvatar;
	
	public final LinearLayout llAvatarRow;
	
	public final LinearLayout llGroupBasics;
	
	/**
	 * Filled from slot 7; the other BLLinearLayout field, llTagContent, comes from slot 11.
	 */
	public final BLLinearLayout llRelationContent;
	
	public final BLLinearLayout llTagContent;
	
	/**
	 * The twenty LinearLayout fields from here to linearE0 come from scattered slots (58, 32, 30
	 * and so on). The slot behind each one is found only in DetailBinding's constructor, not from
	 * its place in this list.
	 */
	public final LinearLayout llGroupBlackList;
	
	public final LinearLayout llGroupCharacterDesign;
	
	public final LinearLayout llGroupIdentity;
	
	public final LinearLayout llGroupIntro;
	
	public final LinearLayout llGroupJoinMethod;
	
	public final LinearLayout llGroupMain;
	
	public final LinearLayout llGroupMyAvatar;
	
	public final LinearLayout llGroupName;
	
	public final LinearLayout llGroupNickname;
	
	public final LinearLayout llGroupOptions;
	
	public final LinearLayout llGroupQr;
	
	public final LinearLayout llGroupRel;
	
	public final LinearLayout llGroupReport;
	
	public final LinearLayout llGroupSetAdmin;
	
	public final LinearLayout llGroupSettings;
	
	public final LinearLayout llGroupTags;
	
	public final LinearLayout llGroupWorldSetting;
	
	public final LinearLayout llMineSettings;
	
	public final LinearLayout llUploadAvatar;
	
	public final LinearLayout linearE0;
	
	/**
	 * Slot 2, the first id-mapped slot after the included title.
	 */
	public final NestedScrollView scrollView;
	
	/**
	 * Filled from slot 55.
	 */
	public final RecyclerView rvChannel;
	
	/**
	 * Filled from slot 36.
	 */
	public final SwitchCompat switchNoDisturb;
	
	/**
	 * Unlike the other fields this is a binding, not a view. It comes from slot 1 of the mapped
	 * array, which mapBindings creates from the include table. DetailBinding registers it as a
	 * contained binding, invalidates it together with itself, sets its subtitle and runs its
	 * bindings on every pass.
	 */
	public final ItemInfoBinding2 includedTitle;
	
	/**
	 * Filled from slot 56.
	 */
	public final DrawableTextView tvAddChannel;
	
	/**
	 * The 32 TextView fields from here to textBigP0 are read from slots in no numeric order,
	 * starting with slot 6. textBigP0 comes from slot 49.
	 */
	public final TextView avatarEditIndicator;
	
	public final TextView mineInfoAnchor;
	
	public final TextView noDisturbIndicator;
	
	public final TextView tvAiBabyTitle;
	
	public final TextView tvAvatarRowHint;
	
	public final TextView tvChannelTitle;
	
	public final TextView tvCharacterDesign;
	
	public final TextView tvCharacterDesignHint;
	
	public final TextView tvGroupId;
	
	public final TextView tvGroupIntro;
	
	public final TextView tvGroupIntroHint;
	
	public final TextView tvGroupName;
	
	public final TextView tvIdentity;
	
	public final TextView tvJoinMethod;
	
	public final TextView tvMemberTitle;
	
	public final TextView tvMineAvatarHint;
	
	public final TextView tvMoreAiBaby;
	
	public final TextView tvMoreMember;
	
	public final TextView tvNickname;
	
	public final TextView tvOptionDisband;
	
	public final TextView tvOptionExit;
	
	public final TextView tvOptionReset;
	
	public final TextView tvOptionToInvisible;
	
	public final TextView tvRelationHint;
	
	public final TextView tvRelationTitle;
	
	public final TextView tvTagHint;
	
	public final TextView tvTitle;
	
	public final TextView tvWorldDesign;
	
	public final TextView tvWorldDesignHint;
	
	public final TextView tvWorldDesignSummary;
	
	public final TextView textBigO0;
	
	public final TextView textBigP0;
	
	
	/**
	 * The four WrapLayout fields come from slots 52, 47, 8 and 12, in declaration order.
	 */
	public final am.widget.wraplayout.WrapLayout wrapAiLayout;
	
	public final am.widget.wraplayout.WrapLayout wrapMemberLayout;
	
	public final am.widget.wraplayout.WrapLayout wrapRelationLayout;
	
	public final am.widget.wraplayout.WrapLayout wrapTagLayout;
	
	
	/**
	 * Stores all 68 arguments by position without null checks. Many parameters share a type (32
	 * TextViews, 20 LinearLayouts), so a caller that swaps two of the same type still compiles but
	 * puts views in the wrong fields. Slot-to-field pairs in the subclass must therefore be
	 * checked against this parameter order.
	 */
	public DetailBaseBinding(Object _bindingCompon, View _root, int _localFieldCount, RoundImageView ivGroupAvatar, RoundImageView ivGroupAvatarLabel, RoundImageView ivMineAvatar, LinearLayout llAvatarRow, LinearLayout llGroupBasics, BLLinearLayout llRelationContent, BLLinearLayout llTagContent, LinearLayout llGroupBlackList, LinearLayout llGroupCharacterDesign, LinearLayout llGroupIdentity, LinearLayout llGroupIntro, LinearLayout llGroupJoinMethod, LinearLayout llGroupMain, LinearLayout llGroupMyAvatar, LinearLayout llGroupName, LinearLayout llGroupNickname, LinearLayout llGroupOptions, LinearLayout llGroupQr, LinearLayout llGroupRel, LinearLayout llGroupReport, LinearLayout llGroupSetAdmin, LinearLayout llGroupSettings, LinearLayout llGroupTags, LinearLayout llGroupWorldSetting, LinearLayout llMineSettings, LinearLayout llUploadAvatar, LinearLayout linearE0, NestedScrollView scrollView, RecyclerView rvChannel, SwitchCompat switchNoDisturb, ItemInfoBinding2 includedTitle, DrawableTextView tvAddChannel, TextView avatarEditIndicator, TextView mineInfoAnchor, TextView noDisturbIndicator, TextView tvAiBabyTitle, TextView tvAvatarRowHint, TextView tvChannelTitle, TextView tvCharacterDesign, TextView tvCharacterDesignHint, TextView tvGroupId, TextView tvGroupIntro, TextView tvGroupIntroHint, TextView tvGroupName, TextView tvIdentity, TextView tvJoinMethod, TextView tvMemberTitle, TextView tvMineAvatarHint, TextView tvMoreAiBaby, TextView tvMoreMember, TextView tvNickname, TextView tvOptionDisband, TextView tvOptionExit, TextView tvOptionReset, TextView tvOptionToInvisible, TextView tvRelationHint, TextView tvRelationTitle, TextView tvTagHint, TextView tvTitle, TextView tvWorldDesign, TextView tvWorldDesignHint, TextView tvWorldDesignSummary, TextView textBigO0, TextView textBigP0, WrapLayout wrapAiLayout, WrapLayout wrapMemberLayout, WrapLayout wrapRelationLayout, WrapLayout wrapTagLayout){
		super(_bindingCompon, _root, _localFieldCount);
		this.ivGroupAvatar = ivGroupAvatar;
		this.ivGroupAvatarLabel = ivGroupAvatarLabel;
		this.ivMineAvatar = ivMineAvatar;
		this.llAvatarRow = llAvatarRow;
		this.llGroupBasics = llGroupBasics;
		this.llRelationContent = llRelationContent;
		this.llTagContent = llTagContent;
		this.llGroupBlackList = llGroupBlackList;
		this.llGroupCharacterDesign = llGroupCharacterDesign;
		this.llGroupIdentity = llGroupIdentity;
		this.llGroupIntro = llGroupIntro;
		this.llGroupJoinMethod = llGroupJoinMethod;
		this.llGroupMain = llGroupMain;
		this.llGroupMyAvatar = llGroupMyAvatar;
		this.llGroupName = llGroupName;
		this.llGroupNickname = llGroupNickname;
		this.llGroupOptions = llGroupOptions;
		this.llGroupQr = llGroupQr;
		this.llGroupRel = llGroupRel;
		this.llGroupReport = llGroupReport;
		this.llGroupSetAdmin = llGroupSetAdmin;
		this.llGroupSettings = llGroupSettings;
		this.llGroupTags = llGroupTags;
		this.llGroupWorldSetting = llGroupWorldSetting;
		this.llMineSettings = llMineSettings;
		this.llUploadAvatar = llUploadAvatar;
		this.linearE0 = linearE0;
		this.scrollView = scrollView;
		this.rvChannel = rvChannel;
		this.switchNoDisturb = switchNoDisturb;
		this.includedTitle = includedTitle;
		this.tvAddChannel = tvAddChannel;
		this.avatarEditIndicator = avatarEditIndicator;
		this.mineInfoAnchor = mineInfoAnchor;
		this.noDisturbIndicator = noDisturbIndicator;
		this.tvAiBabyTitle = tvAiBabyTitle;
		this.tvAvatarRowHint = tvAvatarRowHint;
		this.tvChannelTitle = tvChannelTitle;
		this.tvCharacterDesign = tvCharacterDesign;
		this.tvCharacterDesignHint = tvCharacterDesignHint;
		this.tvGroupId = tvGroupId;
		this.tvGroupIntro = tvGroupIntro;
		this.tvGroupIntroHint = tvGroupIntroHint;
		this.tvGroupName = tvGroupName;
		this.tvIdentity = tvIdentity;
		this.tvJoinMethod = tvJoinMethod;
		this.tvMemberTitle = tvMemberTitle;
		this.tvMineAvatarHint = tvMineAvatarHint;
		this.tvMoreAiBaby = tvMoreAiBaby;
		this.tvMoreMember = tvMoreMember;
		this.tvNickname = tvNickname;
		this.tvOptionDisband = tvOptionDisband;
		this.tvOptionExit = tvOptionExit;
		this.tvOptionReset = tvOptionReset;
		this.tvOptionToInvisible = tvOptionToInvisible;
		this.tvRelationHint = tvRelationHint;
		this.tvRelationTitle = tvRelationTitle;
		this.tvTagHint = tvTagHint;
		this.tvTitle = tvTitle;
		this.tvWorldDesign = tvWorldDesign;
		this.tvWorldDesignHint = tvWorldDesignHint;
		this.tvWorldDesignSummary = tvWorldDesignSummary;
		this.textBigO0 = textBigO0;
		this.textBigP0 = textBigP0;
		this.wrapAiLayout = wrapAiLayout;
		this.wrapMemberLayout = wrapMemberLayout;
		this.wrapRelationLayout = wrapRelationLayout;
		this.wrapTagLayout = wrapTagLayout;
	}
	
}
