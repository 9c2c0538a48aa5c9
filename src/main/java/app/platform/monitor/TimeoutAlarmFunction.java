/*
 * Rx function given to repeatWhen in AlarmMonitor.scheduleRefresh; it delays each completion
 * signal by 20 seconds through delayNextRefresh.
 */
package app.platform.monitor;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

public final class TimeoutAlarmFunction implements Function {
    public TimeoutAlarmFunction() {}

    @Override // Function
    public final Object apply(Object obj) {
        return AlarmMonitor.delayNextRefresh((Observable) obj);
    }
}
