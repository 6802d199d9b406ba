package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.welledor.huanhuan.view.round.RoundImageView;

/**
 * Fields for the avatar card. In AvatarBinding the root is blockCard, not frameRoot, despite the
 * name.
 */
public abstract class AvatarBaseBinding extends ViewDataBinding{
	
	public final FrameLayout frameRoot;
	
	
	public final RoundImageView avatarView;
	
	
	public final BLLinearLayout blockCard;
	
	
	public final RelativeLayout relativeOne;
	
	
	public final RelativeLayout relativeTwo;
	
	
	public final TextView textA;
	
	
	public final TextView textB;
	
	
	public final TextView textC;
	
	
	public final TextView textD;
	
	
	/**
	 * The parameter order must match AvatarBinding's casts. The four TextViews share a type, so a
	 * swap compiles but assigns the wrong views.
	 */
	public AvatarBaseBinding(Object _bindingCompon, View _root, int _localFieldCount, FrameLayout frameRoot, RoundImageView avatarView, BLLinearLayout blockCard, RelativeLayout relativeOne, RelativeLayout relativeTwo, TextView textA, TextView textB, TextView textC, TextView textD){
		super(_bindingCompon, _root, _localFieldCount);
		this.frameRoot = frameRoot;
		this.avatarView = avatarView;
		this.blockCard = blockCard;
		this.relativeOne = relativeOne;
		this.relativeTwo = relativeTwo;
		this.textA = textA;
		this.textB = textB;
		this.textC = textC;
		this.textD = textD;
	}
	
}
