/*
 * Builds and shows a Dialog around a data-bound layout that is inflated once, in the constructor.
 * Chained setters adjust width, height, gravity, animation, dimming and cancelability, and
 * buildDialog reads them. showDelayed schedules showIfAlive on BackgroundExecutor. showIfAlive
 * builds a new Dialog and shows it only while the activity is not destroyed. buildDialog
 * configures the window and then hands the binding and dialog to the ViewCallback. Every dismissal
 * is forwarded to the optional DismissListener, and a view with id e1 in the layout closes the
 * current dialog.
 */
package app.ui;

import kotlin.Unit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.welledor.huanhuan.R;

import app.common.BackgroundExecutor;
import app.common.ScreenUtils;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class DialogBuilder {

    /**
     * Defaults to 70% of the screen width, for example 756 px on a 1080 px wide screen.
     */
    public int width;

    public final int layoutId;
    /**
     * Zero means the window keeps its own height, because buildDialog only overrides the height
     * when this is non-zero.
     */
    public int height;
    public final ViewCallback creator;

    public final ViewDataBinding binding;
    public final Activity activity;
    /**
     * Replaced by each buildDialog call; dismiss and the close view act on the most recently built
     * dialog.
     */
    public Dialog dialog;
    public boolean fullScreen;
    public DialogBuilder.DismissListener dismissListener;

    public int gravity;

    public int windowAnimations;

    public boolean cancelable;

    public boolean dimBackground;

    /**
     * Used only while dimBackground is true; otherwise buildDialog sets the window's dim to 0.
     */
    public float dimAmount;

    public long createdAt;

    public String tag;

    /**
     * Does nothing when the activity or binding is null. The binding is null exactly when the
     * constructor got a null activity.
     */
    public final void buildDialog() {
        if (this.activity != null && this.binding != null) {
            Dialog dialog = new Dialog(this.activity, R.style.AppDialog);
            UUID.randomUUID().toString();
            // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before the content view
            // is set.
            dialog.requestWindowFeature(1);
            dialog.setCanceledOnTouchOutside(this.cancelable);
            dialog.setCancelable(this.cancelable);
            // Fires for every kind of dismissal (back key, outside touch, close view or
            // dismiss()), which is why the listener is attached here rather than in the close
            // handler.
            dialog.setOnDismissListener(dialogInterface -> onDialogDismiss(DialogBuilder.this, dialogInterface));

            Window window = dialog.getWindow();
            if (window != null) {
                window.setContentView(this.binding.getRoot());
                View decorView = window.getDecorView();
                // Zero decor padding and a null window background let the layout's own root define
                // the visible edges and background.
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = null;
                window.setBackgroundDrawable(null);

                if (this.fullScreen) {
                    // 67108864 is WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS; the layout
                    // is then drawn behind the system bars, which are hidden.
                    window.addFlags(67108864);
                    WindowCompat.setDecorFitsSystemWindows(window, false);
                    WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, this.binding.getRoot());
                    windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
                    // Behavior 2 is BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE: the hidden bars
                    // reappear temporarily when the user swipes.
                    windowInsetsController.setSystemBarsBehavior(2);

                    Context ctx = window.getContext();
                    Activity activity = !(ctx instanceof Activity) ? null : (Activity) ctx;

                    if (activity != null) {
                        ImmersionBar immersionBar = ImmersionBar.with(activity, false);
                        immersionBar.fitsSystemWindows(true);
                        immersionBar.init();
                    }
                }

                window.setGravity(this.gravity);
                window.setWindowAnimations(this.windowAnimations);

                WindowManager.LayoutParams lp = window.getAttributes();
                if (lp != null) {
                    lp.width = width;

                    if (this.height != 0) {
                        lp.height = this.height;
                    }

                    // With the defaults this gives a dim of 0.5; setDimBackground(false) forces it
                    // to 0.
                    lp.dimAmount = this.dimBackground ? this.dimAmount : 0.0F;
                    params = lp;
                }

                window.setAttributes(params);
            }

            // Stored before the callback runs, so the callback and the close view already refer to
            // this dialog.
            this.dialog = dialog;
            creator.onViewCreated(this.binding, dialog);
        }
    }

    /**
     * Dismisses only when a dialog exists, is showing, and the activity is neither finishing nor
     * destroyed, so the dialog is not dismissed while its window is being torn down.
     */
    public final void dismiss() {
        Dialog current = this.dialog;
        if (current != null) {
            current = this.dialog;
            if (current != null && current.isShowing()) {
                if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    current = this.dialog;
                    if (current != null) {

                        current.dismiss();
                    }
                }
            }
        }
    }

    // Applies the default delay of 0 when bit 0 of the mask is set.
    public static void showDelayed$default(DialogBuilder builder, long delayMs, int mask, Object unused) {
        if ((mask & 1) != 0) {
            delayMs = 0L;
        }

        builder.showDelayed(delayMs);
    }

    public final void showDelayed() { showDelayed(0L); }

    /**
     * Runs showIfAlive on BackgroundExecutor after delayMs milliseconds; a delay of 0 still goes
     * through the executor.
     */
    public final void showDelayed(long delayMs) {
        BackgroundExecutor.INSTANCE.schedule(() -> showIfAlive(DialogBuilder.this), delayMs, TimeUnit.MILLISECONDS);

    }

    /**
     * Forwards the dialog's dismiss event to the listener, if one is set.
     */
    public static final void onDialogDismiss(DialogBuilder this$0, DialogInterface it) {
        DismissListener listener = this$0.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }

    }

    /**
     * Checks only that the activity is not destroyed, not whether it is finishing. It resets
     * createdAt to the show time, then builds and shows a new dialog.
     */
    public static final Unit showIfAlive(DialogBuilder this$0) {
        Activity activity = this$0.activity;
        if (activity != null && !activity.isDestroyed()) {
            this$0.createdAt = System.currentTimeMillis();
            this$0.buildDialog();
            Dialog dialog = this$0.dialog;
            if (dialog != null) {

                dialog.show();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * A null activity skips inflation, which leaves binding null and makes later builds do
     * nothing. The layout is inflated without a parent, and buildDialog attaches it to the window.
     */
    public DialogBuilder(Activity activity, int layoutId, ViewCallback onCreateView) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.creator = onCreateView;
        ViewDataBinding inflated;
        if (this.activity != null) {
            LayoutInflater inflater = this.activity.getLayoutInflater();
            inflated = DataBindingUtil.inflate(inflater, this.layoutId, null, false);

        } else {
            inflated = null;
        }

        this.binding = inflated;

        this.width = (int) ((double) ScreenUtils.getScreenWidth() * 0.7D);
        // 17 is Gravity.CENTER, that is CENTER_VERTICAL (16) combined with CENTER_HORIZONTAL (1).
        this.gravity = 17;
        this.windowAnimations = R.style.c;
        this.cancelable = true;
        this.dimBackground = true;
        this.dimAmount = 0.5F;
        this.createdAt = System.currentTimeMillis();
        this.tag = "";
        if (this.binding != null) {
            View root = this.binding.getRoot();
            if (root != null) {
                View rootView = root.getRootView();
                if (rootView != null) {
                    // Optional close view; a layout without id e1 gets no close handler.
                    View closeView = rootView.findViewById(R.id.e1);
                    if (closeView != null) {
                        closeView.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View it) {

                                onCloseClick(DialogBuilder.this, it);
                            }

                        });
                    }
                }
            }
        }
    }

    /**
     * Reads the dialog at click time, so it closes the latest built dialog, or does nothing if
     * none has been built yet.
     */
    public static final void onCloseClick(DialogBuilder this$0, View it) {
        Dialog dialog = this$0.dialog;
        if (dialog != null) {

            dialog.dismiss();
        }

    }

    /**
     * Each setter returns this for chaining; the values take effect at the next buildDialog call,
     * not on a dialog that is already showing.
     */
    public final DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public final DialogBuilder setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
        return this;
    }

    public final DialogBuilder setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public final DialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public final DialogBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public final DialogBuilder setOnDismissListener(DismissListener l) {
        this.dismissListener = l;
        return this;
    }

    public final DialogBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public final DialogBuilder setWindowAnimations(int windowAnimations) {
        this.windowAnimations = windowAnimations;
        return this;
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Called after the window has been configured but before show(); it receives the inflated
     * binding together with the new dialog.
     */
    public interface ViewCallback<T> {
        void onViewCreated(T view, Dialog dialog);
    }
}
