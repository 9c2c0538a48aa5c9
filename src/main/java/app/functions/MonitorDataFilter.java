/*
 * java.util Predicate passing a MonitorData only when MonitorDataObserver.hasRunningInfoData
 * returns true for it.
 */
package app.functions;

import com.velrotia.app.monitor.bean.MonitorData;

import java.util.function.Predicate;

public final class MonitorDataFilter implements Predicate {
    public MonitorDataFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return MonitorDataObserver.hasRunningInfoData((MonitorData) obj);
    }
}
