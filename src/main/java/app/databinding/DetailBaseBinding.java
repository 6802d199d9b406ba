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

/**
 * Holds every mapped view of the detail layout as a final field, each assigned once in the
 * constructor. DetailBinding decides which mapping slot fills each field.
 */
public abstract class DetailBaseBinding extends ViewDataBinding{
	
	public final RoundImageView avatarOne;
	
	public final RoundImageView avatarTwo;
	
	public final RoundImageView avatarThree;
	
	public final LinearLayout linearOne;
	
	public final LinearLayout linearTwo;
	
	public final BLLinearLayout blockLayoutOne;
	
	public final BLLinearLayout blockLayoutTwo;
	
	public final LinearLayout rowLayoutC;
	
	public final LinearLayout rowLayoutD;
	
	public final LinearLayout rowLayoutE;
	
	public final LinearLayout rowLayoutF;
	
	public final LinearLayout rowLayoutG;
	
	public final LinearLayout rowLayoutH;
	
	public final LinearLayout rowLayoutI;
	
	public final LinearLayout rowLayoutJ;
	
	public final LinearLayout rowLayoutK;
	
	public final LinearLayout rowLayoutL;
	
	public final LinearLayout rowLayoutM;
	
	public final LinearLayout rowLayoutW;
	
	public final LinearLayout rowLayoutX;
	
	public final LinearLayout rowLayoutY;
	
	public final LinearLayout rowLayoutZ;
	
	public final LinearLayout linearA0;
	
	public final LinearLayout linearB0;
	
	public final LinearLayout linearC0;
	
	public final LinearLayout linearD0;
	
	public final LinearLayout linearE0;
	
	public final NestedScrollView scrollContainer;
	
	public final RecyclerView recyclerList;
	
	public final SwitchCompat switchToggle;
	
	/**
	 * This is the binding of the included title layout, not a view. DetailBinding sets its
	 * subtitle and runs its bindings together with its own.
	 */
	public final ItemInfoBinding2 includedTitle;
	
	public final DrawableTextView drawableText;
	
	public final TextView textK0;
	
	public final TextView textL0;
	
	public final TextView textM0;
	
	public final TextView textN0;
	
	public final TextView textO0;
	
	public final TextView textP0;
	
	public final TextView textQ0;
	
	public final TextView textR0;
	
	public final TextView textS0;
	
	public final TextView textT0;
	
	public final TextView textU0;
	
	public final TextView textV0;
	
	public final TextView textW0;
	
	public final TextView textX0;
	
	public final TextView textY0;
	
	public final TextView textZ0;
	
	public final TextView textBigA0;
	
	public final TextView textBigB0;
	
	public final TextView textBigC0;
	
	public final TextView textBigD0;
	
	public final TextView textBigE0;
	
	public final TextView textBigF0;
	
	public final TextView textBigG0;
	
	public final TextView textBigH0;
	
	public final TextView textBigI0;
	
	public final TextView textBigJ0;
	
	public final TextView textBigK0;
	
	public final TextView textBigL0;
	
	public final TextView textBigM0;
	
	public final TextView textBigN0;
	
	public final TextView textBigO0;
	
	public final TextView textBigP0;
	
	
	/**
	 * This is fully qualified even though WrapLayout is also imported; both spellings name the
	 * same type.
	 */
	public final am.widget.wraplayout.WrapLayout wrapLayoutQ0;
	
	public final am.widget.wraplayout.WrapLayout wrapLayoutR0;
	
	public final am.widget.wraplayout.WrapLayout wrapLayoutS0;
	
