/*
 * Keeps a static map from SystemType to a supplier of ServiceConnector instances. When the class
 * first loads, it routes RxJava's global errors to a logger and loads
 * app.connector2.ServiceRegistry by name; Class.forName initialises that class, so its static code
 * runs first. createConnector returns whatever the registered supplier yields.
 */
package app.connect;

import app.log.AppLogger;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class ServiceConnectorFactory {

    private static final String TAG = "ServiceConnectorFactory";
    /**
     * A later registerConnector call for the same type replaces the earlier supplier.
     */
    private static final Map<SystemType, Supplier<ServiceConnector>> factories = new HashMap<>();

    static {
        // Installs the process-wide RxJava error handler, so each undeliverable Rx error goes to
        // logRxError.
        RxJavaPlugins.setErrorHandler(ServiceConnectorFactory::reportError);
        loadInitializer();
    }

    private static void loadInitializer() {
        try {
            Class.forName("app.connector2.ServiceRegistry");
        } catch (ClassNotFoundException ex) {
            // A missing class is only logged; with no supplier registered, createConnector throws
            // for each type.
            AppLogger.error(TAG, "Load initializer class failed, no impl registered.");
        }
    }

    private static void reportError(Throwable throwable) {
        logRxError(throwable);
    }

    private static void logRxError(Throwable throwable) {
        // Passes the message through maskNumbers before logging it under the tag "rxjava".
        AppLogger.error("rxjava", AppLogger.maskNumbers(throwable.getMessage()));
    }

    /**
     * 为通用 service 连接器注册一个实现
     *
     * @param systemType the system type, such as nm, uPortal etc.
     * @param factory    provide a new ServiceConnector instance
     */
    public static void registerConnector(SystemType systemType, Supplier<ServiceConnector> factory) {
        factories.put(systemType, factory);
    }

    /**
     * 创建服务连接器，服务connector可以获取某一服务类的实现对象
     *
     * @param systemType 要获取的服务所在的系统类型，
     * @return the newly created service connector，
     */
    public static ServiceConnector createConnector(SystemType systemType) {
        Supplier<ServiceConnector> supplier = factories.get(systemType);
        if (supplier == null) {
            // Code 2 marks a type with no registered supplier.
            throw new ServiceException(2, "Unknown System Type");
        }
        return supplier.get();
    }
}
