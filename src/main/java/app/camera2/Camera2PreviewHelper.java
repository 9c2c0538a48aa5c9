/*
 * Shows a live back-camera preview inside a supplied layout with Camera2 and closes the camera
 * when the activity pauses. startPreview creates the handler threads and the texture view, picks
 * the camera id and the preview and capture sizes, and waits for the view's surface.
 * surfaceCreated sizes the view and posts openCamera2, whose onOpened calls createPreviewSession,
 * and that session's onConfigured starts a repeating preview request. The released flag is shared
 * by the lifecycle observer, the open and session callbacks and releaseCamera. Subclasses add
 * outputs by extending bindPreviewSurface, getSessionSurfaces, getRequestTargets and
 * releaseCamera.
 */
package app.camera2;

import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velrotia.app.camera.camera2helper.AutoScaleTextureView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import app.log.AppLogger;
import format.ExceptionFormatter;

public class Camera2PreviewHelper {
    public static final String LOG_TAG = "Camera2PreviewHelper";
    public final AppCompatActivity activity;
    /**
     * Created in startPreview before the lifecycle observer is added, so the ON_RESUME branch can
     * always read its holder.
     */
    public AutoScaleTextureView textureView;
    /**
     * Registered in startPreview and removed in detachPreview; it forwards every event to
     * onLifecycleEvent.
     */
    public final LifecycleObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override // androidx.lifecycle.LifecycleEventObserver
        public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
            Camera2PreviewHelper.this.onLifecycleEvent(lifecycleOwner, event);
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that builds this helper, and the
     * surface callback and detachPreview are posted to it.
     */
    public final Handler mainHandler = new Handler();
    /**
     * Filled by findBackCameraId in startPreview; null when the device lists no cameras or the
     * lookup throws.
     */
    public String cameraId;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    /**
     * Largest surface size within 1920x1080, taken from the chosen back camera; it sets the
     * surface buffer size and is the ratio that selectCaptureSize matches.
     */
    public Size previewSize;
    public Surface previewSurface;
    /**
     * JPEG size picked in findBackCameraId; the scan subclass sizes its ImageReader from it, and
     * the size listener receives it.
     */
    public Size captureSize;
    public final RelativeLayout container;
    /**
     * findBackCameraId reads this during startPreview, so it must be set before that call to have
     * any effect.
     */
    public boolean preferRatioMatch;
    /**
     * Camera open, session and repeating-request callbacks run on cameraHandler;
     * imageReaderHandler serves the subclass's reader and still captures.
     */
    public HandlerThread cameraThread;
    public Handler cameraHandler;
    public HandlerThread imageReaderThread;
    public Handler imageReaderHandler;
    /**
     * Built in createPreviewSession and rebuilt by setFlash; onConfigured repeats whichever
     * request was stored last.
     */
    public CaptureRequest captureRequest;
    /**
     * Cleared by releaseCamera because every new request starts from a fresh builder without
     * FLASH_MODE.
     */
    public boolean flashOn;
    /**
     * Set once by startPreview, so later calls return at once instead of adding a second view and
     * more threads.
     */
    public boolean started;
    /**
     * Set by every releaseCamera and cleared when the preview surface is created or on resume
     * with a valid surface. Open and
     * session callbacks check it, so a release made while they are pending takes precedence.
     */
    public boolean released;
    /**
     * Must be set before the surface is created, because it is read only in surfaceCreated.
     */
    public PreviewSizeListener sizeListener;

    /**
     * Only stores references; no camera, thread or view work happens until startPreview.
     */
    public Camera2PreviewHelper(AppCompatActivity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
    }

    /**
     * Both sides must be at most 3840, so 3840x2160 passes and 4000x3000 fails; FourKLimitFilter
     * uses it.
     */
    public static boolean isWithin4kLimit(Size size) {
        return size.getWidth() <= 3840 && size.getHeight() <= 3840;
    }

