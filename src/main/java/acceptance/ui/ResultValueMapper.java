/*
 * Function that casts its input to HttpClientProvider and returns that provider's getClient()
 * result.
 */
package acceptance.ui;

import java.util.function.Function;

import app.http3.HttpClientProvider;

/**
 * 映射函数，用于从HttpClientProvider获取客户端
 *
 */
public final class ResultValueMapper implements Function {
    public ResultValueMapper() {
    }

    @Override
    public final Object apply(final Object provider) {
        return ((HttpClientProvider) provider).getClient();
    }
}
