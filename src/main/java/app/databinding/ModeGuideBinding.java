package app.databinding;

import android.view.View;

import com.noober.background.view.BLLinearLayout;

/**
 * The views its callers use (AIChatFragment.6.kt): the mode guide's two panels, as DualPanelBinding
 * holds them (the chat screen hands this binding to its DualPanelBinding tip remover).
 */
public abstract class ModeGuideBinding extends DualPanelBinding {
  public ModeGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLLinearLayout leftPanel, BLLinearLayout rightPanel) {
    super(_bindingComponent, _root, _localFieldCount, leftPanel, rightPanel);
  }
}
