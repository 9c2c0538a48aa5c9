/*
 * Keeps a LoginHistoryBean only when LoginHistoryUtils.isSelectedRecord accepts it, as a java.util
 * Predicate for filtering.
 */
package app.login.helper;

import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;

import java.util.function.Predicate;

/**
 * 登录历史选择判断
 */
public final class LoginHistoryPredicate implements Predicate {
    public LoginHistoryPredicate() {
    }

    @Override
    public final boolean test(Object o) {
        return LoginHistoryUtils.isSelectedRecord(((LoginHistoryBean)o));
    }
}
