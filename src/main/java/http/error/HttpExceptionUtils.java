/*
 * Translates throwables from network calls into `HttpErrorThrowable` values that carry a string
 * code and a message from the string resources. `handleError` is the entry point. SSL handshake
 * failures are checked first, then Retrofit `HttpException`s, whose error body is parsed by
 * `getHttpErrorFromBody` with `buildHttpError` as the fallback. Everything else is logged by
 * `logKnownRuntimeError` and looked up by class in the shared static `EXCEPTION_MAP`. An unmatched
 * throwable becomes an unknown error with code "-1".
 */
package http.error;

import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.ErrorMessageUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.http.api.R;
import com.velrotia.http.api.bean.HttpErrorThrowable;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Response;

import app.log.AppLogger;

/**
 * 网络异常类
 */
public class HttpExceptionUtils {
    public static final String TAG = "HttpExceptionUtils";
    /**
     * Keys are matched by assignability, so subclasses also hit. None of the keys is a subclass of
     * another, so at most one entry matches despite the unordered `HashMap`. The values are single
     * shared instances that are returned as they are on every match.
     */
    public static final Map<Class<? extends Exception>, HttpErrorThrowable> EXCEPTION_MAP = new HashMap<>();

    static {
        // Messages are read once, when the class is initialized. Timeouts and connect failures
        // share code "-4", but only `TimeoutException` gets a different message.
        EXCEPTION_MAP.put(SocketTimeoutException.class, new HttpErrorThrowable("-4", Kits.getString(R.string.http_network_connection_timeout)));
        // timeout
        EXCEPTION_MAP.put(ConnectException.class, new HttpErrorThrowable("-4", Kits.getString(R.string.http_network_connection_timeout)));
        EXCEPTION_MAP.put(TimeoutException.class, new HttpErrorThrowable("-4", Kits.getString(R.string.http_network_connection_timeout_again)));
        // operation is unsupported
        EXCEPTION_MAP.put(UnsupportedOperationException.class, new HttpErrorThrowable("-3", Kits.getString(R.string.http_unsupported_operation)));
        // host name is unavailable
        EXCEPTION_MAP.put(UnknownHostException.class, new HttpErrorThrowable("-7", Kits.getString(R.string.http_requested_address_does_not_exist)));
        // 下载文件不存在
        EXCEPTION_MAP.put(FileNotFoundException.class, new HttpErrorThrowable("-1", Kits.getString(R.string.http_file_not_exist)));
    }

    /**
     * 获取错误异常抛出的信息;
     *
     * @param throwable 需要被处理的throwable
     * @return Throwable
     */
    public static Throwable handleError(@NonNull Throwable throwable) {
        // Null input yields null, even though the parameter is annotated non-null.
        if (throwable == null) {
            return null;
        }
        AppLogger.error(TAG, "handleError: " + throwable.getClass().getName());
        // When the handshake failed because of a `CertException`, that cause is returned directly
        // rather than wrapped. `buildErrorObservable` then passes it through unchanged. Any other
        // handshake failure becomes code "-5".
        if (throwable instanceof SSLHandshakeException) {
            Throwable cause = throwable.getCause();
            if (cause instanceof CertException) {
                return cause;
            }
            return new HttpErrorThrowable("-5", Kits.getString(R.string.http_security_certificate_is_abnormal), throwable);
        }
        // HTTP status errors are handled before the runtime-error logging and the map lookup, so
        // they never reach the generic "-1" fallback.
        if (throwable instanceof HttpException) {
            return getHttpErrorFromBody((HttpException) throwable);
        }
        // Called only for its logging; the boolean result is ignored here.
        logKnownRuntimeError(throwable);
        Class<? extends Throwable> throwClass = throwable.getClass();

        // Example: a `SocketTimeoutException` matches its own key and yields "-4", and an
        // `UnknownHostException` yields "-7".
        for (Map.Entry<Class<? extends Exception>, HttpErrorThrowable> entry : EXCEPTION_MAP.entrySet()) {
            Class<? extends Exception> key = entry.getKey();
            if (key.isAssignableFrom(throwClass)) {
                return entry.getValue();
            }
        }
        // The fallback keeps the original throwable as its cause.
        return new HttpErrorThrowable("-1", Kits.getString(R.string.http_requested_unknown_error), throwable);
    }

