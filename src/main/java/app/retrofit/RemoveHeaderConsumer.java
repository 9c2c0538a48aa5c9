package app.retrofit;

import java.util.function.Consumer;

/**
 * RetrofitCore移除header的消费者接口
 */

public final class RemoveHeaderConsumer implements Consumer {
    public final String key;
    public final String value;

    /**
     * Key and value are fixed at construction, and both are passed to removeHeader on every accept
     * call.
     */
    public RemoveHeaderConsumer(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * consume a RetrofitCore to remove a header.
     *
     * @param obj the RetrofitCore
     */
    @Override
    public final void accept(Object obj) {
        ((RetrofitCore) obj).removeHeader(key, value);
    }
}
