/*
 * Holds final references to the nine views of one layout so callers reach them by field instead of
 * by lookup. AvatarBinding fills them from its mapped view array and passes the other three
 * arguments through to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.view.round.RoundImageView;

public abstract class AvatarBaseBinding extends ViewDataBinding{
	
	public final FrameLayout frameRoot;
	
	
	public final RoundImageView ivBg;
	
	
	public final BLLinearLayout blockCard;
	
	
	public final RelativeLayout rlAiAvatarList;
	
	
	public final RelativeLayout rlHumanAvatarList;
	
	
	public final TextView tvAiTotal;
	
	
	public final TextView tvGroupName;
	
	
	public final TextView tvMemberTotal;
	
	
	public final TextView tvHot;
	
	
	/**
	 * Stores each argument as given, with no null check. The parameter order decides which view
	 * lands in which field, not the order of slots in the mapped array.
	 */
	public AvatarBaseBinding(Object _bindingCompon, View _root, int _localFieldCount, FrameLayout frameRoot, RoundImageView ivBg, BLLinearLayout blockCard, RelativeLayout rlAiAvatarList, RelativeLayout rlHumanAvatarList, TextView tvAiTotal, TextView tvGroupName, TextView tvMemberTotal, TextView tvHot){
		super(_bindingCompon, _root, _localFieldCount);
		this.frameRoot = frameRoot;
		this.ivBg = ivBg;
		this.blockCard = blockCard;
		this.rlAiAvatarList = rlAiAvatarList;
		this.rlHumanAvatarList = rlHumanAvatarList;
		this.tvAiTotal = tvAiTotal;
		this.tvGroupName = tvGroupName;
		this.tvMemberTotal = tvMemberTotal;
		this.tvHot = tvHot;
	}
	
}
