package app.monitor;

import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;

import rxfunction.ThrowingFunction;

/**
 * Maps each LoginHistoryBean to UpsUserService.buildHistoryKey's result; other inputs throw
 * ClassCastException.
 */
public final class LoginHistoryMapper implements ThrowingFunction {
    public LoginHistoryMapper() {}

    @Override
    public final Object apply(Object obj) {
        return UpsUserService.buildHistoryKey((LoginHistoryBean) obj);
    }

    public LoginHistoryMapper(int i) {}
}
