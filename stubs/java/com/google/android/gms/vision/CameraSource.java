// Stand-in for Mobile Vision's CameraSource: the camera is a device, so frames are read from the image file named by the system property "vision.camera.image" (re-read when it changes) and fed to the detector.
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.Size;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

public class CameraSource {
    public static final String FRAME_IMAGE_PROPERTY = "vision.camera.image";

    private final Object cameraLock = new Object();
    private Context context;
    private Detector<?> detector;
    private int requestedWidth = 1024;
    private int requestedHeight = 768;
    private boolean autoFocusEnabled;
    private volatile Size previewSize;
    private volatile boolean running;
    private Thread frameThread;

    private CameraSource() {
    }

    /**
     * The holder is ignored and no preview is drawn, unlike Mobile Vision, which shows the camera
     * picture on it.
     */
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        synchronized (cameraLock) {
            if (frameThread != null) {
                return this;
            }
            // The requested size is reported only until the first image is decoded; Mobile Vision
            // uses the supported camera size nearest to it.
            previewSize = new Size(requestedWidth, requestedHeight);
            running = true;
            frameThread = new Thread(this::feedFrames, "CameraSource frames");
            frameThread.start();
        }
        return this;
    }

    public void stop() {
        synchronized (cameraLock) {
            running = false;
            if (frameThread != null) {
                frameThread.interrupt();
                if (Thread.currentThread() != frameThread) {
                    try {
                        frameThread.join();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                frameThread = null;
            }
        }
    }

    public void release() {
        synchronized (cameraLock) {
            stop();
            detector.release();
        }
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    private void feedFrames() {
        String loadedPath = null;
        long loadedTime = 0;
        Bitmap image = null;
        while (running) {
            String path = System.getProperty(FRAME_IMAGE_PROPERTY);
            File file = path == null ? null : new File(path);
            if (file != null && file.isFile()) {
                if (!path.equals(loadedPath) || file.lastModified() != loadedTime) {
                    image = BitmapFactory.decodeFile(path);
                    loadedPath = path;
                    loadedTime = file.lastModified();
                    if (image != null) {
                        previewSize = new Size(image.getWidth(), image.getHeight());
                    }
                }
                if (image != null) {
                    try {
                        detector.receiveFrame(new Frame.Builder().setBitmap(image).build());
                    } catch (RuntimeException e) {
                        Log.e("CameraSource", "Exception thrown from receiver.", e);
                    }
                }
            }
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public static class Builder {
        private final CameraSource source = new CameraSource();

        public Builder(Context context, Detector<?> detector) {
            if (context == null) {
                throw new IllegalArgumentException("No context supplied.");
            }
            if (detector == null) {
                throw new IllegalArgumentException("No detector supplied.");
            }
            source.context = context;
            source.detector = detector;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            if (width <= 0 || width > 1000000 || height <= 0 || height > 1000000) {
                throw new IllegalArgumentException("Invalid preview size: " + width + "x" + height);
            }
            source.requestedWidth = width;
            source.requestedHeight = height;
            return this;
        }

        /**
         * Stored but never used here, while Mobile Vision sets the camera's focus mode from it.
         */
        public Builder setAutoFocusEnabled(boolean enabled) {
            source.autoFocusEnabled = enabled;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }
}
