package app.charger2;

import app.function.ThrowingFunction;

/**
 * 回调映射：启动准备异常结果。
 */
public final class ErrorMapper implements ThrowingFunction {
    public ErrorMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        // The input must be a Throwable, or the cast throws ClassCastException.
        return ModbusChargerService.buildPrepareStartErrorResponse((Throwable)input);
    }
}
