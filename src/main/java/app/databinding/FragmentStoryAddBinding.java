/*
 * Gives callers typed, final references to seventeen views of the story-adding screen, so no
 * widget has to be looked up by id when it is used. There is no logic here:
 * FragmentStoryAddBindingImpl resolves the views from the inflated tree and passes them to the
 * constructor, which hands the binding bookkeeping to ViewDataBinding and stores each reference
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The views its callers use (StoryAddFragment.kt).
 */
public abstract class FragmentStoryAddBinding extends ViewDataBinding {
  public final CheckBox cbSendCommunity;
  public final CheckBox cbStartNewConversation;
  public final EditText etEditAiReply;
  public final EditText etEditStory;
  public final TabLayout tabLayout;
  public final TextView tvAiReplyCount;
  public final TextView tvCancel;
  public final TextView tvPublish;
  public final TextView tvSendCommunity;
  public final TextView tvSortFirst;
  public final TextView tvSortSecond;
  public final TextView tvSortThird;
  public final TextView tvSortType;
  public final TextView tvStartNewConversation;
  public final TextView tvStoryCount;
  public final ViewPager2 viewPager;
  public final LinearLayout layoutSort;

  /**
   * Parameter order is a contract with FragmentStoryAddBindingImpl, which passes bindings[1]
   * through bindings[17] in exactly this order; ten TextViews sit side by side, so swapping two of
   * them still compiles but wires a field to the wrong view.
   */
  public FragmentStoryAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSendCommunity,
      CheckBox cbStartNewConversation,
      EditText etEditAiReply,
      EditText etEditStory,
      TabLayout tabLayout,
      TextView tvAiReplyCount,
      TextView tvCancel,
      TextView tvPublish,
      TextView tvSendCommunity,
      TextView tvSortFirst,
      TextView tvSortSecond,
      TextView tvSortThird,
      TextView tvSortType,
      TextView tvStartNewConversation,
      TextView tvStoryCount,
      ViewPager2 viewPager,
      LinearLayout layoutSort) {
    // _localFieldCount sizes the base class's table of observed objects; the Impl passes 0 because
    // nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSendCommunity = cbSendCommunity;
    this.cbStartNewConversation = cbStartNewConversation;
    this.etEditAiReply = etEditAiReply;
    this.etEditStory = etEditStory;
    this.tabLayout = tabLayout;
    this.tvAiReplyCount = tvAiReplyCount;
    this.tvCancel = tvCancel;
    this.tvPublish = tvPublish;
    this.tvSendCommunity = tvSendCommunity;
    this.tvSortFirst = tvSortFirst;
    this.tvSortSecond = tvSortSecond;
    this.tvSortThird = tvSortThird;
    this.tvSortType = tvSortType;
    this.tvStartNewConversation = tvStartNewConversation;
    this.tvStoryCount = tvStoryCount;
    this.viewPager = viewPager;
    this.layoutSort = layoutSort;
  }
}
