/*
 * Wraps SchedulerTransforms.applySchedulers as an RxJava ObservableTransformer for compose.
 * Upstream work then subscribes on the IO scheduler and results arrive on the Android main thread.
 */
package app.iot.signal;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * 增加调度逻辑的通用转换器
 */
public final class LiveObservableTransformer implements ObservableTransformer {
    public LiveObservableTransformer() {
    }

    @Override
    public final ObservableSource apply(Observable upstream) {
        return SchedulerTransforms.applySchedulers(upstream);
    }
}
