/*
 * Wraps HistoryAlarmListFragment.requestPwdFree as an RxJava Function: it casts the argument to
 * UserApi and returns that call's result.
 */
package app.alarm.bridge;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

public final class OperationRequestFunction implements Function {
    public OperationRequestFunction() {}

    @Override
    public final Object apply(Object arg0) throws Throwable {
        return HistoryAlarmListFragment.requestPwdFree(((UserApi)(arg0)));
    }
}
