/*
 * An Rx function that requests a setting list from the received SignalService, passing 4, the
 * stored signal list and null.
 */
package app.communication.network;

import com.velrotia.app.platform.signalmanager.SignalService;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class SignalBatchQuery implements Function {

    public final List signalList;

    public SignalBatchQuery(List list) {
        this.signalList = list;
    }

    @Override
    public final Object apply(Object obj) {
        return ((SignalService) obj).getSettingList(4, this.signalList, null);
    }
}