	public final am.widget.wraplayout.WrapLayout wrapLayoutT0;
	
	
	/**
	 * The parameter order must match the argument order of the cast list in DetailBinding exactly.
	 * Many parameters share a type, so swapping two still compiles but wires the wrong view to a
	 * field.
	 */
	public DetailBaseBinding(Object _bindingCompon, View _root, int _localFieldCount, RoundImageView avatarOne, RoundImageView avatarTwo, RoundImageView avatarThree, LinearLayout linearOne, LinearLayout linearTwo, BLLinearLayout blockLayoutOne, BLLinearLayout blockLayoutTwo, LinearLayout rowLayoutC, LinearLayout rowLayoutD, LinearLayout rowLayoutE, LinearLayout rowLayoutF, LinearLayout rowLayoutG, LinearLayout rowLayoutH, LinearLayout rowLayoutI, LinearLayout rowLayoutJ, LinearLayout rowLayoutK, LinearLayout rowLayoutL, LinearLayout rowLayoutM, LinearLayout rowLayoutW, LinearLayout rowLayoutX, LinearLayout rowLayoutY, LinearLayout rowLayoutZ, LinearLayout linearA0, LinearLayout linearB0, LinearLayout linearC0, LinearLayout linearD0, LinearLayout linearE0, NestedScrollView scrollContainer, RecyclerView recyclerList, SwitchCompat switchToggle, ItemInfoBinding2 includedTitle, DrawableTextView drawableText, TextView textK0, TextView textL0, TextView textM0, TextView textN0, TextView textO0, TextView textP0, TextView textQ0, TextView textR0, TextView textS0, TextView textT0, TextView textU0, TextView textV0, TextView textW0, TextView textX0, TextView textY0, TextView textZ0, TextView textBigA0, TextView textBigB0, TextView textBigC0, TextView textBigD0, TextView textBigE0, TextView textBigF0, TextView textBigG0, TextView textBigH0, TextView textBigI0, TextView textBigJ0, TextView textBigK0, TextView textBigL0, TextView textBigM0, TextView textBigN0, TextView textBigO0, TextView textBigP0, WrapLayout wrapLayoutQ0, WrapLayout wrapLayoutR0, WrapLayout wrapLayoutS0, WrapLayout wrapLayoutT0){
		// _localFieldCount is passed through to ViewDataBinding, which sizes its per-field
		// listener storage from it.
		super(_bindingCompon, _root, _localFieldCount);
		this.avatarOne = avatarOne;
		this.avatarTwo = avatarTwo;
		this.avatarThree = avatarThree;
		this.linearOne = linearOne;
		this.linearTwo = linearTwo;
		this.blockLayoutOne = blockLayoutOne;
		this.blockLayoutTwo = blockLayoutTwo;
		this.rowLayoutC = rowLayoutC;
		this.rowLayoutD = rowLayoutD;
		this.rowLayoutE = rowLayoutE;
		this.rowLayoutF = rowLayoutF;
		this.rowLayoutG = rowLayoutG;
		this.rowLayoutH = rowLayoutH;
		this.rowLayoutI = rowLayoutI;
		this.rowLayoutJ = rowLayoutJ;
		this.rowLayoutK = rowLayoutK;
		this.rowLayoutL = rowLayoutL;
		this.rowLayoutM = rowLayoutM;
		this.rowLayoutW = rowLayoutW;
		this.rowLayoutX = rowLayoutX;
		this.rowLayoutY = rowLayoutY;
		this.rowLayoutZ = rowLayoutZ;
		this.linearA0 = linearA0;
		this.linearB0 = linearB0;
		this.linearC0 = linearC0;
		this.linearD0 = linearD0;
		this.linearE0 = linearE0;
		this.scrollContainer = scrollContainer;
		this.recyclerList = recyclerList;
		this.switchToggle = switchToggle;
		this.includedTitle = includedTitle;
		this.drawableText = drawableText;
		this.textK0 = textK0;
		this.textL0 = textL0;
		this.textM0 = textM0;
		this.textN0 = textN0;
		this.textO0 = textO0;
		this.textP0 = textP0;
		this.textQ0 = textQ0;
		this.textR0 = textR0;
		this.textS0 = textS0;
		this.textT0 = textT0;
		this.textU0 = textU0;
		this.textV0 = textV0;
		this.textW0 = textW0;
		this.textX0 = textX0;
		this.textY0 = textY0;
		this.textZ0 = textZ0;
		this.textBigA0 = textBigA0;
		this.textBigB0 = textBigB0;
		this.textBigC0 = textBigC0;
		this.textBigD0 = textBigD0;
		this.textBigE0 = textBigE0;
		this.textBigF0 = textBigF0;
		this.textBigG0 = textBigG0;
		this.textBigH0 = textBigH0;
		this.textBigI0 = textBigI0;
		this.textBigJ0 = textBigJ0;
		this.textBigK0 = textBigK0;
		this.textBigL0 = textBigL0;
		this.textBigM0 = textBigM0;
		this.textBigN0 = textBigN0;
		this.textBigO0 = textBigO0;
		this.textBigP0 = textBigP0;
		this.wrapLayoutQ0 = wrapLayoutQ0;
		this.wrapLayoutR0 = wrapLayoutR0;
		this.wrapLayoutS0 = wrapLayoutS0;
		this.wrapLayoutT0 = wrapLayoutT0;
	}
	
}
