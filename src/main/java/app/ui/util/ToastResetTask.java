/*
 * Clears ToastUtil's throttle flag when the timer fires, so the next throttled toast can show.
 */
package app.ui.util;

import java.util.TimerTask;

public final class ToastResetTask extends TimerTask {
    @Override
    public void run() {
        ToastUtil.setInProgress(false);
    }
}