    /**
     * ON_PAUSE releases. ON_RESUME reopens when the surface is still valid; otherwise reopening
     * happens through a later surfaceCreated, which clears released.
     */
    public final void onLifecycleEvent(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            AppLogger.info(LOG_TAG, "ON_RESUME");
            // released starts false, so a resume before any pause does nothing here, and only the
            // open posted by surfaceCreated runs.
            if (this.released && this.textureView.getHolder().getSurface().isValid()) {
                this.released = false;
                openCamera2();
            }
        } else if (event == Lifecycle.Event.ON_START) {
            AppLogger.info(LOG_TAG, "ON_START");
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            AppLogger.info(LOG_TAG, "ON_PAUSE");
            // Only the camera (and the subclass's reader) is closed; the view, threads and
            // observer stay so a later resume can reopen.
            releaseCamera();
        } else if (event == Lifecycle.Event.ON_STOP) {
            AppLogger.info(LOG_TAG, "ON_STOP");
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            AppLogger.info(LOG_TAG, "ON_DESTROY");
        }
    }

    /**
     * Needs cameraId and cameraHandler from startPreview; any exception, including one from a
     * missing id, is printed and swallowed.
     */
    public final void openCamera2() {
        AppLogger.info(LOG_TAG, "openCamera");
        try {
            // A release that came in after the open was posted wins: the device is closed again
            // and released stays set.
            if (this.released) {
                AppLogger.info(LOG_TAG, "openCamera : camera released");
                releaseCamera();
            } else if (!checkCameraPermission()) {
                AppLogger.info(LOG_TAG, "openCamera fail, check permission");
            } else {
                // All three state callbacks run on the camera thread.
                this.activity.getApplicationContext().getSystemService(CameraManager.class).openCamera(this.cameraId, new CameraDevice.StateCallback() {
                    @Override // android.hardware.camera2.CameraDevice.StateCallback
                    public void onDisconnected(@NonNull CameraDevice camera) {
                        AppLogger.info(Camera2PreviewHelper.LOG_TAG, "camera onDisconnected");
                        // Disconnect and error both set released, so the next resume with a valid
                        // surface reopens the camera.
                        Camera2PreviewHelper.this.releaseCamera();
                    }

                    @Override // android.hardware.camera2.CameraDevice.StateCallback
                    public void onError(@NonNull CameraDevice camera, int error) {
                        AppLogger.info(Camera2PreviewHelper.LOG_TAG, "camera onError");
                        Camera2PreviewHelper.this.releaseCamera();
                    }

                    @Override // android.hardware.camera2.CameraDevice.StateCallback
                    public void onOpened(@NonNull CameraDevice camera) {
                        AppLogger.info(Camera2PreviewHelper.LOG_TAG, "camera onOpened");
                        // A release made while the open was pending could not close this device,
                        // because cameraDevice was not yet set, so it is closed here.
                        if (Camera2PreviewHelper.this.released) {
                            AppLogger.info(Camera2PreviewHelper.LOG_TAG, "onOpened : camera released");
                            camera.close();
                            return;
                        }
                        // Stored before createPreviewSession, which builds its requests from this
                        // device.
                        Camera2PreviewHelper.this.cameraDevice = camera;
                        try {
                            Camera2PreviewHelper.this.createPreviewSession();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, this.cameraHandler);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * released is set before anything can throw, so pending open or session callbacks see it even
     * if close fails; the device and session fields keep their old references.
     */
    public void releaseCamera() {
        AppLogger.info(LOG_TAG, "releaseCamera");
        this.flashOn = false;
        this.released = true;
        try {
            Optional.ofNullable(this.cameraDevice).ifPresent(new Consumer() {
                @Override // java.util.function.Consumer
                public final void accept(Object obj) {
                    Camera2PreviewHelper.this.closeCameraDevice((CameraDevice) obj);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(LOG_TAG, ExceptionFormatter.format(e, new StringBuilder("releaseCamera error : ")));
        }
    }

    public void setSizeListener(PreviewSizeListener sizeListener) {
        this.sizeListener = sizeListener;
    }

    public void setPreferRatioMatch(boolean preferRatioMatch) {
        this.preferRatioMatch = preferRatioMatch;
    }

    public void releaseCameraAsync() {
        releaseCamera();
        this.mainHandler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                Camera2PreviewHelper.this.detachPreview();
            }
        });
    }

    /**
     * Only a check: nothing is requested, and only success is logged.
     */
    public final boolean checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        AppLogger.info(LOG_TAG, "permission ok");
        return true;
    }

    /**
     * Template 1 is CameraDevice.TEMPLATE_PREVIEW. Returns null on any failure, such as no open
     * device; callers then throw inside their own try blocks.
     */
    public CaptureRequest.Builder createPreviewRequestBuilder() {
        AppLogger.info(LOG_TAG, "createInitCaptureRequest");
        try {
            CaptureRequest.Builder builder = this.cameraDevice.createCaptureRequest(1);
            // Targets come from getRequestTargets, which the scan subclass leaves preview-only, so
            // repeating frames never reach its image reader.
            Iterator<Surface> it = getRequestTargets().iterator();
            while (it.hasNext()) {
                builder.addTarget(it.next());
            }
            return builder;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.info(LOG_TAG, "createInitCaptureRequest fail");
            return null;
        }
    }

    /**
     * The order matters: bindPreviewSurface must fill the surfaces before both lists are read, and
     * the request is built before the session so onConfigured can start it at once.
     */
    public final void createPreviewSession() {
        AppLogger.info(LOG_TAG, "createPreviewSession");
        try {
            bindPreviewSurface();
            // Every request target must be one of these session outputs; the subclass adds its
            // reader surface here but not to the targets.
            List<Surface> sessionSurfaces = getSessionSurfaces();
            this.captureRequest = createPreviewRequestBuilder().build();
            this.cameraDevice.createCaptureSession(sessionSurfaces, new CameraCaptureSession.StateCallback() {
                @Override // android.hardware.camera2.CameraCaptureSession.StateCallback
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    // A failed configuration is only logged; nothing retries, so the preview stays
                    // blank until the camera is reopened.
                    AppLogger.error(Camera2PreviewHelper.LOG_TAG, "setRepeatingRequest fail : onConfigureFailed");
                }

                @Override // android.hardware.camera2.CameraCaptureSession.StateCallback
                public void onConfigured(@NonNull CameraCaptureSession captureSession) {
                    // A release that arrived while the session was being configured wins; calling
                    // releaseCamera again closes the device.
                    if (Camera2PreviewHelper.this.released) {
                        AppLogger.info(Camera2PreviewHelper.LOG_TAG, "onConfigured : camera released");
                        Camera2PreviewHelper.this.releaseCamera();
                    } else if (Camera2PreviewHelper.this.cameraDevice == null) {
                    } else {
                        try {
                            // Stored before the repeating request starts so setFlash and takePhoto
                            // can use it.
                            Camera2PreviewHelper.this.captureSession = captureSession;
                            captureSession.setRepeatingRequest(Camera2PreviewHelper.this.captureRequest, null, Camera2PreviewHelper.this.cameraHandler);
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppLogger.error(Camera2PreviewHelper.LOG_TAG, ExceptionFormatter.format(e, new StringBuilder("setRepeatingRequest fail : ")));
                        }
                    }
                }
            }, this.cameraHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The subclass calls this first and then creates its reader surface.
     */
    public void bindPreviewSurface() {
        this.previewSurface = this.textureView.getHolder().getSurface();
    }

    public final void onSurfaceReady() {
    }

    public final void onReleaseRequested() {
        releaseCamera();
    }

    public final void onSessionClosed() {
    }

    public boolean isFlashOn() {
        return this.flashOn;
    }

    /**
     * flashOn is stored before any call that can throw, so after a failure it still holds the
     * requested value.
     */
    public void setFlash(boolean on) {
        try {
            this.flashOn = on;
            // The repeating request is stopped and rebuilt from a fresh builder, so turning the
            // flash off just leaves FLASH_MODE unset.
            this.captureSession.stopRepeating();
            CaptureRequest.Builder createPreviewRequestBuilder = createPreviewRequestBuilder();
            if (on) {
                // 2 is CaptureRequest.FLASH_MODE_TORCH, which keeps the flash lit on every preview
                // frame.
                createPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, 2);
            }
            CaptureRequest build = createPreviewRequestBuilder.build();
            this.captureRequest = build;
            this.captureSession.setRepeatingRequest(build, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(LOG_TAG, ExceptionFormatter.format(e, new StringBuilder("flash change error : ")));
        }
    }

    /**
     * Takes the first camera whose LENS_FACING is 1 (LENS_FACING_BACK) and which has JPEG sizes,
     * sets previewSize and captureSize, and returns its id. If none qualifies it returns the first
     * listed id, and an empty list or an exception gives null.
     */
    public final String findBackCameraId() {
        AppLogger.info(LOG_TAG, "getCameraId");
        try {
            CameraManager cameraManager = this.activity.getApplicationContext().getSystemService(CameraManager.class);
            String[] cameraIdList = cameraManager.getCameraIdList();
            if (cameraIdList != null && cameraIdList.length != 0) {
                String firstCameraId = cameraIdList[0];
                for (String id : cameraIdList) {
                    CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(id);
                    Integer lensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                    if (lensFacing != null && lensFacing.intValue() == 1) {
                        // Set before the JPEG check, so a back camera without JPEG sizes still
                        // leaves its preview size until a later back camera replaces it.
                        this.previewSize = Camera2Util.getPreviewSize(cameraCharacteristics);
                        StreamConfigurationMap streamConfigurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        if (streamConfigurationMap != null) {
                            Size[] outputSizes = streamConfigurationMap.getOutputSizes(ImageFormat.JPEG);
                            if (outputSizes != null && outputSizes.length != 0) {
                                // Without the ratio preference, an exact 1920x1080 JPEG size wins
                                // over the fallback pick.
                                if (!this.preferRatioMatch) {
                                    for (Size outputSize : outputSizes) {
                                        if (outputSize.getWidth() == 1920 && outputSize.getHeight() == 1080) {
                                            this.captureSize = outputSize;
                                            break;
                                        }
                                    }
                                }
                                if (this.captureSize == null) {
                                    // Sizes sorted from largest to smallest area; take the one a fifth of the way down.
                                    List<Size> asList = Arrays.asList(outputSizes);
                                    // Arrays.asList wraps outputSizes, so this sort reorders that
                                    // array in place, largest area first.
                                    asList.sort(Comparator.comparingInt(new ReverseAreaKey()));
                                    // With 10 sizes this takes index 10 / 5 = 2, the third
                                    // largest; with fewer than 5 sizes it takes index 0, the
                                    // largest.
                                    this.captureSize = asList.get(asList.size() / 5);
                                    if (this.preferRatioMatch) {
                                        // With the ratio preference, selectCaptureSize replaces
                                        // the fifth-down pick; if it throws, the catch below turns
                                        // the result into a null id.
                                        selectCaptureSize(asList);
                                    }
                                }
                                return id;
                            }
                        }
                    }
                }
                return firstCameraId;
            }
            AppLogger.info(LOG_TAG, "cameraIdList is null");
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The same test as isWithin4kLimit; FourKFilter uses this copy.
     */
    public static boolean isWithin4k(Size size) {
        return size.getWidth() <= 3840 && size.getHeight() <= 3840;
    }

    /**
     * Negating the area makes ascending int order put larger sizes first: 1920x1080 gives
     * -2073600, which sorts before -921600 for 1280x720.
     */
    public static int negativeArea(Size size) {
        return (-size.getWidth()) * size.getHeight();
    }

    /**
     * The list arrives sorted largest first, so the first match is the largest size within 3840 on
     * each side with the same ratio as previewSize. With a 1920x1080 preview, 4000x2250 is dropped
     * and 3840x2160 is chosen.
     */
    public final void selectCaptureSize(List<Size> list) {
        List matchingSizes = (List) list.stream().filter(new FourKFilter()).filter(new Predicate() {
            @Override // java.util.function.Predicate
            public final boolean test(Object obj) {
                return Camera2PreviewHelper.this.matchesPreviewRatio((Size) obj);
            }
        }).collect(Collectors.toList());
        if (matchingSizes.size() > 0) {
            this.captureSize = (Size) matchingSizes.get(0);
        } else {
            // With no ratio match it takes the largest size within the limit; if none is within
            // the limit, get(0) throws IndexOutOfBoundsException.
            this.captureSize = (Size) ((List) list.stream().filter(new FourKLimitFilter()).collect(Collectors.toList())).get(0);
        }
    }

    public List<Surface> getSessionSurfaces() {
        // A new mutable list on each call lets the subclass append its reader surface without
        // touching the targets list.
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.previewSurface);
        return arrayList;
    }

    public List<Surface> getRequestTargets() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.previewSurface);
        return arrayList;
    }

    public final void onResumeHook() {
    }

    public final void onPauseHook() {
    }

    /**
     * Threads come first because callbacks are bound to them. The view comes before the observer
     * because ON_RESUME reads its holder, and camera and sizes are chosen before the surface
     * callback reads them.
     */
    public void startPreview() {
        if (this.started) {
            return;
        }
        this.started = true;
        // Passing the same flag as both value and mask turns hardware acceleration on.
        this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.cameraThread = new HandlerThread("CameraThread");
        this.cameraThread.start();
        this.cameraHandler = new Handler(this.cameraThread.getLooper());
        this.imageReaderThread = new HandlerThread("ImageReaderThread");
        this.imageReaderThread.start();
        this.imageReaderHandler = new Handler(this.imageReaderThread.getLooper());
        this.textureView = new AutoScaleTextureView(this.activity);
        this.container.addView(this.textureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // addObserver replays events up to the current state; a replayed ON_RESUME finds released
        // false and does nothing.
        this.activity.getLifecycle().addObserver(this.lifecycleObserver);
        this.cameraId = findBackCameraId();
        this.textureView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override // android.view.SurfaceHolder.Callback
            public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {
                AppLogger.info(Camera2PreviewHelper.LOG_TAG, "surfaceChanged");
            }

            @Override // android.view.SurfaceHolder.Callback
            public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
                AppLogger.info(Camera2PreviewHelper.LOG_TAG, "onSurfaceTextureAvailable");
                try {
                    // If no camera was found previewSize is null, and the exception is logged
                    // without opening the camera.
                    final Size size = Camera2PreviewHelper.this.previewSize;
                    Optional.ofNullable(Camera2PreviewHelper.this.sizeListener).ifPresent(new Consumer() {
                        @Override // java.util.function.Consumer
                        public final void accept(Object obj) {
                            notifySizeListener((Camera2PreviewHelper.PreviewSizeListener) obj);
                        }
                    });
                    Camera2PreviewHelper.this.textureView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    // Height is passed first, so a 1920x1080 preview sets a 1080 by 1920 aspect.
                    Camera2PreviewHelper.this.textureView.setAspectRatio(size.getHeight(), size.getWidth());
                    // Clears a release left from a pause; the open is posted so it runs after this
                    // callback returns.
                    Camera2PreviewHelper.this.released = false;
                    Camera2PreviewHelper.this.mainHandler.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public final void run() {
                            openCameraLater();
                        }
                    });
                } catch (Exception e) {
                    AppLogger.error(Camera2PreviewHelper.LOG_TAG, "onSurfaceTextureAvailable");
                }
            }

            @Override // android.view.SurfaceHolder.Callback
            public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
                // Nothing is closed here; releasing relies on ON_PAUSE.
                AppLogger.info(Camera2PreviewHelper.LOG_TAG, "surfaceDestroyed");
            }

            public final void openCameraLater() {
                Camera2PreviewHelper.this.openCamera2();
            }

            public final void notifySizeListener(PreviewSizeListener previewSizeListener) {
                // Height comes first to match onSizeChanged: a 1920x1080 capture size gives
                // onSizeChanged(1080, 1920).
                previewSizeListener.onSizeChanged(Camera2PreviewHelper.this.captureSize.getHeight(), Camera2PreviewHelper.this.captureSize.getWidth());
            }
        });
    }

    public final void closeCameraDevice(CameraDevice cameraDevice) {
        cameraDevice.close();
    }

    /**
     * Runs on the main looper via releaseCameraAsync; quitSafely still runs messages that are
     * already due before each thread stops.
     */
    public final void detachPreview() {
        this.activity.getLifecycle().removeObserver(this.lifecycleObserver);
        this.container.removeView(this.textureView);
        Optional.ofNullable(this.cameraThread).ifPresent(new HandlerThreadQuitter());
        Optional.ofNullable(this.imageReaderThread).ifPresent(new HandlerThreadQuitter());
    }

    /**
     * Compares exact float ratios: 3840x2160 and 1920x1080 both give the same float and match,
     * while 1440x1080 does not.
     */
    public final boolean matchesPreviewRatio(Size size) {
        return ((float) size.getWidth()) / ((float) size.getHeight()) == ((float) this.previewSize.getWidth()) / ((float) this.previewSize.getHeight());
    }

    /**
     * Receives the capture size with height before width.
     */
    public interface PreviewSizeListener {
        void onSizeChanged(int height, int width);
    }
}
