/*
 * The constructor registers a surface callback. startCamera() opens and sets up the camera, and
 * the preview starts either then or when the surface is created. The camera hands each preview
 * frame to onFrame(), which wraps it in an Nv21ImageProxy and runs the analyzer on a single worker
 * thread. The analyzer's onSuccess posts to the main thread, where deliver() checks the analysis
 * switch again before calling back. The analyzing flag is shared between the thread that receives
 * frames and the worker, so at most one frame is in analysis at a time.
 */
package app.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import analyzer.Analyzer;
import scanresult.BarcodeFrame;

/**
 * Shows the back camera's preview in a SurfaceView and hands its frames, one at a time, to an
 * Analyzer on a worker thread. A frame the analyzer finds something in goes to the result
 * callback on the main thread (with a short vibration when enabled), as long as analysis is on.
 */
public class CameraScan<T> {
    /** Intent extra holding the scanned text. */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private static final String TAG = "CameraScan";

    public interface OnScanResultCallback<T> {
        void onScanResultCallback(BarcodeFrame<T> result);
    }

    private final Context context;
    private final SurfaceView previewView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * True from the moment a frame is claimed until its analysis ends, or until the executor
     * refuses it.
     */
    private final AtomicBoolean analyzing = new AtomicBoolean(false);
    private Analyzer<T> analyzer;
    private OnScanResultCallback<T> resultCallback;
    /**
     * Volatile because it is read when frames arrive and again on the main thread. Turning it off
     * also drops results that are already in flight.
     */
    private volatile boolean analyzeImage = true;
    private boolean vibrate;
    private Camera camera;
    private int rotationDegrees;
    private boolean torchEnabled;

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            startPreview(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // The camera stays open; surfaceCreated() starts the preview again on the new surface.
            if (camera != null) {
                camera.stopPreview();
            }
        }
    };

    private final Analyzer.Callback<T> frameCallback = new Analyzer.Callback<T>() {
        @Override
        public void onSuccess(BarcodeFrame<T> result) {
            mainHandler.post(() -> deliver(result));
        }

        @Override
        public void onFailure(Exception e) {
        }
    };

    public CameraScan(Context context, SurfaceView previewView) {
        this.context = context;
        this.previewView = previewView;
        previewView.getHolder().addCallback(surfaceCallback);
    }

    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        this.resultCallback = callback;
        return this;
    }

    /** Turns frame analysis on or off; frames are still previewed. */
    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        this.analyzeImage = analyze;
        return this;
    }

    public CameraScan<T> setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    /** Opens the back camera (the first one if none faces back); does nothing without a camera. */
    public void startCamera() {
        // A second call keeps the camera that is already open.
        if (camera != null) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            Log.w(TAG, "no camera on this device");
            return;
        }
        // If no camera faces back, the loop leaves cameraId at 0.
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        // The info is read again for the chosen id, because after the loop it describes the last
        // camera checked.
        Camera.getCameraInfo(cameraId, info);
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot open the camera", e);
            return;
        }
        // Adding 360 keeps the value non-negative before the modulo. For example, sensor 90 with
        // display 0 gives 90, and sensor 90 with display 270 gives (90 - 270 + 360) % 360 = 180.
        rotationDegrees = (info.orientation - displayDegrees() + 360) % 360;
        camera.setDisplayOrientation(rotationDegrees);
        Camera.Parameters parameters = camera.getParameters();
        // NV21 is the byte layout that Nv21ImageProxy expects.
        parameters.setPreviewFormat(ImageFormat.NV21);
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        camera.setPreviewCallback((data, cam) -> onFrame(data));
        SurfaceHolder holder = previewView.getHolder();
        // If the surface already exists, surfaceCreated() has already fired and will not start the
        // preview, so it starts here.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            startPreview(holder);
        }
    }

    /** Closes the camera; startCamera opens it again. */
    public void stopCamera() {
        if (camera == null) {
            return;
        }
        // The frame callback is removed first, so no frame reaches onFrame() while the camera is
        // being released.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        // This makes isTorchEnabled() report false once the camera is closed.
        torchEnabled = false;
    }

    /** Closes the camera and ends the worker thread. */
    public void release() {
        stopCamera();
        // Analysis that is running gets interrupted, and later tasks are refused, which onFrame()
        // handles.
        executor.shutdownNow();
    }

    public void enableTorch(boolean enable) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Without torch support the call does nothing and the torch state stays the same.
        if (parameters.getSupportedFlashModes() == null
                || !parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            return;
        }
        parameters.setFlashMode(enable ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        torchEnabled = enable;
    }

    public boolean isTorchEnabled() {
        return torchEnabled;
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            // A failure is only logged; the camera stays open.
            Log.e(TAG, "cannot start the preview", e);
        }
    }

    // A frame that comes while the previous one is still analysed is skipped.
    private void onFrame(byte[] data) {
        // The field is read once, so the checks and getParameters() use the same camera even if
        // stopCamera() clears the field meanwhile.
        Camera current = camera;
        // compareAndSet both tests and claims the flag in one step, so a frame that arrives during
        // analysis returns here.
        if (!analyzeImage || analyzer == null || current == null || data == null
                || !analyzing.compareAndSet(false, true)) {
            return;
        }
        Camera.Size size = current.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        // Size and rotation are captured when the frame arrives, so the worker does not read the
        // shared fields later.
        int rotation = rotationDegrees;
        try {
            executor.execute(() -> {
                try {
                    // The frame's byte array is wrapped as it is, not copied. The timestamp is
                    // taken when analysis starts on the worker.
                    analyzer.analyze(new Nv21ImageProxy(data, width, height, rotation, System.nanoTime()), frameCallback);
                } finally {
                    analyzing.set(false);
                }
            });
        } catch (RuntimeException e) {
            // After release() the executor refuses tasks; clearing the flag here keeps it from
            // staying claimed.
            analyzing.set(false);
        }
    }

    private void deliver(BarcodeFrame<T> result) {
        // Checked again on the main thread, because analysis may have been turned off while the
        // frame was being analysed.
        if (!analyzeImage || resultCallback == null) {
            return;
        }
        if (vibrate) {
            vibrate();
        }
        resultCallback.onScanResultCallback(result);
    }

    private void vibrate() {
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        try {
            // A single 150 ms pulse; a SecurityException means the app lacks permission to
            // vibrate.
            vibrator.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
        } catch (SecurityException e) {
            Log.w(TAG, "no permission to vibrate");
        }
    }

    private int displayDegrees() {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        // With no WindowManager, the display is treated as unrotated.
        int rotation = windowManager != null ? windowManager.getDefaultDisplay().getRotation() : Surface.ROTATION_0;
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
