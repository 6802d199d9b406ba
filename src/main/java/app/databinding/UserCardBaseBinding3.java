/*
 * Base binding that holds references to a card layout's views and one included binding. Each of
 * its 22 fields is assigned exactly once by the constructor from the matching argument, and the
 * class performs no binding work itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public abstract class UserCardBaseBinding3
		extends ViewDataBinding
{
	public final BLRelativeLayout actionRow;
	public final BLRelativeLayout footerRow;
	public final RelativeLayout headerRow;
	public final BLTextView followButton;
	public final ImageView levelIcon;
	/**
	 * A nested binding, not a view; nothing in this class drives its bindings.
	 */
	public final RoundAvatarItemBinding2 includedInfo;
	public final LinearLayout bodyLayout;
	public final CircleImageView ivMineUserAvatar;
	public final CircleImageView ivMineUserAvatarYear;
	public final ImageView verifyIcon;
	public final CircleImageView ivUserAvatar;
	public final CircleImageView ivUserAvatarYear;
	public final BLTextView messageButton;
	public final TextView nameView;
	public final RelativeLayout extraLayout;
	public final LinearLayout sideLayout;
	public final BLFrameLayout topFrame;
	public final BLFrameLayout bottomFrame;
	public final BLFrameLayout leftFrame;
	public final BLFrameLayout rightFrame;
	public final BLLinearLayout infoBox;
	public final BLLinearLayout tagBox;

	/**
	 * Argument names do not match the avatar field names: avatar fills ivMineUserAvatar, badge
	 * fills ivMineUserAvatarYear, friendOne fills ivUserAvatar and friendTwo fills
	 * ivUserAvatarYear. Subclasses must pass views in this parameter order, which differs from
	 * field declaration order.
	 */
	public UserCardBaseBinding3(Object component, View view, int localFieldCount, BLFrameLayout top, BLFrameLayout bottom, BLFrameLayout left, BLFrameLayout right, CircleImageView avatar, CircleImageView badge, ImageView verify, CircleImageView friendOne, CircleImageView friendTwo, ImageView level, BLLinearLayout info, TextView name, BLLinearLayout tags, BLRelativeLayout action, BLRelativeLayout footer, RelativeLayout header, LinearLayout body, LinearLayout side, RelativeLayout extra, RoundAvatarItemBinding2 included, BLTextView follow, BLTextView message)
	{
		super(component, view, localFieldCount);
		this.topFrame = top;
		this.bottomFrame = bottom;
		this.leftFrame = left;
		this.rightFrame = right;
		this.ivMineUserAvatar = avatar;
		this.ivMineUserAvatarYear = badge;
		this.verifyIcon = verify;
		this.ivUserAvatar = friendOne;
		this.ivUserAvatarYear = friendTwo;
		this.levelIcon = level;
		this.infoBox = info;
		this.nameView = name;
		this.tagBox = tags;
		this.actionRow = action;
		this.footerRow = footer;
		this.headerRow = header;
		this.bodyLayout = body;
		this.sideLayout = side;
		this.extraLayout = extra;
		this.includedInfo = included;
		this.followButton = follow;
		this.messageButton = message;
	}
}
