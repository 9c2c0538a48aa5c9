/*
 * An Rx function that requests a setting list from the received SignalService, passing 2, the
 * stored signal list and null.
 */
package app.communication.network;

import com.velrotia.app.platform.signalmanager.SignalService;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class SignalListFunction implements Function {

    public final List signalList;

    public SignalListFunction(List list) {
        this.signalList = list;
    }

    @Override
    public final Object apply(Object obj) {
        return ((SignalService) obj).getSettingList(2, this.signalList, null);
    }
}
