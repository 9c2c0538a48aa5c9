/*
 * Reads the user id from a CheckUserContactResult through getUserId; null input throws
 * NullPointerException and other input types throw ClassCastException.
 */
package app.login2;

import com.velrotia.app.platimpl.serviceconnector.elvomex.strategy.login.bean.CheckUserContactResult;

import java.util.function.Function;

/**
 * 从 CheckUserContactResult 提取用户 ID 的映射器。
 */
public final class UserIdExtractor implements Function {
    public UserIdExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return ((CheckUserContactResult) obj).getUserId();
    }
}
