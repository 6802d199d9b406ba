/*
 * Stand-in for the app-update library (not served): shows the dialog the app creates for an update task;
 * its update button downloads the APK over HTTP into the cache and, with auto-install, opens it with
 * ACTION_VIEW (no real installer here); its close view cancels.
 */
package updater;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import download.DownloadListener;
import updateinfo.FragmentManagerCompat;
import updateres.ResourceIds;

public final class UpdateManager {
    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public Task newTask(FragmentManagerCompat info) {
        return new Task(info);
    }

    public interface DialogCreator {
        Dialog create(Context context, FragmentManagerCompat info);
    }

    public interface Listener {
        void run();
    }

    public static final class Task {
        private final FragmentManagerCompat info;
        private DialogCreator creator;
        private Listener onCancel;
        private Listener onDismiss;
        private DownloadListener downloadListener;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean autoInstall;

        Task(FragmentManagerCompat info) {
            this.info = info;
        }

        public Task setDialogCreator(DialogCreator creator) {
            this.creator = creator;
            return this;
        }

        public Task setOnCancelListener(Listener listener) {
            this.onCancel = listener;
            return this;
        }

        public Task setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Task setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Task setOnDismissListener(Listener listener) {
            this.onDismiss = listener;
            return this;
        }

        public Task setDownloadCallback(DownloadListener listener) {
            this.downloadListener = listener;
            return this;
        }

        public Task setShowProgress(boolean showProgress) {
            return this;
        }

        public Task setAutoInstall(boolean autoInstall) {
            this.autoInstall = autoInstall;
            return this;
        }

        public void show(Activity activity) {
            Dialog dialog = creator.create(activity, info);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setOnCancelListener(d -> {
                if (onCancel != null) onCancel.run();
            });
            dialog.setOnDismissListener(d -> {
                if (onDismiss != null) onDismiss.run();
            });
            View close = dialog.findViewById(ResourceIds.c);
            if (close != null) close.setOnClickListener(v -> dialog.cancel());
            View confirm = dialog.findViewById(ResourceIds.confirm);
            if (confirm != null) confirm.setOnClickListener(v -> {
                dialog.dismiss();
                download(activity.getApplicationContext());
            });
            dialog.show();
        }

        private void download(Context context) {
            Handler main = new Handler(Looper.getMainLooper());
            if (downloadListener != null) downloadListener.onStart();
            new Thread(() -> {
                File file = new File(context.getCacheDir(), "update.apk");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
                    long total = connection.getContentLengthLong();
                    long read = 0;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            read += n;
                            int percent = total > 0 ? (int) (read * 100 / total) : 0;
                            main.post(() -> {
                                if (downloadListener != null) downloadListener.onProgress(percent);
                            });
                        }
                    }
                } catch (Exception e) {
                    return;
                }
                main.post(() -> {
                    if (downloadListener != null) downloadListener.onDownloaded(file);
                    if (autoInstall) {
                        Intent install = new Intent(Intent.ACTION_VIEW)
                                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(install);
                    }
                });
            }).start();
        }
    }
}
