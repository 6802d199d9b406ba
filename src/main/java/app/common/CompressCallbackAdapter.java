/*
 * Bridges Luban's compression callbacks to PictureSelector's key-value listener, reporting each
 * source path paired with its compressed file path, or with null on failure.
 */
package app.common;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;

import top.zibin.luban.OnNewCompressListener;

public final class CompressCallbackAdapter implements OnNewCompressListener {
    /**
     * May be null, in which case results are dropped.
     */
    public final OnKeyValueResultCallbackListener listener;

    public CompressCallbackAdapter(OnKeyValueResultCallbackListener onKeyValueResultCallbackListener) {
        this.listener = onKeyValueResultCallbackListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String source, File compressFile) {
        OnKeyValueResultCallbackListener onKeyValueResultCallbackListener = this.listener;
        if (onKeyValueResultCallbackListener != null) {
            // Key is the original source string, value the compressed file's absolute path.
            onKeyValueResultCallbackListener.onCallback(source, compressFile.getAbsolutePath());
        }
    }

    @Override
    public void onError(String source, Throwable error) {
        OnKeyValueResultCallbackListener onKeyValueResultCallbackListener = this.listener;
        if (onKeyValueResultCallbackListener != null) {
            // A null value marks that this source produced no compressed file.
            onKeyValueResultCallbackListener.onCallback(source, null);
        }
    }
}
