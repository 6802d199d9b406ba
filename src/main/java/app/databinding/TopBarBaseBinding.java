/*
 * Base binding holding a StatusBarHeightView, a frame, two images, a header and a content layout,
 * each assigned once from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.view.StatusBarHeightView;

public abstract class TopBarBaseBinding
		extends ViewDataBinding
{
	public final ImageView avatarView;
	public final ImageView badgeView;
	public final LinearLayout contentLayout;
	public final FrameLayout frame;
	public final RelativeLayout headerLayout;
	public final StatusBarHeightView statusBar;
	/** The add button, as the world tab names it. */
	public ImageView getIvAdd() { return avatarView; }

	/**
	 * getIvAdd() returns the same ImageView that is stored as avatarView. Subclasses pass views in
	 * this parameter order, which differs from field order.
	 */
	public TopBarBaseBinding(Object component, View view, int localFieldCount, StatusBarHeightView statusBarView, FrameLayout frameLayout, ImageView avatar, ImageView badge, RelativeLayout header, LinearLayout content)
	{
		super(component, view, localFieldCount);
		this.statusBar = statusBarView;
		this.frame = frameLayout;
		this.avatarView = avatar;
		this.badgeView = badge;
		this.headerLayout = header;
		this.contentLayout = content;
	}
}
