/*
 * Gives typed final access to the ten views of a card item layout: an avatar image, two images,
 * two side layouts, two BLLinearLayout panels, a name label and two BLTextView buttons. A subclass
 * finds the views and fixes them once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLImageView;

public abstract class CardItemBinding extends ViewDataBinding {

    public final BLImageView avatarImage;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final com.noober.background.view.BLLinearLayout topPanel;
    public final com.noober.background.view.BLLinearLayout bottomPanel;
    public final TextView nameText;
    public final com.noober.background.view.BLTextView actionButton;
    public final com.noober.background.view.BLTextView closeButton;
    /**
     * Four pairs share a type (firstImage/secondImage, leftLayout/rightLayout,
     * topPanel/bottomPanel, actionButton/closeButton), so argument order alone decides their
     * wiring. CardItemBindingImpl, for example, passes slot 3 as firstImage and slot 7 as
     * secondImage.
     */
    public CardItemBinding(Object bindingComponent, View root, int localFieldCount, BLImageView avatarImage, ImageView firstImage, ImageView secondImage, LinearLayout leftLayout, LinearLayout rightLayout, com.noober.background.view.BLLinearLayout topPanel, com.noober.background.view.BLLinearLayout bottomPanel, TextView nameText, com.noober.background.view.BLTextView actionButton, com.noober.background.view.BLTextView closeButton
    
    
    
    
    
    
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.nameText = nameText;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
    }
}
