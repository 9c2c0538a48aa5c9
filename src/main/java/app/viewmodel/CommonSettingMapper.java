/*
 * Raw java.util.function.Function adapter that lets a static UnitedSettingViewModel conversion be
 * passed wherever a mapping function is expected.
 */
package app.viewmodel;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

/**
 * Maps ICommonSettingData through UnitedSettingViewModel.toIpSettingInfo.
 */
public final class CommonSettingMapper implements Function {
    public CommonSettingMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        // Any input that is not an ICommonSettingData fails this cast with a ClassCastException.
        return UnitedSettingViewModel.toIpSettingInfo((ICommonSettingData) obj);
    }
}
