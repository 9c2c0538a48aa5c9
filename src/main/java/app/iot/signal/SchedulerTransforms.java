package app.iot.signal;

import gj.i0_2;
import gj.n0_2;
import gj.o0_2;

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
    public static <M> o0_2<M, M> createTransformer() {
        // The int argument is ignored; each call returns a new transformer.
        return new LiveObservableTransformer(0);
    }

    /**
     * 应用默认的调度转换到Observable
     *
     * @param observable 需要应用调度的Observable
     * @return 应用调度后的Observable
     */
    public static n0_2 applyDefaultTransform(i0_2 observable) {
        return applySchedulers(observable);
    }

    /**
     * 应用默认的调度到Observable
     *
     * @param observable 需要应用调度的Observable
     * @return 应用调度后的Observable
     */
    public static n0_2 applySchedulers(i0_2 observable) {
        // The order is p6 then z4; LiveObservableTransformer and applyDefaultTransform both end
        // here.
        return observable.p6(ik.b_2.e())
            .z4(ej.b_2.g());
    }
}
