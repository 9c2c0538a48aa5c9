/*
 * Keeps a per-user list of device dnIds marked for auto authentication, and runs a periodic task
 * that checks preconditions and asks the charger service to authenticate. The singleton INSTANCE
 * is itself an AutoAuthCallback: it is passed to ChargerApi.autoAuthenticate and forwards each
 * event to every callback registered with addCallback. The dnId list is stored as JSON in
 * SharedPreferences under KEY_AUTO_AUTH_DN_IDS followed by the stored charge_pile_username, so
 * each user name gets its own list. startAutoAuthTask and setAutoAuthEnabled share the disposable
 * field and are synchronized on the instance.
 */
package app.platform.monitor;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.BluetoothUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LocationUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;

import app.renbedor.api.AutoAuthCallback;
import app.renbedor.api.ChargerApi;
import app.renbedor.api.ChargerDeviceApi;
import app.connect.ServiceConnector;
import app.connect.ServiceFacade;
import app.connect.ServiceException;
import app.log.AppLogger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;


import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * 自动认证客户端
 *
 */
public class AutoAuthClient implements AutoAuthCallback {
    public static final String TAG = "AutoAuthClient";

    public static final AutoAuthClient INSTANCE = new AutoAuthClient();

    /**
     * 自动认证设备dnId列表的存储键前缀
     */
    public static final String KEY_AUTO_AUTH_DN_IDS = "auto_auth_dn_ids";

    /**
     * 单例
     */
    public static AutoAuthClient getInstance() {
        return INSTANCE;
    }

    /**
     * Listeners that receive every event INSTANCE gets; adding the same callback twice makes it
     * receive each event twice.
     */
    public final List<AutoAuthCallback> callbacks = new ArrayList<>();

    /**
     * Subscription of the running interval task; null when no task has been started or after it
     * was stopped.
     */
    public Disposable disposable;

    @Override
    public void onAuthPermitted(boolean permitted) {
        // With no listeners the event is dropped; otherwise each listener is called in the order
        // it was added.
        if (!Kits.isNotEmpty(callbacks)) {
            return;
        }
        for (AutoAuthCallback callback : callbacks) {
            callback.onAuthPermitted(permitted);
        }
    }

    @Override
    public void onAuthResult(boolean result) {
        if (Kits.isEmpty(callbacks)) {
            return;
        }
        for (AutoAuthCallback callback : callbacks) {
            callback.onAuthResult(result);
        }
    }

    @Override
    public void onAutoAuthResult(boolean result) {
        // Runs the interface's default behaviour first, then forwards the result to the listeners.
        AutoAuthCallback.super.onAutoAuthResult(result);
        if (!Kits.isNotEmpty(callbacks)) {
            return;
        }
        for (AutoAuthCallback callback : callbacks) {
            callback.onAutoAuthResult(result);
        }
    }

    /**
     * addCallback
     *
     * @param callback callback
     */
    public void addCallback(AutoAuthCallback callback) {
        this.callbacks.add(callback);
    }

    /**
     * 移除回调
     *
     * @param callback 移除的回调
     */
    public void removeCallback(AutoAuthCallback callback) {
        this.callbacks.remove(callback);
    }

    /**
     * addDnId
     *
     * @param dnId         dnId
     * @param switchChange 设置的开关态
     */
    public void addDnId(Long dnId, boolean switchChange) {
        // 若当前设备自动认证开关当前为关闭状态
        if (!switchChange && !isDnIdAutoAuth(dnId)) {
            // A switch that is off for a device not in the list tells listeners that
            // authentication is not permitted and leaves the stored list unchanged.
            INSTANCE.onAuthPermitted(false);
            AppLogger.info(TAG, "Current device's switch is off");
            return;
        }
        AppLogger.info(TAG, "Add dnId: " + dnId);
        // Removing any existing copy before appending keeps each dnId once and moves it to the
        // end; for example a stored list [3, 5] becomes [5, 3] after addDnId(3, true).
        List<Long> dnIds = getDnIdsExcluding(dnId);
        dnIds.add(dnId);
        // The key is read again at write time, so the list goes to whichever user name is stored
        // at that moment.
        SharedPreferencesUtils.getInstances().putString(KEY_AUTO_AUTH_DN_IDS
            + SharedPreferencesUtils.getInstances().getString("charge_pile_username", ""), JsonUtil.objectToJson(dnIds));
    }

    /**
     * 当前设备的自动认证开关是否是打开的
     *
     * @param dnId 该设备的dnId
     * @return true:需要自动认证
     */
    public boolean isDnIdAutoAuth(Long dnId) {
        // Reads the same per-user key that addDnId writes; a dnId that was never added is reported
        // as not auto-authenticated.
        List<Long> dnIds = JsonUtil.jsonToList(Long.class,
            SharedPreferencesUtils.getInstances().getString(KEY_AUTO_AUTH_DN_IDS + SharedPreferencesUtils.getInstances()
                .getString("charge_pile_username", ""), ""));
        return dnIds.contains(dnId);
    }

    /**
     * 启动自动认证任务
     */
    public synchronized void startAutoAuthTask() {
        if (disposable != null) {
            // When isDisposed() is true the field is cleared, but this call still returns; a new task
            // starts only on the next call.
            if (disposable.isDisposed()) {
                AppLogger.info(TAG, "The task has been terminated, reset disposable to null");
                disposable = null;
            }
            AppLogger.info(TAG, "Auto auth task has been started before.");
            return;
        }
        AppLogger.info(TAG, "Auto auth task starts.");

        // Emits at once and then every 10 seconds; each tick runs checkAutoAuth, whose inner
        // stream emits nothing, so only its side effects matter.
        disposable = Observable
            // 每10秒执行一次
            .interval(0L, 10L, TimeUnit.SECONDS)
            // 检查认证条件并触发自动认证
            .flatMap(counter -> checkAutoAuth(counter))
            .subscribe();
    }

