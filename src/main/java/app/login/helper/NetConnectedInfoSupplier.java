/*
 * Creates a new NetConnectedInfo with its default constructor on every get call, as a java.util
 * Supplier.
 */
package app.login.helper;

import com.velrotia.app.platform.usermanager.bean.NetConnectedInfo;

import java.util.function.Supplier;

/**
 * 网络连接信息获取器
 */
public final class NetConnectedInfoSupplier implements Supplier {
    public NetConnectedInfoSupplier() {
    }

    @Override
    public final Object get() {
        return new NetConnectedInfo();
    }
}
