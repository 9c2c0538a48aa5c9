/*
 * Translates between base signal ids and ids offset per object and per machine. mapSignalWithMo
 * adds moId times 40 for signal 16720, or times 80 for any other signal, and then adds (machine id
 * - 1) * 10000. mapSignalFromMo subtracts the same offsets.
 */
package app.monitor;

import com.velrotia.app.base.util.StringUtils;

import app.device.callback.Signal;
import app.modbus.ModbusServiceConnector;
import app.modbus.ModbusSignalService;
import io.reactivex.rxjava3.core.Observable;
import app.ups.feature.Ups2000Features;

/**
 * ups信号映射
 *
 */
public final class UpsSignalMapper extends ModbusSignalService {

    /**
     * Held in memory only; setDeviceSn stores it and reports success at once.
     */
    public String deviceSn;

    public UpsSignalMapper(ModbusServiceConnector serviceConnector) {
        super(serviceConnector);
    }

    public Observable<Boolean> setDeviceSn(String sn) {
        this.deviceSn = sn;
        return Observable.just(true);
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    @Override
    public Signal mapSignalWithMo(Signal signal, String moId) {
        // Signal 100 with moId "2" on machine 3 becomes 100 + 160 + 20000 = 20260. Signal 16720
        // with moId "1" on machine 1 becomes 16760 and keeps 16720 as its display type, which
        // mapSignalFromMo uses to pick the 40 step.
        if (signal.id() == 16720) {
            signal.setDisplayType(signal.id());
            int signalId = signal.id();
            int m =  StringUtils.strToInt(moId, 0) * 40;
            signal.setSigId(signalId + m);
        } else {
            int signalId = signal.id();
            int m =  StringUtils.strToInt(moId, 0) * 80;
            signal.setSigId(signalId + m);
        }
        int signalId = signal.getSigId();
        int m =  (UpsServiceConnector.getUpsMachineId() -1) * 10000;
        signal.setSigId(signalId +m);
        return signal;
    }

    @Override
    public Signal mapSignalFromMo(Signal signal, String moId) {
        // Reverses mapSignalWithMo. The display type selects the 40 or 80 step. The result matches only
        // if the machine id has not changed since the signal was mapped.
        if ( signal.getDisplayType() == 16720) {
            signal.setSigId(signal.id() - StringUtils.strToInt(moId, 0) * 40);
        } else {
            signal.setSigId(signal.id() - StringUtils.strToInt(moId, 0) * 80);
        }
        signal.setSigId(signal.getSigId() - (UpsServiceConnector.getUpsMachineId() -1) * 10000);
        return signal;
    }

    @Override
    public String getServiceName() {
        return Ups2000Features.resolveModel(getDataProvider());
    }

    /**
     * The int argument is not used; init builds the mapper through this constructor.
     */
    public UpsSignalMapper(ModbusServiceConnector serviceConnector, int i) {
        super(serviceConnector);
    }
}
