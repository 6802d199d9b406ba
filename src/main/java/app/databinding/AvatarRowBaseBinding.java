/*
 * Abstract holder for nine views, stored once in public final fields after ViewDataBinding has
 * been initialised. ContactRowBinding is the subclass shown here: it picks each argument out of
 * its mapped view array and passes its root view as infoLayout. Nothing in this class observes
 * data or rebinds; that behaviour lives in the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarRowBaseBinding extends ViewDataBinding {
    public final com.meg7.widget.CircleImageView avatarImage;
    public final android.widget.ImageView badgeImage;
    public final android.widget.ImageView coverImage;
    public final android.widget.LinearLayout leftLayout;
    public final android.widget.LinearLayout rightLayout;
    public final com.noober.background.view.BLRelativeLayout infoLayout;
    public final android.widget.ImageView arrowImage;
    public final android.widget.TextView nameText;
    public final android.widget.LinearLayout footerLayout;

    public AvatarRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.meg7.widget.CircleImageView avatarImage
        , android.widget.ImageView badgeImage
        , android.widget.ImageView coverImage
        , android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout rightLayout
        , com.noober.background.view.BLRelativeLayout infoLayout
        , android.widget.ImageView arrowImage
        , android.widget.TextView nameText
        , android.widget.LinearLayout footerLayout
    ) {
        // Argument order must match the subclass call exactly, because three ImageViews and three
        // LinearLayouts share types, so a swap would still compile yet wire the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.coverImage = coverImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.infoLayout = infoLayout;
        this.arrowImage = arrowImage;
        this.nameText = nameText;
        this.footerLayout = footerLayout;
    }
}