    /**
     * Prefers a server-supplied error object parsed from the error body. It stamps that object
     * with the HTTP status. Every missing piece (no response, no body, empty or unrecognized text,
     * failed parse, read failure) falls back to `buildHttpError`.
     */
    public static HttpErrorThrowable getHttpErrorFromBody(HttpException exception) {
        Response response = exception.response();

        if (response == null) {
            AppLogger.error(TAG, "getHttpErrorResponse response is null");

            return buildHttpError(exception);
        }
        try {
            ResponseBody responseBody = response.errorBody();
            if (responseBody == null) {
                AppLogger.error(TAG, "getHttpErrorResponse responseBody is null");
                return buildHttpError(exception);
            }
            // Reading the body consumes it, so this is the only read. An `IOException` here is
            // caught below.
            String error = responseBody.string();
            AppLogger.error(TAG, "getHttpErrorResponse:server 500 ERROR,response:" + error);
            if (Kits.isEmptySting(error)) {
                return buildHttpError(exception);
            } else if (error.contains("exceptionId") || error.contains("code")) {
                HttpErrorThrowable errorThrowable = JsonUtil.jsonToObject(HttpErrorThrowable.class, error);
                // 若解析后服务器异常类无数据 降级处理
                if (errorThrowable == null) {
                    return buildHttpError(exception);
                } else {
                    // The HTTP status is kept alongside the server's own code.
                    errorThrowable.setHttpCode(exception.code());
                    return errorThrowable;
                }
            }
            return buildHttpError(exception);
        } catch (IOException e) {
            AppLogger.error(TAG, "IOException");
            return buildHttpError(exception);
        }
    }

    /**
     * The result depends only on the status. 404 gives "-7" with the address message, 500 gives
     * "-6" with the server message, and any other status (for example 503) gives "-6" with the
     * network message.
     */
    public static HttpErrorThrowable buildHttpError(HttpException exception) {
        int code = exception.code();
        AppLogger.error(TAG, "getHttpErrorResponse code is " + code);
        if (code == 404) {
            return new HttpErrorThrowable(code, "-7", Kits.getString(R.string.http_requested_address_does_not_exist), exception);
        } else if (code == 500) {
            return new HttpErrorThrowable(code, "-6", Kits.getString(R.string.http_server_exception), exception);
        }
        return new HttpErrorThrowable(code, "-6", Kits.getString(R.string.http_network_exception_already), exception);
    }

    /**
     * 明确错误打印日志输出。
     *
     * @param throwable throwable
     * @return boolean
     */
    public static boolean logKnownRuntimeError(Throwable throwable) {

        // Returns true only when one of the four listed types was recognized and logged. For
        // `JSONException` only the type name is logged, without details.
        boolean result = true;
        if (throwable instanceof NullPointerException) {
            AppLogger.error(TAG, ErrorMessageUtil.appendMessage(throwable, new StringBuilder("is NullPointerException:")));
        } else if (throwable instanceof IndexOutOfBoundsException) {
            // IndexOutOfBoundsException
            AppLogger.error(TAG, ErrorMessageUtil.appendMessage(throwable, new StringBuilder("is IndexOutOfBoundsException:")));
        } else if (throwable instanceof JSONException) {
            AppLogger.error(TAG, "is JSONException.");
        } else if (throwable instanceof NumberFormatException) {
            // NumberFormatException
            AppLogger.error(TAG, ErrorMessageUtil.appendMessage(throwable, new StringBuilder("is NumberFormatException:")));
        } else {
            result = false;
        }
        return result;
    }
}