    /**
     * Turns the periodic auto-auth task on (started once, as startAutoAuthTask does) or off (the
     * running task is disposed, so the next start creates a new one).
     *
     * @param enabled true to run the task
     */
    public synchronized void setAutoAuthEnabled(boolean enabled) {
        if (enabled) {
            startAutoAuthTask();
            return;
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        AppLogger.info(TAG, "Auto auth task stopped.");
    }

    /**
     * removeDnId
     *
     * @param dnId dnId
     */
    public void removeDnId(Long dnId) {
        AppLogger.info(TAG, "Remove dnId: " + dnId);
        SharedPreferencesUtils.getInstances().putString(KEY_AUTO_AUTH_DN_IDS
            + SharedPreferencesUtils.getInstances().getString("charge_pile_username", ""), JsonUtil.objectToJson(getDnIdsExcluding(dnId)));
    }

    /**
     * Returns the stored list without any element equal to dnId, compared with equals; an empty
     * stored list is returned as read, not copied.
     */
    public final List<Long> getDnIdsExcluding(Long dnId) {
        List<Long> dnIds = JsonUtil.jsonToList(Long.class,
            SharedPreferencesUtils.getInstances().getString(KEY_AUTO_AUTH_DN_IDS + SharedPreferencesUtils.getInstances()
                .getString("charge_pile_username", ""), ""));
        if (Kits.isEmpty(dnIds)) {
            return dnIds;
        }
        List<Long> resultDnIds = new ArrayList<>();
        for (Long aLong : dnIds) {
            if (!aLong.equals(dnId)) {
                resultDnIds.add(aLong);
            }
        }
        return resultDnIds;
    }

    public static ObservableSource autoAuthenticate(ChargerApi chargerApi) {
        // Passes the singleton as callback so the service's results reach every registered
        // listener; the empty source keeps the interval stream from emitting values.
        chargerApi.autoAuthenticate(INSTANCE);
        return Observable.empty();
    }

    public static ObservableSource checkAutoAuth(Long counter) {
        // The counter from the interval is not used; each tick re-checks every condition from
        // scratch.
        if (ServiceFacade.getConnector() == null) {
            AppLogger.info(TAG, "Service connector is null");
            return Observable.empty();
        }
        // 若是在本地模式下
        if (ServiceFacade.isConnectType("charge_pile")) {
            AppLogger.info(TAG, "Local scene, auto auth not allowed.");
            return Observable.empty();
        }
        // 1. 是否开启蓝牙
        if (!BluetoothUtils.isBluetoothEnabled()) {
            AppLogger.info(TAG, "Bluetooth not available");
            INSTANCE.onAuthPermitted(false);
            return Observable.empty();
        }
        // 2. 是否开启位置信息
        if (!LocationUtils.isGPSEnabled(BaseApp.getContext())) {
            AppLogger.info(TAG, "Location not available");
            INSTANCE.onAuthPermitted(false);
            return Observable.empty();
        }
        // 3. 定位权限是否允许
        if (ContextCompat.checkSelfPermission(BaseApp.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            AppLogger.info(TAG, "Location permission not allowed");
            INSTANCE.onAuthPermitted(false);
            return Observable.empty();
        }
        // Listeners hear that authentication is permitted before the service is requested, so they
        // can get this even if the request then fails.
        INSTANCE.onAuthPermitted(true);
        return ServiceFacade.getServiceAsync(ChargerApi.class)
            .flatMap(chargerApi -> autoAuthenticate(chargerApi))
            .onErrorResumeNext(throwable -> {
                AppLogger.info(TAG, "Get charger service failed: " + ((Throwable) throwable).getMessage());
                return Observable.empty();
            });
    }

    public static ChargerDeviceApi getAuthService(ServiceConnector serviceConnector) {
        try {
            return serviceConnector.getService(ChargerDeviceApi.class);
        } catch (ServiceException e) {
            AppLogger.info(TAG, "Not supported exception");
            // Returning null makes the Optional chain in getCurrentUserId fall through to -1.
            return null;
        }
    }

    /**
     * 通过服务连接器获取当前ID，获取失败时返回-1
     */
    public long getCurrentUserId() {
        // Any null step (no connector, unsupported service, no current device or no dnId) yields
        // -1; otherwise the current device's dnId is returned.
        return Optional.ofNullable(ServiceFacade.getConnector())
            .map(AutoAuthClient::getAuthService)
            .map(deviceApi -> deviceApi.getCurrentDevice())
            .map(device -> device.getDnId())
            .orElse(-1L);
    }

    /**
     * 获取集合中的最后一个设备对应的dnId
     *
     * @return dnId
     */
    public Long getFirstDnId() {
        List<Long> dnIds = JsonUtil.jsonToList(Long.class,
            SharedPreferencesUtils.getInstances().getString(KEY_AUTO_AUTH_DN_IDS + SharedPreferencesUtils.getInstances()
                .getString("charge_pile_username", ""), ""));
        if (Kits.isEmpty(dnIds)) {
            AppLogger.info(TAG, "Empty auto auth dnIds");
            return -1L;
        }
        // The last element is the dnId most recently added through addDnId, because it appends
        // after removing any earlier copy.
        return dnIds.get(dnIds.size() - 1);
    }
}
