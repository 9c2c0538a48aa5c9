/*
 * Maps each LoginHistoryBean to its record key via LoginHistoryUtils.buildRecordKey, as an RxJava
 * Function; non-bean input throws on cast.
 */
package app.login.helper;

import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;

import io.reactivex.rxjava3.functions.Function;

/**
 * 登录历史映射器
 */
public final class LoginHistoryMapper implements Function {
    public LoginHistoryMapper() {
    }

    @Override
    public final Object apply(Object arg) {
        return LoginHistoryUtils.buildRecordKey(((LoginHistoryBean)arg));
    }
}
