/*
 * Keeps one service object per class key. getService returns it only when the stored object is an
 * instance of the requested class, and close empties the map.
 */
package app.database;

import app.connect.ServiceException;

import java.util.HashMap;
import java.util.Map;

/**
 * 按类型保存服务对象的数据库抽象基类
 */
public abstract class AbstractTransactionDatabase implements TransactionDatabase {
    public final Map<Class<?>, Object> services = new HashMap<>();

    @Override
    public final <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        // A missing key and a stored object of the wrong type both end in ServiceException with
        // code 3.
        if (service != null && clazz.isAssignableFrom(service.getClass())) {
            return (T) service;
        }

        throw new ServiceException(3, "Not supported");
    }

    public final <T> void registerService(Class<? super T> clazz, T service) {
        services.put(clazz, service);
    }

    @Override
    public void close() {
        services.clear();
    }

}
