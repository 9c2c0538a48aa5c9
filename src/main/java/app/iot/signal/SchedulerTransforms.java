package app.iot.signal;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 共享的调度转换器
 */
public class SchedulerTransforms {

    /**
     * 创建一个共享的调度转换器实例。
     *
     * @param <M> 数据类型
     * @return 调度转换器
     */
    public static <M> ObservableTransformer<M, M> createTransformer() {
        // Each call returns a new transformer.
        return new LiveObservableTransformer();
    }

    /**
     * 应用默认的调度转换到Observable
     *
     * @param observable 需要应用调度的Observable
     * @return 应用调度后的Observable
     */
    public static ObservableSource applyDefaultTransform(Observable observable) {
        return applySchedulers(observable);
    }

    /**
     * 应用默认的调度到Observable
     *
     * @param observable 需要应用调度的Observable
     * @return 应用调度后的Observable
     */
    public static ObservableSource applySchedulers(Observable observable) {
        // The order is p6 then z4; LiveObservableTransformer and applyDefaultTransform both end
        // here.
        return observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
