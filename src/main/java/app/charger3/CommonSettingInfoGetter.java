/*
 * Function that asks an ISettingSignal argument for its common setting info, passing the map
 * supplied at construction.
 */
package app.charger3;

import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;

import java.util.Map;
import java.util.function.Function;

/**
 * 根据参数获取通用设置信息
 */
public final class CommonSettingInfoGetter implements Function {
    /**
     * Stored by reference and handed as the same object to every apply call.
     */
    public final Map map;

    public CommonSettingInfoGetter(Map map) {
        this.map = map;
    }

    @Override
    public final Object apply(Object obj) {
        return ((ISettingSignal) obj).getCommonSettingInfo(this.map);
    }
}
