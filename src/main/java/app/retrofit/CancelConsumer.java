package app.retrofit;

import java.util.function.Consumer;

/**
 * RetrofitCore取消请求的消费者接口
 */

public final class CancelConsumer implements Consumer {
    /**
     * This is stateless, so one instance can serve any number of RetrofitCore objects.
     */
    public CancelConsumer() {}

    /**
     * consume a RetrofitCore to cancel all.
     *
     * @param obj the RetrofitCore
     */
    @Override
    public final void accept(Object obj) {
        ((RetrofitCore) obj).cancelRequests();
    }
}
