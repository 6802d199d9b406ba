/*
 * Holds the eight views of a search bar as final fields that the constructor sets once, in
 * parameter order: an edit field, two icons, two side containers, a confirm text and two plain
 * texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public abstract class SearchBarBaseBinding extends ViewDataBinding {

  public final AppCompatEditText etEdit;

  public final ImageView clearIcon;

  public final ImageView voiceIcon;

  public final BLLinearLayout leftContainer;

  public final BLLinearLayout rightContainer;

  public final BLTextView tvConfirm;

  public final TextView tvCount;

  public final TextView historyText;

  /**
   * clearIcon and voiceIcon share ImageView, leftContainer and rightContainer share
   * BLLinearLayout, and tvCount and historyText share TextView. Only position keeps each pair
   * apart.
   */
  public SearchBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etEdit, ImageView clearIcon, ImageView voiceIcon,
      BLLinearLayout leftContainer, BLLinearLayout rightContainer, BLTextView tvConfirm,
      TextView tvCount, TextView historyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEdit = etEdit;
    this.clearIcon = clearIcon;
    this.voiceIcon = voiceIcon;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.historyText = historyText;
  }
}
