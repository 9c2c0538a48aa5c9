/*
 * Holds the app-wide current connector and a separate parallel connector in static fields, plus
 * named stored connectors. Creating or destroying a connector calls fini on the one it replaces;
 * storeConnector moves the current one into the map without fini, and restoreConnector moves it
 * back, calling fini on whatever was current. The connect type and device type are derived from
 * the current connector through mapper chains, falling back to "" when there is no connector or a
 * mapper yields null. Service lookups throw ServiceException code 1 when no matching connector
 * exists.
 */
package app.connect;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import app.log.AppLogger;
import app.startup.ConnDeviceTypeMapper;
import app.startup.ConnParamMapper;
import app.startup.ConnParamSummaryMapper;
import app.startup.SupportFeatureMapper;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.Optional;

public final class ServiceFacade {

    private static final String TAG = "ServiceFacade";
    /**
     * Read and written only inside synchronized methods of this class.
     */
    private static final Map<String, ServiceConnector> storedConnectors = new ArrayMap<>();

    private static volatile SystemType sysType;

    private static volatile SystemType parallelSysType;

    private static volatile ServiceConnector serviceConnector;

    private static volatile ServiceConnector parallelServiceConnector;

    /**
     * 创建一个并行的连接器
     */
    public static void createParallelConnector(SystemType systemType) {
        // The old parallel connector gets fini before it is replaced; if the factory throws,
        // parallelServiceConnector stays null and parallelSysType keeps its previous value.
        if (parallelServiceConnector != null) {
            AppLogger.info(TAG, "parallelSc has been set null on createParallelServiceConnector");
            parallelServiceConnector.fini();
            parallelServiceConnector = null;
        }
        parallelServiceConnector = ServiceConnectorFactory.createConnector(systemType);
        parallelSysType = systemType;
    }


    /**
     * 创建连接器对象
     */
    public static synchronized void createConnector(SystemType systemType) {
        // Same order as the parallel case: after fini of the old connector, a factory exception
        // leaves serviceConnector null while sysType still names the earlier system.
        if (serviceConnector != null) {
            AppLogger.info(TAG, "sc has been set null on createServiceConnector");
            serviceConnector.fini();
            serviceConnector = null;
        }
        serviceConnector = ServiceConnectorFactory.createConnector(systemType);
        sysType = systemType;
    }
    /**
     * 销毁service连接器
     */
    public static synchronized void destroyParallelConnector() {
        // parallelSysType is left unchanged, so getParallelSysType still reports the last created
        // type.
        if (parallelServiceConnector != null) {
            AppLogger.info(TAG, "parallelSc has been set null on destroyParallelServiceConnector");
            parallelServiceConnector.fini();
            parallelServiceConnector = null;
        }
    }
    /**
     * 销毁service连接器
     */
    public static synchronized void destroyConnector() {
        // sysType is left unchanged, so getSysType still reports the last created type.
        if (serviceConnector != null) {
            AppLogger.info(TAG, "sc has been set null on destroyServiceConnector");
            serviceConnector.fini();
            serviceConnector = null;
        }
    }

    public static synchronized  String getConnectType() {
        // Optional.map turns a null mapper result into an empty Optional, so a missing connector
        // or missing summary both yield "".
        return (String) Optional.ofNullable(getConnector())
            .map(new ConnParamMapper())
            .map(new ConnParamSummaryMapper())
            .orElse("");
    }

    /**
     * 获取一个设备的类型
     */
    public static synchronized String getConnectDevType() {
        // Same fallback as getConnectType, but through the supported-feature mapper and then the
        // device-type mapper.
        return (String) Optional.ofNullable(getConnector()).map(new SupportFeatureMapper())
            .map(new ConnDeviceTypeMapper())
            .orElse("");
    }

    public static <T> T getParallelService(Class<T> serviceType) {
        // Code 1 is thrown here because no parallel connector exists.
        if (parallelServiceConnector == null) {
            throw new ServiceException(1,
                "System Not Set");
        } else {
            return parallelServiceConnector.getService(serviceType);
        }
    }

    public static ServiceConnector getParallelConnector() {
        return parallelServiceConnector;
    }

    public static synchronized SystemType getParallelSysType() {
        return parallelSysType;
    }

