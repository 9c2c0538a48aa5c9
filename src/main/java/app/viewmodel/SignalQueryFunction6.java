/*
 * RxJava function that captures a code, a request list and a located-signals map, and, given a
 * SignalService, returns getSettingList called with those three values in the same order.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalService;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final class SignalQueryFunction6 implements Function {
    public final int code;
    public final List requestList;
    public final Map locatedSignalsMap;

    public SignalQueryFunction6(int i, List list, Map map) {
        this.code = i;
        this.requestList = list;
        this.locatedSignalsMap = map;
    }

    @Override
    public final Object apply(Object obj) {
        return ((SignalService) obj).getSettingList(code, requestList, locatedSignalsMap);
    }
}
