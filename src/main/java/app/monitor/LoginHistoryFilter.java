/*
 * Keeps a login history record only when UpsUserService.isAppSelectedForLogin returns true for it;
 * input that is not a LoginHistoryBean throws ClassCastException.
 */
package app.monitor;

import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;

import java.util.function.Predicate;

public final class LoginHistoryFilter implements Predicate {
    public LoginHistoryFilter() {}

    @Override
    public final boolean test(Object obj) {
        return UpsUserService.isAppSelectedForLogin((LoginHistoryBean) obj);
    }
}
