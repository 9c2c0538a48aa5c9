/*
 * Stream predicate that picks the BMS version item; every element it tests must be an
 * ICommonSettingData, or the cast fails.
 */
package app.battery.input;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

public final class BmsVersionFilter implements Predicate {
    public BmsVersionFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return BatteryInfoUtil.isBmsVersionSignal((ICommonSettingData) obj);
    }
}
