/*
 * Puts a camera preview, a frame decoder and a multi-result overlay into one container, so the
 * caller gets back one chosen code. Preview frames go from the camera helper to the decoder.
 * Decoded results go to the overlay. The code the user picks there is wrapped in a ScanResultBean
 * and passed to the caller's callback. The stopped and ready flags track pause and resume, and
 * reset rebuilds all three parts with the current scan config.
 */
package qrscan.helper;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.log.AppLogger;
import com.velrotia.app.scan2.qrhelper.ScanResultBean;
import com.velrotia.app.scan2.qrhelper.multiresulthelper.MultiResultHelper;
import scan.Camera2ScanHelper;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.Optional;

/**
 * 通用的扫码界面帮助类
 */
public class QrScanHelper {
    public static final String TAG = "QRHelper";

    public final AppCompatActivity activity;

    public final RelativeLayout container;

    // ui
    public MultiResultHelper multiResultHelper;

    // 扫码相关
    public Camera2ScanHelper scanView;

    /**
     * 扫码处理
     */
    public scan.QrScanHelper processor;

    /**
     * 扫码配置
     */
    public ScanConfig scanConfig = new DefaultScanConfig();

    /**
     * 结果回调
     */
    public ResultCallback resultCallback;

    /**
     * 是否已暂停扫码
     */
    public boolean stopped;

    /**
     * 是否准备好进行扫码
     */
    public boolean ready = true;

    /**
     * 构造 QRHelper.
     *
     * @param activity  the activity
     * @param container the container
     */
    public QrScanHelper(AppCompatActivity activity, RelativeLayout container) {
        this.activity = activity;
        this.container = container;
        setupComponents();
    }

    /**
     * Reads scanConfig at call time, so a config set earlier survives reset. The lambdas below
     * read the processor and multiResultHelper fields only when they run, so they reach the
     * objects assigned further down in this method.
     */
    public final void setupComponents() {
        scanView = new Camera2ScanHelper(activity, container);
        scanView.setSizeListener((w, h) -> {
            multiResultHelper.updateScale(w, h);
        });

        // 按容器的宽高处理预览帧
        scanView.setScanCallback((surfaceWidth, surfaceHeight, bitmap) ->
                processor.scanPreview(container.getWidth(), container.getHeight(), bitmap));

        // Each setup makes a new decoder. It uses the current scanConfig as its image processor
        // and hands decoded results to handleResults.
        processor = new scan.QrScanHelper();
        processor.setImageProcessor(scanConfig);
        processor.setResultCallback(this::handleResults);

        multiResultHelper = new MultiResultHelper(activity, container);
        multiResultHelper.setResultCallback(this::notifySelectedCode);
    }

    /**
     * Sets torch enabled.
     *
     * @param isOpen the isOpen
     */
    public void setFlashlight(boolean isOpen) {
        scanView.setFlash(isOpen);
    }

    /**
     * A null result array is logged and dropped. The overlay is not updated, the camera is not
     * released and ready stays as it was.
     */
    private void handleResults(Bitmap bitmap, HmsScan[] hmsScans) {
        if (hmsScans == null) {
            AppLogger.error(TAG, "getScanResult : hmsScans == null");
            return;
        }
        handleScanResults(bitmap, hmsScans);
    }

    public void handleScanResults(Bitmap bitmap, HmsScan[] arr) {
        // show result
        multiResultHelper.showResults(bitmap, arr);

        // release camera
        scanView.releaseCameraAsync();
        // Marks the helper ready, so a later resumeScan returns at once.
        ready = true;
    }

    /**
     * Pause scan.
     */
    public void pauseScan() {
        // ready is cleared on every call. The preview is stopped and the overlay attached only on
        // the first call after construction or reset, since only reset clears stopped again.
        ready = false;
        if (stopped) {
            return;
        }
        stopped = true;
        scanView.stopPreview();
        multiResultHelper.attachToContainer();
    }

    /**
     * Is view scanning boolean.
     *
     * @return the boolean
     */
    public boolean isScanning() {
        return scanView.isScanning();
    }

    /**
     * Is stopped boolean.
     *
     * @return the boolean
     */
    public boolean isStopped() {
        return stopped;
    }

    /**
     * Sets torch enabled.
     *
     * @param isOpen the isOpen
     */
    public void setTorchEnabled(boolean isOpen) {
        // Passes the flag to the decoder's setResultFound through ToggleConsumer; the camera flash
        // itself is set by setFlashlight.
        Optional.ofNullable(processor).ifPresent(new ToggleConsumer(isOpen));
    }

    /**
     * Ready for resume.
     *
     * @return the boolean
     */
    public boolean isReady() {
        return ready;
    }

    /**
     * Select one code.
     *
     * @param hmsScan the hmsScan
     */
    public final void notifySelectedCode(HmsScan hmsScan) {
        // Without a registered callback the selection is ignored; otherwise only the code's
        // display text from getShowResult reaches the caller.
        Optional.ofNullable(resultCallback).ifPresent(t -> {
            AppLogger.info(TAG, "selectOneCode");
            ScanResultBean v = new ScanResultBean();
            v.setScanResult(hmsScan.getShowResult());
            resultCallback.onCodeSelected(v);
        });
    }

    /**
     * Reset.
     */
    public void reset() {
        // Order matters: the camera is released and the old views removed before setupComponents
        // adds new ones, and stopped is cleared first so that the pauseScan call below really
        // stops the new preview and leaves the helper not ready.
        scanView.releaseCameraAsync();
        container.removeAllViews();
        stopped = false;
        setupComponents();
        pauseScan();
    }

    /**
     * Sets processor.
     *
     * @param config the processor
     */
    public void setScanConfig(ScanConfig config) {
        this.scanConfig = config;
        // Applies to the current decoder at once; setupComponents reuses the stored value after
        // each reset.
        processor.setImageProcessor(scanConfig);
    }

    /**
     * Sets result callback.
     *
     * @param resultCallback the resultCallback
     */
    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Resume scan.
     */
    public void resumeScan() {
        // Acts only after a pause. It releases the camera and marks ready but leaves stopped set,
        // so a later pauseScan just clears ready again.
        if (ready) {
            return;
        }
        scanView.releaseCameraAsync();
        ready = true;
    }

    /**
     * The type Result callback.
     */
    public interface ResultCallback {
        /**
         * On code selected.
         *
         * @param v the v
         */
        void onCodeSelected(ScanResultBean v);
    }
}
