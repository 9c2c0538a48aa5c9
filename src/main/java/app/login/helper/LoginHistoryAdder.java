/*
 * Appends a LoginHistoryBean to the given List as an RxJava BiConsumer; other argument types make
 * the casts throw ClassCastException.
 */
package app.login.helper;

import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;

import java.util.List;

import io.reactivex.rxjava3.functions.BiConsumer;

/**
 * 登录历史添加器
 */
public final class LoginHistoryAdder implements BiConsumer {
    public LoginHistoryAdder() {
    }

    @Override
    public final void accept(Object arg, Object arg2) {
        ((List)arg).add(((LoginHistoryBean)arg2));
    }
}
