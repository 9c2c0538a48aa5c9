/*
 * RxJava function that casts each item to BaseResponse and returns what
 * LiBatteryMonitorService.toElabelBeanUnchecked gives for it; other non-null types throw
 * ClassCastException.
 */
package app.connector;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseDataMapper implements Function {
    public BaseResponseDataMapper() {}

    /**
     * 将此函数应用于给定参数。
     *
     * @param t 函数参数
     * @return 函数结果
     */
    @Override
    public final Object apply(Object t) {
        return LiBatteryMonitorService.toElabelBeanUnchecked((BaseResponse) t);
    }
}
