/*
 * Sends a Request2 through OkHttp and exposes the result as an RxJava Observable. send builds the
 * OkHttp request, executes it once per subscription, and copies the response into an HttpResult.
 * request then maps that body to the requested type. The OkHttpClient comes from the default
 * session in HttpManager's static cache, so every instance shares it.
 */
package app.http2;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Service;
import com.velrotia.app.base.util.JsonUtil;

import app.http.HttpClient;

import io.reactivex.rxjava3.core.Observable;

import net.http.HttpResult;
import net.http.Request2;

import app.upgrade.exception.ApplicationException;

import app.net.request.RequestFactory;
import app.net.request.GetRequestFactory;
import app.net.request.PostRequestFactory;
import app.net.request.PutRequestFactory;
import app.net.request.DeleteRequestFactory;

import app.log.AppLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp版本请求接口的实现类
 */
@Service(alias = "/http/HttpClient", function = HttpClient.class)
public class HttpClientImpl implements HttpClient {
    public static final String LOG_TAG = "HttpClient";

    /**
     * 调用请求接口的处理过程
     *
     * @param request 请求
     * @return 可观察对象
     */
    @Override
    public Observable<HttpResult> send(Request2 request) {
        // A new HttpManager is cheap here, since its session cache is static and the same default
        // session comes back every time.
        OkHttpClient okHttpClient = new HttpManager().getSessionFor(HttpManager.DEFAULT_CLIENT_TAG).getOkHttpClient();
        Request okHttpRequest = null;
        try {
            // The request is built before the Observable exists, so an unsupported method shows up
            // as an immediate error Observable and no network call is made.
            okHttpRequest = buildRequest(request);
        } catch (ApplicationException e) {
            AppLogger.error(LOG_TAG, "request: " + e.getMessage());
            return Observable.error(e);
        }
        final Request finalOkHttpRequest = okHttpRequest;
        // The call runs synchronously when subscribed, on the subscriber's thread. Each new
        // subscription starts another HTTP call.
        return Observable.create(tEmitter -> {
            try (Response response = okHttpClient.newCall(finalOkHttpRequest).execute()) {
                tEmitter.onNext(toHttpResponse(response));
                tEmitter.onComplete();
            } catch (IOException e) {
                AppLogger.error(LOG_TAG, "request: IOException");
                tEmitter.onError(e);
            }
        });
    }

    /**
     * 请求接口的加载
     *
     * @param request 请求
     * @param clazz   类对象
     * @param <T>     特定泛型(具体的类型)
     * @return 可观察对象
     */
    @Override
    public <T> Observable<T> request(Request2 request, Class<T> clazz) {
        // A String target returns the raw body. Any other class is parsed from JSON by JsonUtil.
        return send(request).map(httpResult -> convertResponse(clazz, httpResult));
    }

    private static <T> T convertResponse(Class<T> clazz, HttpResult result) {
        String resultBody = result.getBody();
        if (clazz == String.class) {
            return (T) resultBody;
        }
        return JsonUtil.jsonToObject(clazz, resultBody);
    }

    @NonNull
    public final HttpResult toHttpResponse(Response response) throws IOException {
        HttpResult httpResponse = new HttpResult();
        httpResponse.code = response.code();
        httpResponse.message = response.message();
        Map<String, String> httpHeaders = new HashMap<>();
        Headers httpResponseHeaders = response.headers();
        // Repeated header names collapse into one entry, and the last value wins because put
        // overwrites.
        for (int headerIndex = 0; headerIndex < httpResponseHeaders.size(); headerIndex++) {
            httpHeaders.put(httpResponseHeaders.name(headerIndex), httpResponseHeaders.value(headerIndex));
        }
        httpResponse.headers = httpHeaders;
        ResponseBody response1 = response.body();
        // The body is read while the response is still open; the caller's try-with-resources
        // closes it afterwards. A missing body becomes "".
        httpResponse.body = response1 != null ? response1.string() : "";
        return httpResponse;
    }

    /**
     * Chooses a factory per HTTP method. Any method outside GET, POST, PUT and DELETE throws
     * ApplicationException with code 0.
     */
    public final Request buildRequest(Request2 request) throws ApplicationException {
        RequestFactory factory;
        switch (request.getMethod()) {
            case GET:
                factory = new GetRequestFactory();
                break;
            case POST:
                factory = new PostRequestFactory();
                break;
            case PUT:
                factory = new PutRequestFactory();
                break;
            case DELETE:
                factory = new DeleteRequestFactory();
                break;
            default:
                throw new ApplicationException("method " + request.getMethod() + " not support", 0);
        }
        return factory.createRequest(request);
    }
}
