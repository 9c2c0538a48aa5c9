package connector;

import app.connect.ConnectParam;
import app.connect.ServiceConnector;
import app.connect.ServiceException;
import app.connect.ServiceFacade;
import app.log.AppLogger;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名称登记的附加连接器 (如升级流程中的站点、torrevia、houp 连接), 与当前主连接器并存.
 */
public final class ConnectionRegistry {
    private static final String TAG = "ConnectionRegistry";

    private static final Map<String, ServiceConnector> CONNECTORS = new HashMap<>();

    private ConnectionRegistry() {
    }

    /**
     * A later registration under the same key finishes and replaces the earlier connector.
     */
    public static synchronized void register(String key, ServiceConnector connector) {
        ServiceConnector old = CONNECTORS.put(key, connector);
        if (old != null && old != connector) {
            old.fini();
        }
    }

    /**
     * Connects the connector registered under key; an unknown key is only logged.
     */
    public static synchronized void activate(String key) {
        ServiceConnector connector = CONNECTORS.get(key);
        if (connector == null) {
            AppLogger.error(TAG, "activate: no connector for " + key);
            return;
        }
        connector.connect().subscribe(
            response -> AppLogger.info(TAG, "activate " + key + " code = " + response.getCode()),
            throwable -> AppLogger.error(TAG, "activate " + key + " failed: " + throwable.getMessage()));
    }

    /**
     * The service of the connector registered under key, looked up when subscribed. An unknown key
     * fails with ServiceException code 1, as ServiceFacade does without a connector.
     */
    public static <T> Observable<T> getService(Class<T> serviceType, String key) {
        return Observable.defer(() -> {
            ServiceConnector connector;
            synchronized (ConnectionRegistry.class) {
                connector = CONNECTORS.get(key);
            }
            if (connector == null) {
                return Observable.error(new ServiceException(1, "System Not Set"));
            }
            return Observable.just(connector.getService(serviceType));
        });
    }

    /**
     * 当前主连接器的连接参数, 无连接器时为 null
     */
    public static ConnectParam getConnectParam() {
        ServiceConnector connector = ServiceFacade.getConnector();
        return connector == null ? null : connector.getConnParam();
    }

    /**
     * 恢复当前主连接器的连接参数
     */
    public static void setConnectParam(ConnectParam param) {
        ServiceConnector connector = ServiceFacade.getConnector();
        if (connector != null) {
            connector.setConnParam(param);
        }
    }
}
