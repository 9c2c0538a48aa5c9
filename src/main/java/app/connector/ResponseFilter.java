/*
 * Predicate that casts each element to BaseResponse and keeps only those for which
 * LiBatteryAlarmService.hasValidData returns true.
 */
package app.connector;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Predicate;

/**
 * 方法引用
 */
public final class ResponseFilter implements Predicate {
    public ResponseFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return LiBatteryAlarmService.hasValidData((BaseResponse) obj);
    }
}
