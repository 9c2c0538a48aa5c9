/*
 * Reports whether a SupportFeature has the antohill UPS feature by delegating to
 * MixedScenesUtil.hasAntohillFeature; openUpsApp refers to it by its full name.
 */
package app.login.helper;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Function;

/**
 * 判断是否支持antohill特性的函数
 */
public final class SupportFeatureMapper implements Function<SupportFeature, Boolean> {
    public SupportFeatureMapper() {
    }

    /**
     * 重写apply方法
     *
     * @param supportFeature 功能对象
     * @return 布尔值
     */
    @Override
    public Boolean apply(SupportFeature supportFeature) {
        return MixedScenesUtil.hasAntohillFeature(supportFeature);
    }
}
