/*
 * Shows toasts through the App instance in two ways. showToast reuses one Toast held by a weak
 * reference and always centers it. showThrottledToast makes a fresh Toast each time and drops any
 * call that comes while the flag from an earlier call is still set. A ToastResetTask on a shared
 * Timer clears that flag. The methods that take a receiver ignore it and forward to one of these
 * two paths.
 */
package app.ui.util;

import android.view.Gravity;
import android.widget.Toast;

import com.welledor.huanhuan.App;

import java.lang.ref.WeakReference;
import java.util.Timer;

public final class ToastUtil {

    /**
     * The garbage collector may clear this at any time, which is why each use calls get() again.
     */
    public static WeakReference<Toast> lastToast;
    /**
     * volatile so that the reset made on the timer thread is seen by callers on other threads.
     */
    public static volatile boolean inProgress = false;
    /**
     * A daemon timer, so its single background thread does not keep the process alive; every reset
     * task runs on it.
     */
    private static final Timer RESET_TIMER = new Timer(true);
    public static final ToastUtil INSTANCE = new ToastUtil();

    public static final void setInProgress(boolean inProgress) {
        ToastUtil.inProgress = inProgress;
    }

    public static Toast showToast(CharSequence text, int duration) {
        Toast toast = lastToast != null ? lastToast.get() : null;
        // duration is used only when a Toast is created. A reused Toast gets the new text but
        // keeps the duration it was made with.
        if (toast == null) {
            toast = Toast.makeText(App.Companion.getInstance(), text != null ? text : "", duration);
            lastToast = new WeakReference<>(toast);
        } else {
            if (lastToast != null && (toast = lastToast.get()) != null) {
                toast.setText(text != null ? text : "");
            }
        }
        if (lastToast != null && (toast = lastToast.get()) != null) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        if (lastToast != null && (toast = lastToast.get()) != null) {
            toast.show();
        }
        // Returns the shared Toast, or null if the weak reference has already been cleared.
        return lastToast != null ? lastToast.get() : null;
    }

    public static Toast showLongToast(CharSequence text) {
        return showToast(text, Toast.LENGTH_LONG);
    }

    public static Toast showShortToast(CharSequence text) {
        return showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showThrottledToast(CharSequence text, boolean center) {
        // A call inside the 3000 ms window returns without showing anything, and the message is
        // not queued.
        if (inProgress) return;
        inProgress = true;
        Toast toast = Toast.makeText(App.Companion.getInstance(), text != null ? text : "", Toast.LENGTH_SHORT);
        if (center && toast != null) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        if (toast != null) {
            toast.show();
        }
        // Each shown toast schedules a task on the shared Timer, and it clears inProgress after 3000 ms.
        Timer timer = RESET_TIMER;
        // 3秒之后才要显示下一条 toast
        timer.schedule(new ToastResetTask(), 3000);
    }

    /**
     * receiver is not read; the message goes to the shared Toast with long duration.
     */
    public static void toastLong(Object receiver, String msg) {
        showLongToast(msg);
    }

    public static void toastShort(Object receiver, String msg) {
        showShortToast(msg);
    }

    public static void toastThrottled(Object receiver, String msg, boolean center) {
        showThrottledToast(msg, center);
    }

    // The same toasts under the other names the callers use.
    public static void show(Object receiver, String msg) { toastShort(receiver, msg); }
    public static void show(Object receiver, String msg, boolean center) { toastThrottled(receiver, msg, center); }
    public static void showToast(Object receiver, String msg) { toastShort(receiver, msg); }
    public static void showToast(Object receiver, String msg, boolean center) { toastThrottled(receiver, msg, center); }
    public static void showMessage(Object receiver, String msg) { toastShort(receiver, msg); }
    public static void showMessageWithFlag(Object receiver, String msg, boolean center) { toastThrottled(receiver, msg, center); }
    public static void showTip(Object receiver, String msg, boolean center) { toastThrottled(receiver, msg, center); }
    public static void showError(Object receiver, String msg) { toastShort(receiver, msg); }
    public static void showToastIf(Object receiver, String msg) { toastShort(receiver, msg); }
    public static void toast(Object receiver, String msg) { toastShort(receiver, msg); }
    public static Toast showToastShort(CharSequence text) { return showShortToast(text); }
    public static void toastShort(String msg) { showShortToast(msg); }
}
