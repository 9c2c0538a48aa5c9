/*
 * Adapts HttpManager.createClient into a Function for the computeIfAbsent session cache.
 */
package app.http2;

import app.http.HttpSession;

import java.util.function.Function;

/**
 * `HttpManager`使用的会话工厂
 */
public final class ClientFactory implements Function<String, HttpSession> {
    public ClientFactory() {}

    @Override
    public final HttpSession apply(String clientTag) { return HttpManager.createClient(clientTag); }
}
