package app.retrofit;

import java.util.function.Consumer;

/**
 * RetrofitCore清除header的消费者接口
 */

public final class ClearHeadersConsumer implements Consumer {
    /**
     * This is stateless, so one instance can serve any number of RetrofitCore objects.
     */
    public ClearHeadersConsumer() {}

    /**
     * consume a RetrofitCore to clear headers.
     *
     * @param obj the RetrofitCore
     */
    @Override
    public final void accept(Object obj) {
        ((RetrofitCore) obj).clearHeaders();
    }
}
