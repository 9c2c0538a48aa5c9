package app.monitor;

import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps each LoginHistoryBean to UpsUserService.buildHistoryKey's result; other inputs throw
 * ClassCastException.
 */
public final class LoginHistoryMapper implements Function {
    public LoginHistoryMapper() {}

    @Override
    public final Object apply(Object obj) {
        return UpsUserService.buildHistoryKey((LoginHistoryBean) obj);
    }
}
