package com.velrotia.app.uikit.util;

import android.app.Activity;

import app.bin.BinCapabilityCache;
import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.log.AppLogger;

import com.velrotia.app.base.constant.ContentProviderKey;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.platform.monitormanager.bean.BinCapability;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 会话工具: what a page does when its device session is renewed or ends.
 */
public class SessionUtils {
    private static final String TAG = "SessionUtils";

    private SessionUtils() {
    }

    /**
     * 重新登录后与充电设备协商能力: asks the charger for the capabilities that the app's charger
     * pages use, keeps the answer in BinCapabilityCache, then runs onNegotiated; a failed
     * negotiation is logged and onNegotiated runs all the same.
     *
     * @param onNegotiated 协商结束后执行
     */
    public static void negotiate(Runnable onNegotiated) {
        List<BinCapability> capabilities = new ArrayList<>();
        capabilities.add(new BinCapability(BinCapabilityCache.CAPABILITY_ID_19));
        capabilities.add(new BinCapability(BinCapabilityCache.CAPABILITY_ID_34));
        if (ServiceFacade.isConnectType("charge_pile")) {
            capabilities.add(new BinCapability(BinCapabilityCache.CAPABILITY_ID_29));
            capabilities.add(new BinCapability(BinCapabilityCache.CAPABILITY_ID_33));
            capabilities.add(new BinCapability(BinCapabilityCache.CAPABILITY_ID_35));
            capabilities.add(new BinCapability(BinCapabilityCache.CAPABILITY_ID_40));
            capabilities.add(new BinCapability(BinCapabilityCache.CAPABILITY_ID_41));
            capabilities.add(new BinCapability(BinCapabilityCache.CAPABILITY_ID_12));
        } else {
            capabilities.add(new BinCapability(BinCapabilityCache.CAPABILITY_ID_36));
        }
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(deviceApi -> deviceApi.negotiate(capabilities))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess() && response.getData() != null) {
                        BinCapabilityCache.setCapabilities(new ArrayList<>(response.getData().values()));
                    } else {
                        AppLogger.error(TAG, "negotiate not success: " + response);
                    }
                    onNegotiated.run();
                }, throwable -> {
                    AppLogger.error(TAG, "negotiate failed: " + throwable.getMessage());
                    onNegotiated.run();
                });
    }

    /**
     * 站点应用登录超时: the site app's login has timed out, so the page is no longer taken as
     * being in a site app login; the overtime dialog shown before lets the user log in again.
     *
     * @param activity 当前页面
     */
    public static void onSiteSmuTimeout(Activity activity) {
        AppLogger.info(TAG, "site login timeout on " + activity.getClass().getSimpleName());
        ContProviderUtils.put(ContentProviderKey.KEY_SITE_APP_HTTPS_LOGIN, false);
    }
}
