/*
 * RxJava mapping function that captures a type, list and map, then turns a SignalService into its
 * setting list.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalService;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final class SignalRequestFunction implements Function {
    public final int type;

    public final List list;

    public final Map map;

    public SignalRequestFunction(int type, List list, Map map) {
        this.type = type;
        this.list = list;
        this.map = map;
    }

    @Override // Function
    public final Object apply(Object obj) {
        // The captured values are passed unchanged on each call, and an input that is not a
        // SignalService throws ClassCastException.
        return ((SignalService) obj).getSettingList(this.type, this.list, this.map);
    }
}
