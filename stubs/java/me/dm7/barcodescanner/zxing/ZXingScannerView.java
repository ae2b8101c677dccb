// Working replacement for the dm7 barcodescanner ZXingScannerView (library not available here):
// a camera preview view that decodes preview frames with ZXing core. Only the members the app
// calls: startCamera(), stopCamera(), getFlash/setFlash, setResultHandler.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

public class ZXingScannerView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {
    private static final String TAG = "ZXingScannerView";

    /** Receives each decoded barcode on the main thread. */
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private final SurfaceView surfaceView;
    private Camera camera;
    private ResultHandler resultHandler;
    private boolean surfaceReady;
    private boolean previewing;
    private boolean flashRequested;
    /** True while frames are decoded; cleared once a result has been handed over. */
    private boolean scanning;

    public ZXingScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    /**
     * Starts the camera: opens the back camera (if not open yet), registers the preview callback
     * and starts the preview once the surface exists. Decoding is (re)armed on every call.
     */
    public void startCamera() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException ex) {
                Log.e(TAG, "camera could not be opened", ex);
                camera = null;
            }
            if (camera == null) {
                return;
            }
            setDisplayOrientation();
            if (flashRequested) {
                applyFlash(true);
            }
        }
        scanning = true;
        camera.setPreviewCallback(this);
        startPreview();
    }

    /**
     * Stops the camera: no more frames are decoded, the preview stops and the camera is released.
     */
    public void stopCamera() {
        scanning = false;
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
            } catch (RuntimeException ex) {
                Log.e(TAG, "stopping the preview failed", ex);
            }
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    /** True when the open camera's flash mode is torch; without an open camera, the requested state. */
    public boolean getFlash() {
        if (camera == null) {
            return flashRequested;
        }
        return Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
    }

    /** Sets the camera's flash mode to torch or off; kept and applied when the camera opens. */
    public void setFlash(boolean on) {
        flashRequested = on;
        if (camera != null) {
            applyFlash(on);
        }
    }

    private void applyFlash(boolean on) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException ex) {
            // A camera without a torch rejects the mode.
            Log.e(TAG, "flash mode not set", ex);
        }
    }

    private void startPreview() {
        if (camera == null || previewing || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            previewing = true;
        } catch (Exception ex) {
            Log.e(TAG, "preview could not start", ex);
        }
    }

    private void setDisplayOrientation() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getRotation();
            int degrees = rotation == Surface.ROTATION_90 ? 90
                    : rotation == Surface.ROTATION_180 ? 180
                    : rotation == Surface.ROTATION_270 ? 270 : 0;
            camera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
        } catch (RuntimeException ex) {
            Log.e(TAG, "display orientation not set", ex);
        }
    }

    /**
     * Decodes one NV21 frame (its luminance plane) with ZXing, also inverted; a hit stops further
     * decoding and is handed to the result handler on the main thread.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        if (!scanning || data == null || resultHandler == null || frameCamera == null) {
            return;
        }
        Camera.Size size;
        try {
            size = frameCamera.getParameters().getPreviewSize();
        } catch (RuntimeException ex) {
            return;
        }
        if (size == null || data.length < size.width * size.height) {
            return;
        }
        LuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        Result result = decode(source);
        if (result == null) {
            result = decode(source.invert());
        }
        if (result == null) {
            return;
        }
        scanning = false;
        final Result found = result;
        final ResultHandler handler = resultHandler;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.handleResult(found);
            }
        });
    }

    private Result decode(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException ex) {
            return null;
        } finally {
            reader.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null && previewing) {
            camera.stopPreview();
        }
        previewing = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A screen left without stopCamera() must not keep the camera.
        stopCamera();
        super.onDetachedFromWindow();
    }
}
