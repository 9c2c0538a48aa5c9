package app.retrofit;

import java.util.function.Function;

/**
 * 用于获取请求头的函数式接口
 */
public final class HeadersFunction implements Function {
    public HeadersFunction() {}

    /**
     * get headers
     *
     * @param obj the retrofitCore
     * @return the map of headers
     */
    @Override
    public final Object apply(Object obj) {
        // Returns a new map merged from the client's HeaderUtil interceptors.
        return ((RetrofitCore) obj).getHeaders();
    }
}
