/*
 * Consumer applied to each UnifySignalBean, for example in a forEach, that calls
 * UnifyDataUtils.clearSignalTimesUnit on it and returns nothing.
 */
package app.iot.signal;

import com.velrotia.app.platform.saas.bean.UnifySignalBean;

import java.util.function.Consumer;

public final /* synthetic */ class UnifySignalConsumer2 implements Consumer {
    public UnifySignalConsumer2() {}

    /**
     * Each element must be a UnifySignalBean.
     */
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        UnifyDataUtils.clearSignalTimesUnit((UnifySignalBean) obj);
    }
}
