/*
 * RxJava function that casts its input to String and returns
 * LiveHttpConfigService.parseAlarmRelayCfgList's result.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

/**
 * 字符串数据映射器，用于将字符串解析为告警继电器配置信息
 */
final class StringDataMapper implements Function {
    @Override
    public final Object apply(Object value) {
        return LiveHttpConfigService.parseAlarmRelayCfgList((String) value);
    }
}
