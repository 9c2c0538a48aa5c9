/*
 * Lets an RxJava chain call ModbusChargerService.buildPrepareStartErrorResponse: the input is cast
 * to Throwable, and that method's result is returned unchanged.
 */
package app.charger2;

import io.reactivex.rxjava3.functions.Function;

/**
 * 回调映射：启动准备异常结果。
 */
public final class ErrorMapper implements Function {
    public ErrorMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return ModbusChargerService.buildPrepareStartErrorResponse((Throwable)input);
    }
}
