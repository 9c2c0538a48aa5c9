package app.alarm.bridge;

import function.ThrowingFunction;

import app.usermanager.api.UserApi;

/**
 * Input must be a UserApi. Requests a login status of false.
 */
public final class NoRefreshQueryFunction implements ThrowingFunction {
    @Override
    public final Object apply(Object x) { return HistoryAlarmListFragment.requestNoAutoRefresh((UserApi) x); }
}
