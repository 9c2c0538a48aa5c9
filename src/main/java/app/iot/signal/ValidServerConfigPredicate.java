/*
 * Predicate for Optional.filter in ServerUrlUtils.getCurrentBaseUrl; it passes params whose
 * address hasServerAddress reports as non-empty.
 */
package app.iot.signal;

import java.util.function.Predicate;

import app.connect.ConnectParam;

/**
 * 有效服务器配置判断谓词
 */
public final class ValidServerConfigPredicate implements Predicate<ConnectParam> {
    public ValidServerConfigPredicate() {
    }

    @Override
    public final boolean test(ConnectParam it) {
        return ServerUrlUtils.hasServerAddress(it);
    }
}
