/*
 * Casts the logout response to BaseResponse and passes it to ChargerUserAdapter.emptyLogoutResult,
 * which ignores it and emits one response wrapping a new Object.
 */
package app.charger2;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * 回调映射：登出结果。
 */
public final class LogoutResponseMapper implements Function {
    public LogoutResponseMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return ChargerUserAdapter.emptyLogoutResult((BaseResponse)input);
    }
}
