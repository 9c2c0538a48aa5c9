/*
 * Holds upgrade helpers. buildUpgradeDirPath builds a path from the app's external files directory
 * plus optional sub-directory segments. subscribeConnDevice fetches the RemoteOperations service
 * asynchronously, flat-maps it through ValueExtractor into ConnDeviceInfo values and subscribes on
 * the io scheduler. ConnDeviceObserver then stores each non-null value through SignatureVerifier.
 */
package app.connector.util;

import android.content.Context;

import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.signature2.SignatureVerifier;
import app.viewmodel.ValueExtractor;

import battery.operation.RemoteOperations;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.StringUtils;

import data.entity.ConnDeviceInfo;

import java.io.File;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 *  升级工具类
 *
 */
public class UpgradeParamUtils {
    public static final String TAG = "UpgradeParamUtils";

    /**
     * 获取到升级的目录
     *
     * @param context 上下文
     * @param dirName 目录名称
     * @param args 多个子目录
     * @return 升级的目录
     */
    public static String buildUpgradeDirPath(Context context, String dirName, String... args) {
        // The base is the canonical path of the app-specific external directory named dirName. For
        // example, args ("pkg", "", "v2") give base + "/pkg/v2", because empty segments are
        // skipped.
        StringBuilder builder = new StringBuilder(FileUtils.getCanonicalPathByFile(
        context.getExternalFilesDir(dirName)));
        // With null or no varargs, the method returns the base path alone.
        if (args == null || args.length == 0) {
            return builder.toString();
        }
        for (String arg : args) {
            if (StringUtils.isEmptySting(arg)) {
                continue;
            }
            builder.append(File.separator).append(arg);
        }
        return builder.toString();
    }

    /**
     * 订阅ConnDevice的数据
     */
    public static void subscribeConnDevice() {
        // subscribeOn moves the subscription work to the io scheduler. No observeOn follows, so
        // onNext is not moved to another thread here.
        ServiceFacade.getServiceAsync(RemoteOperations.class)
            .flatMap(new ValueExtractor())
            .subscribeOn(Schedulers.io())
            .subscribe(new ConnDeviceObserver());
    }

    public static class ConnDeviceObserver extends DefaultObserver<ConnDeviceInfo> {
        public ConnDeviceObserver() {
        }

        @Override
        public void onNext(ConnDeviceInfo connDeviceInfo) {
            // A null device info is logged and not stored.
            if (connDeviceInfo == null) {
                AppLogger.error(TAG, "storeConnDevice, the param is null");
                return;
            }
            AppLogger.info(TAG, "storeConnDevice, productFamily: " + connDeviceInfo.productFamily + " productType: " + connDeviceInfo.productType + " firmware: " + connDeviceInfo.firmware);
            // 存储连接设备的信息
            new SignatureVerifier().saveItem(BaseApp.getContext(), connDeviceInfo);
        }
    }
}
