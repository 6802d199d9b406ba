package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.meg7.widget.CircleImageView;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.welledor.huanhuan.utils.audiorecordbutton.AudioRecordButton;
import com.welledor.huanhuan.view.NestedScrollableHost;
import com.welledor.huanhuan.view.RecycleViewCustomer;
import com.welledor.huanhuan.view.RippleView;
import com.welledor.huanhuan.view.StatusBarHeightView;

/**
 * Holds view references for a generated subclass. Every field is final and set once in the
 * constructor, and nothing here binds values.
 */
public abstract class ChatInputBindingBase extends ViewDataBinding {

    @NonNull
    public final StatusBarHeightView statusBarHeight;
    @NonNull
    public final AppCompatEditText inputEdit;
    @NonNull
    public final BLFrameLayout frameFirst;
    @NonNull
    public final BLFrameLayout frameSecond;
    @NonNull
    public final BLFrameLayout frameThird;
    @NonNull
    public final FrameLayout frameFourth;
    @NonNull
    public final RelativeLayout relativeFirst;
    @NonNull
    public final RelativeLayout relativeSecond;
    @NonNull
    public final BLFrameLayout frameFifth;
    @NonNull
    public final BLFrameLayout frameSixth;
    @NonNull
    public final BLFrameLayout frameSeventh;
    @NonNull
    public final BLFrameLayout frameEighth;
    @NonNull
    public final BLFrameLayout frameNinth;
    @NonNull
    public final FrameLayout frameTenth;
    @NonNull
    public final BLFrameLayout frameEleventh;
    @NonNull
    public final FrameLayout frameTwelfth;
    @NonNull
    public final FrameLayout frameThirteenth;
    @NonNull
    public final RippleView rippleFirst;
    @NonNull
    public final RippleView rippleSecond;
    @NonNull
    public final RippleView rippleThird;
    @NonNull
    public final HorizontalScrollView horizontalScroll;
    /**
     * A nested binding for an included layout, not a view. Its views are reached through it.
     */
    @NonNull
    public final MenuItemBinding audioPanel;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final CircleImageView avatarCircle;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final ImageView imageFourth;
    @NonNull
    public final ImageView imageFifth;
    @NonNull
    public final ImageView imageSixth;
    @NonNull
    public final ImageView imageSeventh;
    @NonNull
    public final BLImageView blImageFirst;
    @NonNull
    public final ImageView imageEighth;
    @NonNull
    public final ImageView imageNinth;
    @NonNull
    public final BLImageView blImageSecond;
    @NonNull
    public final ImageView imageTenth;
    @NonNull
    public final ImageView imageEleventh;
    @NonNull
    public final ImageView imageTwelfth;
    @NonNull
    public final BLLinearLayout blLinearFirst;
    @NonNull
    public final BLLinearLayout blLinearSecond;
    @NonNull
    public final LinearLayout linearFirst;
    @NonNull
    public final LinearLayout linearSecond;
    @NonNull
    public final LinearLayout linearThird;
    @NonNull
    public final LinearLayout linearFourth;
    @NonNull
    public final LinearLayout linearFifth;
    @NonNull
    public final NestedScrollableHost nestedScrollHost;
    @NonNull
    public final LinearLayout linearSixth;
    @NonNull
    public final LinearLayout linearSeventh;
    @NonNull
    public final LinearLayout linearEighth;
    @NonNull
    public final BLView blViewFirst;
    @NonNull
    public final RelativeLayout relativeThird;
    @NonNull
    public final RelativeLayout relativeFourth;
    @NonNull
    public final RecycleViewCustomer recycleList;
    @NonNull
    public final BLImageView blImageThird;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final ImageView imageThirteenth;
    @NonNull
    public final AudioRecordButton recordButton;
    @NonNull
    public final BLView blViewSecond;
    @NonNull
    public final View viewRoot;
    @NonNull
    public final LinearLayout linearNinth;

