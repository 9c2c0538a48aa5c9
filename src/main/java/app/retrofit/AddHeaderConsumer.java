package app.retrofit;

import java.util.function.Consumer;

/**
 * RetrofitCore增加header的消费者接口
 */

public final class AddHeaderConsumer implements Consumer {
    public final String key;
    public final String value;

    /**
     * Key and value are fixed at construction, so every accept call adds the same pair.
     */
    public AddHeaderConsumer(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * consume a RetrofitCore to add a header.
     *
     * @param obj the RetrofitCore
     */
    @Override
    public final void accept(Object obj) {
        ((RetrofitCore) obj).addHeader(key, value);
    }
}
