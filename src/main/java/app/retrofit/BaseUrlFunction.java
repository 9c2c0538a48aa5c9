package app.retrofit;

import java.util.function.Function;

/**
 * 用于获取retrofit基础路径的函数式接口
 */
public final class BaseUrlFunction implements Function {
    public BaseUrlFunction() {}

    /**
     * get retrofit baseUrl.
     *
     * @param obj the retrofitCore.
     * @return baseUrl
     */
    @Override
    public final Object apply(Object obj) {
        // Yields an empty string when the core has no Retrofit.
        return ((RetrofitCore) obj).getBaseUrl();
    }
}
