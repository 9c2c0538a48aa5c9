/*
 * Function that casts its argument to ServiceLocator and returns
 * LiveBinPlatformService.getPlatformServiceApi for it.
 */
package app.charger3;

import app.live.ServiceLocator;

import java.util.function.Function;

/**
 * 获取中控平台服务的第三方接口
 */
public final class SignalInfoMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return LiveBinPlatformService.getPlatformServiceApi((ServiceLocator) obj);
    }
}
