/*
 * Forwards every line produced by OkHttp's HttpLoggingInterceptor to
 * HttpsVerificationManager.logMessage unchanged.
 */
package app.http.retrofit;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Http Logger.
 *
 */
public final class HttpLogger implements HttpLoggingInterceptor.Logger {
    /**
     * 拦截器的日志
     *
     * @param message message
     */
    @Override
    public final void log(String message) {
        HttpsVerificationManager.logMessage(message);
    }
}
