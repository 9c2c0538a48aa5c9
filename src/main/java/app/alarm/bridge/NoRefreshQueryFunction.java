/*
 * RxJava Function for flatMap that maps a UserApi to its setLoginStatus(false) request through
 * requestNoAutoRefresh.
 */
package app.alarm.bridge;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

public final class NoRefreshQueryFunction implements Function {
    @Override
    public final Object apply(Object x) { return HistoryAlarmListFragment.requestNoAutoRefresh((UserApi) x); }
}
