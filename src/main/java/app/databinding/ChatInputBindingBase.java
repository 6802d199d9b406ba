/*
 * Holds the view references of a large input layout for a concrete ViewDataBinding subclass, among
 * them an AppCompatEditText, an AudioRecordButton, a RecycleViewCustomer, a HorizontalScrollView,
 * ripple views, and rows of frame, linear, image and text views. The one constructor forwards the
 * binding component, root view and observed-field count to ViewDataBinding. It then copies each
 * argument into the public final field of the same name. Nothing here binds data, observes fields
 * or schedules rebinds; the class only gives callers typed, unchangeable access to views the
 * subclass has already located, plus one included MenuItemBinding reachable under two names.
 */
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
 * Abstract, so only a subclass can create it, and that subclass must have every view in hand
 * before the constructor runs, because each field is final and set only there. The abstract
 * executeBindings and the other binding hooks of ViewDataBinding are likewise left to the
 * subclass.
 */
public abstract class ChatInputBindingBase extends ViewDataBinding {

    /**
     * Field order mirrors the constructor's parameter order, and layoutSwitchModelTips is the one
     * field without a parameter of its own. A new view needs a field, a parameter at the matching
     * position and an assignment, or callers and fields drift out of step.
     */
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
    /**
     * First of three RippleView fields that share one type and sit next to each other in the
     * parameter list.
     */
    @NonNull
    public final RippleView rippleFirst;
    @NonNull
    public final RippleView rippleSecond;
    @NonNull
    public final RippleView rippleThird;
    @NonNull
    public final HorizontalScrollView horizontalScroll;
    /**
     * The binding of an included layout rather than a View; this class holds the reference but
     * never executes, invalidates or observes it.
     */
    @NonNull
    public final MenuItemBinding audioPanel;
    /** The same included binding under the name the chat screen also reads. */
    @NonNull
    public final MenuItemBinding layoutSwitchModelTips;
    @NonNull
    public final ImageView imageFirst;
    /**
     * The only CircleImageView here; the other image fields are ImageView or BLImageView.
     */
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
    /**
     * BLImageView rather than ImageView, so a caller must pass that exact subtype here, unlike for
     * the plain ImageView fields around it.
     */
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
    /**
     * This class sets no adapter or layout manager on this list.
     */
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
    /**
     * Held like any other view; this class attaches no listener to it.
     */
    @NonNull
    public final AudioRecordButton recordButton;
    @NonNull
    public final BLView blViewSecond;
    /**
     * Stored from its own argument, separate from the view argument that ViewDataBinding keeps as
     * the root returned by getRoot(); nothing here requires the two to be the same view or
     * different ones.
     */
    @NonNull
    public final View viewRoot;
    @NonNull
    public final LinearLayout linearNinth;
    /**
     * From here on, types are spelled with full android.widget and android.view names; they are
     * the same classes as the imported simple names above, so the spelling changes nothing.
     */
    @NonNull
    public final android.widget.LinearLayout llVoiceRecord;
    @NonNull
    public final android.widget.LinearLayout llTextInput;
    @NonNull
    public final android.widget.ImageView ivVoiceMode;
    @NonNull
    public final android.widget.ImageView ivKeyboardMode;
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.TextView tvSend;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.LinearLayout llRecommendMsg;
    @NonNull
    public final android.widget.TextView tvOverlay;
    @NonNull
    public final android.widget.ImageView ivRecommendLoading;
    @NonNull
    public final android.widget.LinearLayout llRecommendLoading;
    @NonNull
    public final android.widget.FrameLayout flStoryMode;
    @NonNull
    public final android.widget.TextView tvIntimacy;
    @NonNull
    public final android.widget.ImageView ivIntimacy;
    /**
     * Typed only as View, so any widget-specific call needs a cast; the same holds for
     * albumRedDot, switchModelGuide, viewCloseYearAd and the guideView fields.
     */
    @NonNull
    public final android.view.View viewPicRedDot;
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.FrameLayout flYearCardAd;
    @NonNull
    public final android.widget.LinearLayout llNpc;
    @NonNull
    public final android.widget.ImageView ivCurModel;
    @NonNull
    public final android.view.View guideViewAiDetail;
    @NonNull
    public final android.widget.LinearLayout llAiDetail;
    @NonNull
    public final android.view.View guideViewSwitchModel;
    @NonNull
    public final android.widget.FrameLayout flSwitchModel;
    @NonNull
    public final android.widget.ImageView ivSwitchMode;
    @NonNull
    public final android.widget.ImageView ivExpand;
    @NonNull
    public final android.widget.LinearLayout expandContent;
    @NonNull
    public final android.view.View switchModelGuide;
    @NonNull
    public final android.view.View albumRedDot;
    @NonNull
    public final android.widget.TextView tvAddFriendStory;
    @NonNull
    public final android.widget.LinearLayout llInput;
    @NonNull
    public final android.widget.FrameLayout flYearAd;
    @NonNull
    public final android.view.View viewCloseYearAd;
    @NonNull
    public final android.widget.TextView tvLevelChange;
    @NonNull
    public final android.widget.ImageView ivKeyboard;
    @NonNull
    public final android.widget.TextView tvMoreStory;
    @NonNull
    public final android.widget.FrameLayout flTips;
    @NonNull
    public final android.widget.ImageView ivTips;
    @NonNull
    public final android.view.View guideViewRecomTips;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.widget.ImageView ivVoice;
    @NonNull
    public final android.widget.ImageView ivSend;
    @NonNull
    public final android.widget.ImageView ivVoiceStop;
    @NonNull
    public final android.widget.LinearLayout llExtra;
    /**
     * Last in both the field list and the parameter list. Appending a new view after it leaves the
     * argument positions of the views before it unchanged, though every caller still needs the
     * extra argument.
     */
    @NonNull
    public final android.widget.LinearLayout llNpcAvatars;

