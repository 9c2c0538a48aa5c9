package app.monitor;

import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;

import java.util.Comparator;

/**
 * Sorts login history with UpsUserService.compareLoginDate; non-LoginHistoryBean elements
 * throw ClassCastException.
 */
public final class LoginHistoryComparatorTwo implements Comparator {
    public LoginHistoryComparatorTwo() {}

    @Override
    public final int compare(Object obj, Object obj2) {
        return UpsUserService.compareLoginDate((LoginHistoryBean) obj, (LoginHistoryBean) obj2);
    }

    public LoginHistoryComparatorTwo(int i) {}
}
