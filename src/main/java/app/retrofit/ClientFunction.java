package app.retrofit;

import java.util.function.Function;

/**
 * 用于获取okhttp 链接客户端的函数式接口
 */
public final class ClientFunction implements Function {
    public ClientFunction() {}

    /**
     * Get client okHttpClient.
     *
     * @param obj the retrofitCore.
     * @return okHttpClient
     */
    @Override
    public final Object apply(Object obj) {
        // The argument must be a RetrofitCore, or a ClassCastException is thrown.
        return ((RetrofitCore) obj).getClient();
    }
}
