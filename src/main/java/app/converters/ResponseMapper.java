package app.converters;

import kj.o_2;

import qx.x_2;

/**
 * HTTP响应映射处理类
 * 用于从HTTP响应中解析告警结果
 */
final class ResponseMapper implements o_2 {
    @Override
    public final Object apply(Object arg0) {
        // The input must be an x_2 instance, or the cast throws.
        return LiveHttpGeneralService.parseAlertResult((x_2) arg0);
    }
}
