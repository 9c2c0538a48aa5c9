package app.http;

import io.reactivex.rxjava3.core.Observable;

import net.http.HttpResult;
import net.http.Request2;

/**
 * 请求入口
 *
 */
public interface HttpClient {
    /**
     * ARouter 地址
     */
    String HTTP_CLIENT_PATH = "/http/HttpClient";

    /**
     * 发送网络请求
     *
     * @param request 网络请求，具体请参看{@link Request2}
     * @return 执行结果
     */
    Observable<HttpResult> send(Request2 request);

    /**
     * 请求接口，返回 clazz 所表示的类型实例
     *
     * @param request Request to be executed.
     * @param clazz   类型
     * @return 执行结果
     */
    <T> Observable<T> request(Request2 request, Class<T> clazz);
}