    /**
     * Parameters are positional, and many share a type, such as the runs of ImageView,
     * BLFrameLayout and LinearLayout. Swapping two arguments still compiles and silently swaps the
     * fields, so callers must keep this exact order.
     */
    public ChatInputBindingBase(Object bindingComponent, View view, int localFieldCount, StatusBarHeightView statusBarHeight, AppCompatEditText inputEdit, BLFrameLayout frameFirst, BLFrameLayout frameSecond, BLFrameLayout frameThird, FrameLayout frameFourth, RelativeLayout relativeFirst, RelativeLayout relativeSecond, BLFrameLayout frameFifth, BLFrameLayout frameSixth, BLFrameLayout frameSeventh, BLFrameLayout frameEighth, BLFrameLayout frameNinth, FrameLayout frameTenth, BLFrameLayout frameEleventh, FrameLayout frameTwelfth, FrameLayout frameThirteenth, RippleView rippleFirst,
        RippleView rippleSecond, RippleView rippleThird, HorizontalScrollView horizontalScroll, MenuItemBinding audioPanel, ImageView imageFirst, CircleImageView avatarCircle, ImageView imageSecond, ImageView imageThird, ImageView imageFourth, ImageView imageFifth, ImageView imageSixth, ImageView imageSeventh, BLImageView blImageFirst, ImageView imageEighth, ImageView imageNinth, BLImageView blImageSecond, ImageView imageTenth, ImageView imageEleventh, ImageView imageTwelfth, BLLinearLayout blLinearFirst, BLLinearLayout blLinearSecond, LinearLayout linearFirst, LinearLayout linearSecond, LinearLayout linearThird, LinearLayout linearFourth, LinearLayout linearFifth, NestedScrollableHost nestedScrollHost, LinearLayout linearSixth, LinearLayout linearSeventh, LinearLayout linearEighth, BLView blViewFirst, RelativeLayout relativeThird, RelativeLayout relativeFourth, RecycleViewCustomer recycleList, BLImageView blImageThird, TextView textFirst, TextView textSecond, TextView textThird, ImageView imageThirteenth, AudioRecordButton recordButton, BLView blViewSecond, View viewRoot, LinearLayout linearNinth) {
        // localFieldCount is the number of observable fields the subclass tracks, and 0 when the
        // layout observes none.
        super(bindingComponent, view, localFieldCount);
        // Nothing here checks for null, so the @NonNull contract on each field rests on the
        // arguments the subclass passes.
        this.statusBarHeight = statusBarHeight;
        this.inputEdit = inputEdit;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.frameThird = frameThird;
        this.frameFourth = frameFourth;
        this.relativeFirst = relativeFirst;
        this.relativeSecond = relativeSecond;
        this.frameFifth = frameFifth;
        this.frameSixth = frameSixth;
        this.frameSeventh = frameSeventh;
        this.frameEighth = frameEighth;
        this.frameNinth = frameNinth;
        this.frameTenth = frameTenth;
        this.frameEleventh = frameEleventh;
        this.frameTwelfth = frameTwelfth;
        this.frameThirteenth = frameThirteenth;
        this.rippleFirst = rippleFirst;
        this.rippleSecond = rippleSecond;
        this.rippleThird = rippleThird;
        this.horizontalScroll = horizontalScroll;
        this.audioPanel = audioPanel;
        this.imageFirst = imageFirst;
        this.avatarCircle = avatarCircle;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.imageSixth = imageSixth;
        this.imageSeventh = imageSeventh;
        this.blImageFirst = blImageFirst;
        this.imageEighth = imageEighth;
        this.imageNinth = imageNinth;
        this.blImageSecond = blImageSecond;
        this.imageTenth = imageTenth;
        this.imageEleventh = imageEleventh;
        this.imageTwelfth = imageTwelfth;
        this.blLinearFirst = blLinearFirst;
        this.blLinearSecond = blLinearSecond;
        this.linearFirst = linearFirst;
        this.linearSecond = linearSecond;
        this.linearThird = linearThird;
        this.linearFourth = linearFourth;
        this.linearFifth = linearFifth;
        this.nestedScrollHost = nestedScrollHost;
        this.linearSixth = linearSixth;
        this.linearSeventh = linearSeventh;
        this.linearEighth = linearEighth;
        this.blViewFirst = blViewFirst;
        this.relativeThird = relativeThird;
        this.relativeFourth = relativeFourth;
        this.recycleList = recycleList;
        this.blImageThird = blImageThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.imageThirteenth = imageThirteenth;
        this.recordButton = recordButton;
        this.blViewSecond = blViewSecond;
        this.viewRoot = viewRoot;
        this.linearNinth = linearNinth;
    }
}
