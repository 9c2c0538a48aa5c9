/*
 * Wraps a ShowResultView that shows a captured image with a tappable marker for each decoded code.
 * The view is created in the constructor but joins the container only through attachToContainer,
 * which the attached flag allows just once. The selection callback and the scale are forwarded to
 * the view. showResults posts the rendering to the Handler's thread, while showResult calls the
 * view directly on the caller's thread.
 */
package com.velrotia.app.scan2.qrhelper.multiresulthelper;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hms.ml.scan.HmsScan;

import app.log.AppLogger;

/**
 * 当扫码结果含有多个码时展示的helper类
 */
public class MultiResultHelper {
    public static final String TAG = "QRShowMultiResultHelper";
    /**
     * Bound to the looper of the thread that constructs the helper; showResults renders on that
     * thread.
     */
    public final Handler handler = new Handler();

    public final RelativeLayout container;

    public final ShowResultView resultView;

    // 是否已经attach到相关容器
    public boolean attached;

    /**
     * 构造器
     *
     * @param activity activity
     * @param container 父容器
     */
    public MultiResultHelper(AppCompatActivity activity, RelativeLayout container) {
        this.container = container;
        resultView = new ShowResultView(activity);
    }

    /**
     * attach到传进来的相关容器
     */
    public void attachToContainer() {
        // A second call returns early, because adding a view that already has a parent makes
        // addView throw.
        if (attached) {
            return;
        }
        attached = true;
        container.addView(resultView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 展示所有的码
     *
     * @param bitmap 图片
     * @param hmsScans 结果
     */
    public final void showResult(Bitmap bitmap, HmsScan[] hmsScans) {
        resultView.showResult(bitmap, hmsScans);
    }

    /**
     * 更新缩放大小
     *
     * @param width 宽度
     * @param height 高度
     */
    public void updateScale(int width, int height) {
        resultView.updateScale(width, height);
    }

    /**
     * 设置返回结果的回调
     *
     * @param callback 回调监听
     */
    public void setResultCallback(ShowResultView.ScanResultCallback callback) {
        resultView.setShowResultCallback(callback);
    }

    /**
     * 显示全部结果
     *
     * @param bitmap 图片
     *
     * @param hmsScans 结果
     */
    public void showResults(Bitmap bitmap, HmsScan[] hmsScans) {
        AppLogger.info(TAG, "showSelectCode--");
        // 切换到创建Handler的线程上展示结果
        handler.post(() -> {
            resultView.showResult(bitmap, hmsScans);
        });
    }
}
