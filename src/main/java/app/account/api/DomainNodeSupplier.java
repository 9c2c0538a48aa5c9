/*
 * Supplies a new empty DomainNode on every call, the fallback when an alarm detail's equipment
 * info cannot be parsed.
 */
package app.account.api;

import com.velrotia.app.platform.sitenodemanager.bean.DomainNode;

import java.util.function.Supplier;

/**
 * 提供空的设备节点作为缺省值
 */
public final class DomainNodeSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return new DomainNode();
    }
}