    public ChatInputBindingBase(Object bindingComponent, View view, int localFieldCount, StatusBarHeightView statusBarHeight, AppCompatEditText inputEdit, BLFrameLayout frameFirst, BLFrameLayout frameSecond, BLFrameLayout frameThird, FrameLayout frameFourth, RelativeLayout relativeFirst, RelativeLayout relativeSecond, BLFrameLayout frameFifth, BLFrameLayout frameSixth, BLFrameLayout frameSeventh, BLFrameLayout frameEighth, BLFrameLayout frameNinth, FrameLayout frameTenth, BLFrameLayout frameEleventh, FrameLayout frameTwelfth, FrameLayout frameThirteenth, RippleView rippleFirst,
        RippleView rippleSecond, RippleView rippleThird, HorizontalScrollView horizontalScroll, MenuItemBinding audioPanel, ImageView imageFirst, CircleImageView avatarCircle, ImageView imageSecond, ImageView imageThird, ImageView imageFourth, ImageView imageFifth, ImageView imageSixth, ImageView imageSeventh, BLImageView blImageFirst, ImageView imageEighth, ImageView imageNinth, BLImageView blImageSecond, ImageView imageTenth, ImageView imageEleventh, ImageView imageTwelfth, BLLinearLayout blLinearFirst, BLLinearLayout blLinearSecond, LinearLayout linearFirst, LinearLayout linearSecond, LinearLayout linearThird, LinearLayout linearFourth, LinearLayout linearFifth, NestedScrollableHost nestedScrollHost, LinearLayout linearSixth, LinearLayout linearSeventh, LinearLayout linearEighth, BLView blViewFirst, RelativeLayout relativeThird, RelativeLayout relativeFourth, RecycleViewCustomer recycleList, BLImageView blImageThird, TextView textFirst, TextView textSecond, TextView textThird, ImageView imageThirteenth, AudioRecordButton recordButton, BLView blViewSecond, View viewRoot, LinearLayout linearNinth, android.widget.LinearLayout llVoiceRecord, android.widget.LinearLayout llTextInput, android.widget.ImageView ivVoiceMode, android.widget.ImageView ivKeyboardMode, android.widget.FrameLayout flContainer, android.widget.TextView tvSend, android.widget.ImageView ivMore, android.widget.LinearLayout llRecommendMsg, android.widget.TextView tvOverlay, android.widget.ImageView ivRecommendLoading, android.widget.LinearLayout llRecommendLoading, android.widget.FrameLayout flStoryMode, android.widget.TextView tvIntimacy, android.widget.ImageView ivIntimacy, android.view.View viewPicRedDot, android.widget.ImageView ivBg, android.widget.FrameLayout flYearCardAd, android.widget.LinearLayout llNpc, android.widget.ImageView ivCurModel, android.view.View guideViewAiDetail, android.widget.LinearLayout llAiDetail, android.view.View guideViewSwitchModel, android.widget.FrameLayout flSwitchModel, android.widget.ImageView ivSwitchMode, android.widget.ImageView ivExpand, android.widget.LinearLayout expandContent, android.view.View switchModelGuide, android.view.View albumRedDot, android.widget.TextView tvAddFriendStory, android.widget.LinearLayout llInput, android.widget.FrameLayout flYearAd, android.view.View viewCloseYearAd, android.widget.TextView tvLevelChange, android.widget.ImageView ivKeyboard, android.widget.TextView tvMoreStory, android.widget.FrameLayout flTips, android.widget.ImageView ivTips, android.view.View guideViewRecomTips, android.widget.RelativeLayout rlContent, android.widget.ImageView ivVoice, android.widget.ImageView ivSend, android.widget.ImageView ivVoiceStop, android.widget.LinearLayout llExtra, android.widget.LinearLayout llNpcAvatars) {
        // Must be the first statement: ViewDataBinding records the component and root view and
        // prepares room for localFieldCount observed fields before any view field is set.
        super(bindingComponent, view, localFieldCount);
        // Each line copies one parameter into the field of the same name and reads nothing else,
        // so the order of these assignments does not matter; once the constructor returns, the
        // fields can no longer be changed.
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
        // Reuses the audioPanel parameter, so both fields always hold one reference and no caller
        // can set them apart; a change made through either name is seen through the other.
        this.layoutSwitchModelTips = audioPanel;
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
        this.llVoiceRecord = llVoiceRecord;
        this.llTextInput = llTextInput;
        this.ivVoiceMode = ivVoiceMode;
        this.ivKeyboardMode = ivKeyboardMode;
        this.flContainer = flContainer;
        this.tvSend = tvSend;
        this.ivMore = ivMore;
        this.llRecommendMsg = llRecommendMsg;
        this.tvOverlay = tvOverlay;
        this.ivRecommendLoading = ivRecommendLoading;
        this.llRecommendLoading = llRecommendLoading;
        this.flStoryMode = flStoryMode;
        this.tvIntimacy = tvIntimacy;
        this.ivIntimacy = ivIntimacy;
        this.viewPicRedDot = viewPicRedDot;
        this.ivBg = ivBg;
        this.flYearCardAd = flYearCardAd;
        this.llNpc = llNpc;
        this.ivCurModel = ivCurModel;
        this.guideViewAiDetail = guideViewAiDetail;
        this.llAiDetail = llAiDetail;
        this.guideViewSwitchModel = guideViewSwitchModel;
        this.flSwitchModel = flSwitchModel;
        this.ivSwitchMode = ivSwitchMode;
        this.ivExpand = ivExpand;
        this.expandContent = expandContent;
        this.switchModelGuide = switchModelGuide;
        this.albumRedDot = albumRedDot;
        this.tvAddFriendStory = tvAddFriendStory;
        this.llInput = llInput;
        this.flYearAd = flYearAd;
        this.viewCloseYearAd = viewCloseYearAd;
        this.tvLevelChange = tvLevelChange;
        this.ivKeyboard = ivKeyboard;
        this.tvMoreStory = tvMoreStory;
        this.flTips = flTips;
        this.ivTips = ivTips;
        this.guideViewRecomTips = guideViewRecomTips;
        this.rlContent = rlContent;
        this.ivVoice = ivVoice;
        this.ivSend = ivSend;
        this.ivVoiceStop = ivVoiceStop;
        this.llExtra = llExtra;
        // After this line every field is set; the constructor binds no data and schedules nothing,
        // so the first binding pass is up to the subclass.
        this.llNpcAvatars = llNpcAvatars;
    }
}
