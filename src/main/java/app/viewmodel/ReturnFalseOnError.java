package app.viewmodel;

import io.reactivex.rxjava3.functions.Function;

/**
 * 处理请求异常.
 */
public final class ReturnFalseOnError implements Function<Throwable, Boolean> {
    public ReturnFalseOnError() {
    }

    /**
     * The variant argument is ignored. Both constructors behave the same.
     */
    public ReturnFalseOnError(int variant) {
    }

    /**
     * 请求异常时返回false
     *
     * @param throwable 请求异常
     * @return false
     */
    @Override
    public Boolean apply(Throwable throwable) {
        // Any error becomes false, so a failing request emits a value instead of terminating.
        return Boolean.FALSE;
    }
}
