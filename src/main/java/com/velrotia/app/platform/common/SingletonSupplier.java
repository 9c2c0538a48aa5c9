/*
 * Double-checked locking: get reads the volatile field once into a local, locks only while it is
 * null, and checks again inside the lock so the factory runs once.
 */
package com.velrotia.app.platform.common;

import java.util.function.Supplier;

/**
 * 延迟创建且只创建一次的 Supplier, 线程安全.
 *
 * @param <T> 对象类型
 */
public class SingletonSupplier<T> implements Supplier<T> {
    private final Supplier<T> factory;
    private volatile T instance;

    public SingletonSupplier(Supplier<T> factory) {
        this.factory = factory;
    }

    @Override
    public T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    // A factory that returns null leaves instance null, so the next get calls the
                    // factory again.
                    result = factory.get();
                    instance = result;
                }
            }
        }
        return result;
    }
}
