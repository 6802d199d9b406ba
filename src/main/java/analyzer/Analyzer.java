package analyzer;

import androidx.camera.core.ImageProxy;

import scanresult.BarcodeFrame;

/**
 * Analyses one camera frame and tells the callback what it found.
 */
public interface Analyzer<T> {

    void analyze(ImageProxy image, Callback<T> callback);

    /**
     * Result of one analysed frame: onSuccess with the frame and what was found in it, onFailure
     * when nothing was found (the exception may be null).
     */
    interface Callback<T> {
        void onSuccess(BarcodeFrame<T> result);

        void onFailure(Exception e);
    }
}
