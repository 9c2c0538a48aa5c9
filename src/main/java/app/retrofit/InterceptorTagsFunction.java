package app.retrofit;

import java.util.function.Function;

/**
 * 用于获取拦截器tag的函数式接口
 */
public final class InterceptorTagsFunction implements Function {
    public InterceptorTagsFunction() {}

    /**
     * get interceptor tags.
     *
     * @param obj the retrofitCore
     * @return interceptor tags
     */
    @Override
    public final Object apply(Object obj) {
        // The argument must be a RetrofitCore. Returns its joined HeaderUtil bodies.
        return  ((RetrofitCore) obj).getInterceptorTags();
    }
}
