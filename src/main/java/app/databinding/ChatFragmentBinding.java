/*
 * Abstract base exposing an ImageView, a LinearLayout, a RecyclerView, an EditText and a TextView
 * of one layout. It also exposes titleBar, which is the ItemInfoBinding2 of an included layout,
 * not a view. ChatFragmentBindingImpl sets all six once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views its callers use (ChatFragment.kt).
 */
public abstract class ChatFragmentBinding extends ViewDataBinding {
  public final ImageView ivSend;
  public final LinearLayout llInput;
  public final RecyclerView recyclerView;
  public final ItemInfoBinding2 titleBar;
  public final EditText inputEdit;
  public final TextView consumeHint;

  /**
   * Arguments map by position to the fields, with titleBar fourth, between recyclerView and
   * inputEdit.
   */
  public ChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSend,
      LinearLayout llInput,
      RecyclerView recyclerView,
      ItemInfoBinding2 titleBar,
      EditText inputEdit,
      TextView consumeHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSend = ivSend;
    this.llInput = llInput;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.inputEdit = inputEdit;
    this.consumeHint = consumeHint;
  }
}
