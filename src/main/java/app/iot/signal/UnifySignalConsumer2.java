package app.iot.signal;

import com.velrotia.app.platform.saas.bean.UnifySignalBean;

import java.util.function.Consumer;

public final /* synthetic */ class UnifySignalConsumer2 implements Consumer {
    public UnifySignalConsumer2() {}

    public UnifySignalConsumer2(int i) {}

    /**
     * Each element must be a UnifySignalBean; the int constructor argument is ignored.
     */
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        UnifyDataUtils.clearSignalTimesUnit((UnifySignalBean) obj);
    }
}
