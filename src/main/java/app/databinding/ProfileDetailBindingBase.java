package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.welledor.huanhuan.view.DrawableTextView;

/**
 * Base storing the views of a profile detail layout for a generated subclass. It binds no values,
 * and every field is set once.
 */
public abstract class ProfileDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final BLTextView blTextFirst;
    @NonNull
    public final BLLinearLayout blLinearFirst;
    @NonNull
    public final BLFrameLayout blFrameFirst;
    @NonNull
    public final BLFrameLayout blFrameSecond;
    @NonNull
    public final CircleImageView avatarFirst;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final CircleImageView avatarSecond;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final BLImageView blImageFirst;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final ImageView imageFourth;
    @NonNull
    public final BLLinearLayout blLinearSecond;
    @NonNull
    public final LinearLayout linearFirst;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final BLTextView blTextSecond;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final DrawableTextView drawableText;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final BLTextView blTextThird;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final BLTextView blTextFourth;
    @NonNull
    public final TextView textSixth;
    @NonNull
    public final BLTextView blTextFifth;
    @NonNull
    public final TextView textSeventh;
    @NonNull
    public final TextView textEighth;

    /**
     * Parameters are positional, and the TextView and BLTextView parameters interleave toward the
     * end. Callers must keep this exact order, since arguments of the same type can be swapped
     * without a compile error.
     */
    public ProfileDetailBindingBase(Object bindingComponent, View view, int localFieldCount, BLTextView blTextFirst, BLLinearLayout blLinearFirst, BLFrameLayout blFrameFirst, BLFrameLayout blFrameSecond, CircleImageView avatarFirst, ImageView imageFirst, CircleImageView avatarSecond, ImageView imageSecond, BLImageView blImageFirst, ImageView imageThird, ImageView imageFourth, BLLinearLayout blLinearSecond, LinearLayout linearFirst, TextView textFirst, BLTextView blTextSecond, TextView textSecond, DrawableTextView drawableText, TextView textThird, TextView textFourth, BLTextView blTextThird, TextView textFifth, BLTextView blTextFourth, TextView textSixth, BLTextView blTextFifth, TextView textSeventh, TextView textEighth) {
        // localFieldCount is the number of observable fields the subclass tracks.
        super(bindingComponent, view, localFieldCount);
        // No null checks here, so @NonNull holds only if the subclass passes non-null views.
        this.blTextFirst = blTextFirst;
        this.blLinearFirst = blLinearFirst;
        this.blFrameFirst = blFrameFirst;
        this.blFrameSecond = blFrameSecond;
        this.avatarFirst = avatarFirst;
        this.imageFirst = imageFirst;
        this.avatarSecond = avatarSecond;
        this.imageSecond = imageSecond;
        this.blImageFirst = blImageFirst;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.blLinearSecond = blLinearSecond;
        this.linearFirst = linearFirst;
        this.textFirst = textFirst;
        this.blTextSecond = blTextSecond;
        this.textSecond = textSecond;
        this.drawableText = drawableText;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.blTextThird = blTextThird;
        this.textFifth = textFifth;
        this.blTextFourth = blTextFourth;
        this.textSixth = textSixth;
        this.blTextFifth = blTextFifth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
    }
}
