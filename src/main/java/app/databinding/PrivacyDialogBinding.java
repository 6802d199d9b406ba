package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welledor.huanhuan.R;

/**
 * The privacy dialog of the first start (R.layout.O): the tips text with the agreement links and
 * the agree / disagree buttons. Binds no expressions.
 */
public class PrivacyDialogBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_tips, 1);
    sViewsWithIds.put(R.id.btn_agree, 2);
    sViewsWithIds.put(R.id.btn_disagree, 3);
  }

  public final TextView tvTips;
  public final TextView btnAgree;
  public final TextView btnDisagree;

  public PrivacyDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private PrivacyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tvTips = (TextView) bindings[1];
    this.btnAgree = (TextView) bindings[2];
    this.btnDisagree = (TextView) bindings[3];
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {}

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {}
}
