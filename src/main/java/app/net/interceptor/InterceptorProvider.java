package app.net.interceptor;

import java.util.List;

import okhttp3.Interceptor;

/**
 * 拦截器
 *
 */
public interface InterceptorProvider {
    /**
     * 获取拦截器列表
     *
     * @return okhttp3.Interceptor
     */
    List<Interceptor> getHttpInterceptors();
}
