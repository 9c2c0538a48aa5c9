package app.alarm.bridge;

import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * After a login from the history alarm list, sets the user's login status through
 * HistoryAlarmListFragment.requestUserInfo.
 */
public final class LoginStatusFunction implements Function {
    @Override
    public final Object apply(Object userApi) throws Throwable {
        return HistoryAlarmListFragment.requestUserInfo((UserApi) userApi);
    }
}
