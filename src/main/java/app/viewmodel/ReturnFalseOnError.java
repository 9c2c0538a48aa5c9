/*
 * Maps any error to Boolean.FALSE, so an Rx stream can end with false instead of failing.
 */
package app.viewmodel;

import io.reactivex.rxjava3.functions.Function;

/**
 * 处理请求异常.
 */
public final class ReturnFalseOnError implements Function<Throwable, Boolean> {
    public ReturnFalseOnError() {
    }

    /**
     * 请求异常时返回false
     *
     * @param throwable 请求异常
     * @return false
     */
    @Override
    public Boolean apply(Throwable throwable) {
        return Boolean.FALSE;
    }
}
