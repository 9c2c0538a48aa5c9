package app.net;

import java.net.HttpURLConnection;

/**
 * HTTP 加载: 按地址建立连接的工厂.
 */
public final class HttpLoader {
    private HttpLoader() {
    }

    /**
     * 按 URL 打开一个连接, 失败时返回 null
     */
    @FunctionalInterface
    public interface ConnectionFactory {
        HttpURLConnection open(String url);
    }
}
