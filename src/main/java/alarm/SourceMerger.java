package alarm;

import app.elvomex.helper.ErrorRecoveryUtil;

import io.reactivex.rxjava3.core.Observable;

public final class SourceMerger {
    /**
     * 组合两个数据源，supplier 的结果交由 ErrorRecoveryUtil 结合 old 处理
     *
     * @param old      旧接口
     * @param supplier 扩展接口
     * @return 接口返回的Observable
     */
    public static Observable merge(Observable old, Observable supplier) {
        // The caller builds both sources; old is reached only through applyErrorFallback, with the
        // supplier's result.
        return supplier.compose(result -> ErrorRecoveryUtil.applyErrorFallback(old, result));
    }
}
