package com.obvivik.tablet.billing;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.Size;

import com.avast.android.sdk.antitheft.exception.InsufficientPermissionException;
import com.avast.android.sdk.antitheft.exception.TakeTheftieFailedException;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.List;

/**
 * Takes a theftie: opens the requested camera, takes one JPEG picture without a visible preview
 * and hands it to the analyzer on the requested thread; the camera is released afterwards.
 */
public class TheftieRequester {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TheftieRequester(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * @throws InsufficientPermissionException without the camera permission
     * @throws TakeTheftieFailedException when the device has no such camera or it cannot be opened
     */
    public void takeTheftie(TheftieRequest request, final FrameAnalyzer analyzer, final ThreadMode threadMode)
            throws TakeTheftieFailedException, InsufficientPermissionException {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            throw new InsufficientPermissionException(Manifest.permission.CAMERA);
        }
        int cameraId = findCamera(request.isFrontCamera());
        if (cameraId < 0) {
            throw new TakeTheftieFailedException("No " + (request.isFrontCamera() ? "front" : "back") + " camera");
        }

        final Camera camera;
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            throw new TakeTheftieFailedException("Camera " + cameraId + " cannot be opened", e);
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            String flashMode = request.isFlash() ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
            if (flashModes != null && flashModes.contains(flashMode)) {
                parameters.setFlashMode(flashMode);
                camera.setParameters(parameters);
            }
            camera.enableShutterSound(request.isShutterSound());
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera taken) {
                    Camera.Size pictureSize = taken.getParameters().getPictureSize();
                    Size size = pictureSize != null ? new Size(pictureSize.width, pictureSize.height) : new Size(0, 0);
                    taken.stopPreview();
                    taken.release();
                    deliver(new CameraFrame(data, size), analyzer, threadMode);
                }
            });
        } catch (IOException | RuntimeException e) {
            camera.release();
            throw new TakeTheftieFailedException("Taking the picture failed", e);
        }
    }

    private void deliver(final CameraFrame frame, final FrameAnalyzer analyzer, ThreadMode threadMode) {
        if (threadMode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    analyzer.processFrame(frame);
                }
            });
        } else {
            analyzer.processFrame(frame);
        }
    }

    private static int findCamera(boolean front) {
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return -1;
    }
}
