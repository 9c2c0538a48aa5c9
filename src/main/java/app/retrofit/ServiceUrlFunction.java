package app.retrofit;

import java.util.function.Function;

import retrofit2.Retrofit;

/**
 * 用于获取请求路径的函数式接口
 */
public final class ServiceUrlFunction implements Function {
    public ServiceUrlFunction() {}

    /**
     * get service url string.
     *
     * @param obj the retrofit.
     * @return url string
     */
    @Override
    public final Object apply(Object obj) {
        // The argument must be a Retrofit. Any other type throws ClassCastException.
        return RetrofitCore.urlOf((Retrofit)obj);
    }
}
