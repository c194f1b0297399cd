/*
 * Drives the lock screen's front camera through camera2. The constructor opens the camera once the
 * TextureView surface exists, and the open callback starts a capture session with both the preview
 * surface and a JPEG ImageReader, where a repeating request feeds the preview. takePicture sends
 * one still capture to the reader, whose listener copies the bytes out and saves them under the
 * last pin passed in. All callbacks run on the main-thread handler, and cameraDevice and
 * captureSession stay null until opened and configured, which each step checks before it acts.
 */
package app.files;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Front camera of the lock screen (camera2): shows its preview on the given TextureView and, when
 * asked, saves a JPEG into {@link HideConfig#selfieDir} named {@code selfie_<epochMillis>_<pin>.jpg},
 * the form SelfieAdapter reads. Without the CAMERA permission it does nothing.
 */
public class IntruderCamera {
    private static final String TAG = "IntruderCamera";
    public static final String FILE_PREFIX = "selfie";

    public final TextureView textureView;
    public final Activity activity;
    /**
     * Every camera and reader callback is posted to the main looper, so the callbacks of this
     * class never run at the same time.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public ImageReader imageReader;
    /** The pin typed for the last picture asked for; it goes into the file name. */
    public String pendingPin;

    public IntruderCamera(TextureView textureView, Activity activity) {
        this.textureView = textureView;
        this.activity = activity;
        // Without the permission no listener is set and the camera stays closed, so a later
        // takePicture returns at once.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // A surface that already exists triggers no availability callback, so the camera is opened
        // directly; otherwise opening waits for onSurfaceTextureAvailable.
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    openCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    public void openCamera() {
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) {
                return;
            }
            // The first listed camera is used when none faces front, as on a device with only a
            // rear camera.
            String cameraId = ids[0];
            for (String id : ids) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    cameraId = id;
                    break;
                }
            }
            // The reader holds at most one image, so each image must be closed before the next
            // capture can be delivered.
            imageReader = ImageReader.newInstance(640, 480, ImageFormat.JPEG, 1);
            imageReader.setOnImageAvailableListener(reader -> {
                // acquireLatestImage drops any older queued image and returns null when none is
                // ready.
                Image image = reader.acquireLatestImage();
                if (image == null) {
                    return;
                }
                try {
                    ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                    byte[] jpeg = new byte[buffer.remaining()];
                    buffer.get(jpeg);
                    // The pin is read when the image arrives, so it is the one from the latest
                    // takePicture call.
                    savePicture(jpeg, pendingPin);
                } finally {
                    image.close();
                }
            }, handler);
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    // The texture was already available when openCamera ran, so the preview can
                    // start as soon as the device opens.
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // Closing and clearing the device on disconnect or error makes later
                    // takePicture and onConfigured calls return instead of using a closed device.
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                }
            }, handler);
        } catch (CameraAccessException | SecurityException e) {
            // A SecurityException covers the CAMERA permission being withdrawn after the
            // constructor's check.
            Log.w(TAG, "camera not available", e);
        }
    }

    private void startPreview() {
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            if (cameraDevice == null || texture == null) {
                return;
            }
            final Surface previewSurface = new Surface(texture);
            // Both surfaces must be in the session from the start, because a capture request may
            // target only surfaces the session was created with.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            // The device may have been closed while the session was being
                            // configured.
                            if (cameraDevice == null) {
                                return;
                            }
                            captureSession = session;
                            try {
                                CaptureRequest.Builder preview = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                                // Only the preview surface is a target here, so the repeating
                                // request never fills the reader; only takePicture sends frames to
                                // it.
                                preview.addTarget(previewSurface);
                                session.setRepeatingRequest(preview.build(), null, handler);
                            } catch (CameraAccessException | IllegalStateException e) {
                                Log.w(TAG, "preview failed", e);
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            Log.w(TAG, "capture session not configured");
                        }
                    }, handler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.w(TAG, "preview failed", e);
        }
    }

    /** Takes a picture of whoever typed pin; it is saved once the camera delivers it. */
    public void takePicture(String pin) {
        // The pin is stored even when the camera is not ready, in which case no picture is taken.
        pendingPin = pin;
        if (cameraDevice == null || captureSession == null) {
            return;
        }
        try {
            CaptureRequest.Builder capture = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            capture.addTarget(imageReader.getSurface());
            captureSession.capture(capture.build(), null, handler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.w(TAG, "picture failed", e);
        }
    }

    /** Writes a JPEG as selfie_&lt;epochMillis&gt;_&lt;pin&gt;.jpg into the selfie folder. */
    public File savePicture(byte[] jpeg, String pin) {
        File dir = new File(HideConfig.selfieDir);
        dir.mkdirs();
        // The current time keeps names distinct for repeated pictures with the same pin unless two
        // land in the same millisecond.
        File file = new File(dir, FILE_PREFIX + "_" + System.currentTimeMillis() + "_" + pin + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
            return file;
        } catch (IOException e) {
            Log.w(TAG, "picture not saved", e);
            // Null tells a caller that nothing was written; the image listener ignores the result.
            return null;
        }
    }
}
