/*
 * Wraps TransferTaskBean.filterTransferDevice as a raw Predicate; any argument that is not a
 * TransferDeviceBean fails the cast with ClassCastException.
 */
package com.velrotia.app.platform.sitenodemanager.bean;

import java.util.function.Predicate;

public final class TransferDeviceFilter implements Predicate {
    public TransferDeviceFilter() {}

    @Override
    public final boolean test(Object obj) {
        return TransferTaskBean.filterTransferDevice((TransferDeviceBean) obj);
    }
}
