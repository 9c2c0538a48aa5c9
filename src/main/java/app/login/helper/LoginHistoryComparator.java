/*
 * Orders login history beans by delegating to LoginHistoryUtils.compareByDate; both arguments must
 * be LoginHistoryBean or the cast throws.
 */
package app.login.helper;

import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;

import java.util.Comparator;

/**
 * 登录历史记录比较器
 */
public final class LoginHistoryComparator implements Comparator {
    public LoginHistoryComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return LoginHistoryUtils.compareByDate((LoginHistoryBean)o1, (LoginHistoryBean)o2);
    }
}
