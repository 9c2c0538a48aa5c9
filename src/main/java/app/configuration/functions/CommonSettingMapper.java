/*
 * Raw Function that casts each input to ICommonSettingData and returns
 * UnitedSettingFragment.castToIpSettingInfo's result; other input types throw ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

public final class CommonSettingMapper implements Function {
    public CommonSettingMapper() {}

    @Override
    public final Object apply(Object data) {
        return UnitedSettingFragment.castToIpSettingInfo((ICommonSettingData) data);
    }
}
