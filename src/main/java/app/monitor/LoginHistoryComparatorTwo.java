/*
 * Behaves the same as LoginHistoryComparatorOne: both cast to LoginHistoryBean and call
 * UpsUserService.compareLoginDate, so either one sorts a list into the same order.
 */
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
    public final int compare(Object first, Object second) {
        return UpsUserService.compareLoginDate((LoginHistoryBean) first, (LoginHistoryBean) second);
    }
}
