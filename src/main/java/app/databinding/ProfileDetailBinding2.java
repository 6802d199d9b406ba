/*
 * Abstract holder for a profile detail screen's views. These are avatar and cover images, a name
 * text, six action rows, a panel with two switches, a nested title section binding, seven stat
 * texts, submit and cancel buttons, a footer text and a wrap layout of tags. It binds no data
 * itself. The constructor forwards the component, root and local field count to ViewDataBinding
 * and stores each reference as given, for a subclass to fill from its mapped views.
 */
package app.databinding;

import am.widget.wraplayout.WrapLayout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.view.round.RoundImageView;

public abstract class ProfileDetailBinding2 extends ViewDataBinding {

    public final FrameLayout avatarFrame;
    public final ImageView avatarImage;
    public final RoundImageView coverImage;
    public final TextView nameText;
    public final RoundImageView badgeImage;
    public final RoundImageView thumbImage;
    public final LinearLayout actionRow1;
    public final LinearLayout actionRow2;
    public final LinearLayout actionRow3;
    public final LinearLayout actionRow4;
    public final LinearLayout actionRow5;
    public final LinearLayout actionRow6;
    public final BLRelativeLayout panel;
    public final SwitchCompat notifySwitch;
    public final SwitchCompat privacySwitch;
    /**
     * titleSection is a nested ItemInfoBinding2, not a view. Its own views are reached through
     * that binding.
     */
    public final ItemInfoBinding2 titleSection;
    public final TextView statText1;
    public final TextView statText2;
    public final TextView statText3;
    public final TextView statText4;
    public final TextView statText5;
    public final TextView statText6;
    public final TextView statText7;
    public final BLTextView submitButton;
    public final TextView footerText;
    public final BLTextView cancelButton;
    public final WrapLayout tagLayout;

    /**
     * Many parameters share a type: six LinearLayouts, nine TextViews, three RoundImageViews, two
     * SwitchCompats and two BLTextViews. A caller that swaps two of them still compiles but points
     * the fields at the wrong views, so the arguments must follow this parameter order exactly.
     */
    public ProfileDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 FrameLayout avatarFrame, ImageView avatarImage, RoundImageView coverImage,
                                 TextView nameText, RoundImageView badgeImage, RoundImageView thumbImage,
                                 LinearLayout actionRow1, LinearLayout actionRow2, LinearLayout actionRow3,
                                 LinearLayout actionRow4, LinearLayout actionRow5, LinearLayout actionRow6,
                                 BLRelativeLayout panel, SwitchCompat notifySwitch, SwitchCompat privacySwitch,
                                 ItemInfoBinding2 titleSection, TextView statText1, TextView statText2,
                                 TextView statText3, TextView statText4, TextView statText5,
                                 TextView statText6, TextView statText7, BLTextView submitButton,
                                 TextView footerText, BLTextView cancelButton, WrapLayout tagLayout) {
        // The ViewDataBinding constructor runs first. After it, each final field is assigned
        // exactly once from its matching parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarFrame = avatarFrame;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.badgeImage = badgeImage;
        this.thumbImage = thumbImage;
        this.actionRow1 = actionRow1;
        this.actionRow2 = actionRow2;
        this.actionRow3 = actionRow3;
        this.actionRow4 = actionRow4;
        this.actionRow5 = actionRow5;
        this.actionRow6 = actionRow6;
        this.panel = panel;
        this.notifySwitch = notifySwitch;
        this.privacySwitch = privacySwitch;
        this.titleSection = titleSection;
        this.statText1 = statText1;
        this.statText2 = statText2;
        this.statText3 = statText3;
        this.statText4 = statText4;
        this.statText5 = statText5;
        this.statText6 = statText6;
        this.statText7 = statText7;
        this.submitButton = submitButton;
        this.footerText = footerText;
        this.cancelButton = cancelButton;
        this.tagLayout = tagLayout;
    }
}
