/*
 * Gives callers direct handles to eighteen views of a story detail layout: story texts, two avatar
 * images and a model icon, name and property texts, four WrapLayout containers, nick and time, and
 * the like, send and chat controls. The fields are final and are set once by the constructor. The
 * constructor takes the views in the exact order the subclass passes its mapped slots, so adding
 * or moving a view means changing both lists together.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import am.widget.wraplayout.WrapLayout;

import androidx.databinding.ViewDataBinding;

/**
 * The views its callers use (StoryDetailFragment.kt).
 */
public abstract class StoryDetailBinding extends ViewDataBinding {
  /**
   * Filled from the view with id story_title, which the subclass maps to slot 1.
   */
  public final TextView property;
  public final TextView storyContent;
  public final ImageView ivAvatarAi;
  public final ImageView ivModelIcon;
  public final TextView aiName;
  public final TextView characterProperty;
  public final TextView tvRelRole;
  public final WrapLayout labelContainer;
  public final TextView tvWorldTag;
  public final WrapLayout worldTagContainer;
  public final WrapLayout tagContainer;
  public final WrapLayout wordContainer;
  public final ImageView ivAvatarUser;
  public final TextView nick;
  public final TextView time;
  public final TextView tvLike;
  public final TextView tvSend;
  public final TextView btnChat;

  /**
   * The base class gets only the component, root and local field count; the views are stored and
   * nothing is bound.
   */
  public StoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView property, TextView storyContent, ImageView ivAvatarAi, ImageView ivModelIcon, TextView aiName, TextView characterProperty, TextView tvRelRole, WrapLayout labelContainer, TextView tvWorldTag, WrapLayout worldTagContainer, WrapLayout tagContainer, WrapLayout wordContainer, ImageView ivAvatarUser, TextView nick, TextView time, TextView tvLike, TextView tvSend, TextView btnChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.property = property;
    this.storyContent = storyContent;
    this.ivAvatarAi = ivAvatarAi;
    this.ivModelIcon = ivModelIcon;
    this.aiName = aiName;
    this.characterProperty = characterProperty;
    this.tvRelRole = tvRelRole;
    this.labelContainer = labelContainer;
    this.tvWorldTag = tvWorldTag;
    this.worldTagContainer = worldTagContainer;
    this.tagContainer = tagContainer;
    this.wordContainer = wordContainer;
    this.ivAvatarUser = ivAvatarUser;
    this.nick = nick;
    this.time = time;
    this.tvLike = tvLike;
    this.tvSend = tvSend;
    this.btnChat = btnChat;
  }
}
