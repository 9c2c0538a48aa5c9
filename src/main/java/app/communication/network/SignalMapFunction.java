/*
 * An Rx function that calls exportConfig on the received SignalService with the stored
 * insertion-ordered setting map, so a service resolved asynchronously can export it.
 */
package app.communication.network;

import com.velrotia.app.platform.signalmanager.SignalService;

import java.util.LinkedHashMap;

import io.reactivex.rxjava3.functions.Function;

public final class SignalMapFunction implements Function {

    public final LinkedHashMap settingMap;

    public SignalMapFunction(LinkedHashMap linkedHashMap) {
        this.settingMap = linkedHashMap;
    }

    @Override
    public final Object apply(Object obj) {
        LinkedHashMap linkedHashMap = this.settingMap;
        return ((SignalService) obj).exportConfig(linkedHashMap);
    }
}
