package app.retrofit;

import java.util.function.Function;

/**
 * 用于获取对应服务接口实现类的函数式接口
 */
public final class GetServiceFunction implements Function {
    public final Class type;

    public GetServiceFunction(Class type) {
        this.type = type;
    }

    /**
     * get service
     *
     * @param obj the retrofitCore
     * @return the service implements class.
     */
    @Override
    public final Object apply(Object obj) {
        // Returns null when the core has no Retrofit. The raw type means callers must cast the
        // result.
        return ((RetrofitCore) obj).getService(type);
    }
}
