/*
 * java.util.function predicate over common-setting data that defers entirely to
 * HttpDeviceParseUtil.isOpenSetDeviceType, so stream filters can reuse that check.
 */
package app.synerel.util;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Predicate;

public final class CommonSettingPredicate implements Predicate<ICommonSettingData> {
    @Override
    public final boolean test(ICommonSettingData data) {
        return HttpDeviceParseUtil.isOpenSetDeviceType(data);
    }
}
