/*
 * Raw function adapter that casts its argument to ICommonSettingData and returns the
 * LiveSignalInfo that BinSiteConfigSignal.toSignal builds from it.
 */
package app.live.iot;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

public final class SiteSignalMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return BinSiteConfigSignal.toSignal((ICommonSettingData) obj);
    }
}
