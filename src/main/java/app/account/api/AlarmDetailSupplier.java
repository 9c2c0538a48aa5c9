/*
 * Supplies a new empty AlarmDetail on every call, serving as the orElseGet fallback when no detail
 * is found.
 */
package app.account.api;

import com.velrotia.app.platform.alarmmanager.AlarmDetail;

import java.util.function.Supplier;

/**
 * 提供空的告警详情作为缺省值
 */
public final class AlarmDetailSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return new AlarmDetail();
    }
}
