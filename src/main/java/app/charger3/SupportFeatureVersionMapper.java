/*
 * Function that runs TwiceChallengeLoginService.hasGot4010Code on the Map argument and wraps the
 * answer in a Boolean.
 */
package app.charger3;

import java.util.Map;
import java.util.function.Function;

/**
 * 获取版本支持特性返回结果处理
 */
public final class SupportFeatureVersionMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return Boolean.valueOf(TwiceChallengeLoginService.hasGot4010Code((Map) obj));
    }
}