    /**
     * 根据请求类型获取实现对象
     */
    @Deprecated
    public static synchronized <T> T getService(Class<T> serviceType) {
        // Both getConnector calls run under the same class lock, so they see the same connector.
        if (getConnector() == null) {
            throw new ServiceException(1,
                "System Not Set");
        } else {
            return getConnector().getService(serviceType);
        }
    }

    /**
     * 获取一个连接器对象
     */
    public static synchronized ServiceConnector getConnector() {
        return serviceConnector;
    }

    public static synchronized SystemType getSysType() {
        return sysType;
    }

    public static synchronized <T> Observable<T> getServiceAsync(Class<T> serviceType) {
        // Returns an error Observable instead of throwing when no connector exists or the class is
        // null.
        if (getConnector() == null || serviceType == null) {
            return Observable.error(new ServiceException(1,
                "System Not Set"));
        } else {
            // The service lookup runs in map at subscription time, so an exception from getService
            // reaches the subscriber as onError.
            return Observable.just(serviceType)
                .map(ServiceFacade::getServiceUnchecked);
        }
    }

    private static <T> T getServiceUnchecked(Class<T> serviceType) {
        return getConnector().getService(serviceType);
    }

    public static synchronized void clearStored() {
        // Each stored connector gets fini before the map is emptied.
        for (ServiceConnector connector : storedConnectors.values()) {
            connector.fini();
        }
        storedConnectors.clear();
    }


    public static synchronized boolean hasStoredConnectors() {
        return storedConnectors.size() > 0;
    }

    public static synchronized void storeConnector(String key) {
        // The moved connector gets no fini; a later entry stored under the same key replaces the
        // earlier one, and isConnected becomes false until a new connector is created or restored.
        if (serviceConnector != null) {
            AppLogger.info(TAG, "sc has been set null on store , key = " + key);
            storedConnectors.put(key, getConnector());
            serviceConnector = null;
        }
    }

    public static synchronized boolean restoreConnector(String key) {
        AppLogger.info(TAG, "restore key = " + key);
        // remove means a key restores at most once; with "a" stored, restoreConnector("a") returns
        // true and a second call returns false, leaving the current connector untouched.
        ServiceConnector serviceConnector = storedConnectors.remove(key);
        if (serviceConnector != null) {
            if (ServiceFacade.serviceConnector != null) {
                ServiceFacade.serviceConnector.fini();
            }
            ServiceFacade.serviceConnector = serviceConnector;
        }
        return serviceConnector != null;
    }

    /**
     * 判断连接的类型是否满足要求
     */
    public static synchronized boolean isConnectType(String connectType) {
        // Null or empty input gives false, even when no connector exists and getConnectType also
        // returns "".
        if (Kits.isEmptySting(connectType)) {
            return false;
        }
        return connectType.equals(getConnectType());
    }

    /**
     * 判断当前连接类型是否与给定类型一致
     */
    public static synchronized boolean isConnectTypeMatch(@NonNull String connectType) {
        // Compared against "" when there is no connector or no summary.
        return StringUtils.hasEquals(connectType, getConnectType());
    }

    public static synchronized boolean isConnectDevTypeMatch(@NonNull String connectDevType) {
        return StringUtils.hasEquals(connectDevType, getConnectDevType());
    }


    /**
     * 是否已有连接器
     */
    public static synchronized boolean isConnected() {
        // True as soon as a connector object is held, whether or not its connect() has been
        // called.
        return getConnector() != null;
    }

    /**
     * 是否支持能力协商: 直连 live_c 的缺省应用
     */
    public static synchronized boolean isNegotiationSupported() {
        // True exactly when the current connect type equals "live_c".
        return isConnectType("live_c");
    }

    public static synchronized boolean isChargeOneType() {
        String connectType = getConnectType();

        // Same chain as getConnectDevType, computed inline.
        String deviceType = (String) Optional.ofNullable(getConnector())
            .map(new SupportFeatureMapper())
            .map(new ConnDeviceTypeMapper()).orElse("");

        // Three connect types match on their own; "live_c" matches only when the device type is
        // also "24".
        return TextUtils.equals(connectType, "edge_data_center")
            || TextUtils.equals(connectType, "charge_one")
            || TextUtils.equals(connectType, "synerel_op")
            || (TextUtils.equals(connectType, "live_c") && "24".equals(deviceType));
    }

}
