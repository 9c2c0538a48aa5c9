/*
 * Predicate that passes any non-null common-setting entry, so a stream filter using it drops null
 * items and keeps everything else.
 */
package app.siteconfig.support;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * 不为空的通用配置数据
 */
public final class CommonSettingNonNullPredicate implements Predicate<ICommonSettingData> {
    public CommonSettingNonNullPredicate() {
    }

    @Override
    public boolean test(ICommonSettingData commonSettingData) {
        return Objects.nonNull(commonSettingData);
    }
}
