/*
 * Serves the cloud log request by reading over Modbus the signals that the items' display
 * expressions refer to, then keeping only the items whose expressions hold. uploadLogs first
 * checks for a protocol and sets up a driver. On subscription it passes the ids from
 * collectSignalIds to the driver together with a LogFilterCallback, which evaluates the
 * expressions through toSignalMap. Ids are resolved to Signal objects through a SignalRepo, whose
 * key comes from the data provider of SignalService.
 */
package app.monitor;

import android.os.Handler;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.LogItemInfo;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;
import com.velrotia.app.platform.model.signal.NonNullSignalPredicate;
import com.velrotia.app.platform.model.signal.SignalRepo;
import com.velrotia.app.platform.signalmanager.SignalService;

import cloud.CloudService;
import app.connect.ServiceFacade;
import app.connector.SignalCopier;
import app.device.callback.Signal;
import app.modbus2.ModbusSignalDriver;
import app.configuration.functions.DefaultItemSupplier;
import app.log.AppLogger;
import app.modbus.ModbusServiceConnector;
import app.modbus3.ModbusProtocol;
import app.equip.protocol.EquipInfo;
import io.reactivex.rxjava3.core.Observable;
import app.task.LogicalTaskHandler;
import app.ups.feature.Ups2000Features;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public final class ModbusLogFileService implements CloudService {
    /**
     * log tag
     */
    public static final String LOG_TAG = "ModbusLogFileService";
    /**
     * signal collect key
     */
    public static final String SIGNAL_KEY_PREFIX = "sig";
    public final ModbusServiceConnector serviceConnector;
    /**
     * Taken from the LogicalTaskHandler singleton and shared by every driver and LogFilterCallback
     * this service creates.
     */
    public final Handler handler;

    /**
     * constructor
     *
     * @param serviceConnector serviceConnector
     */
    public ModbusLogFileService(ModbusServiceConnector serviceConnector) {
        this.serviceConnector = serviceConnector;
        handler = LogicalTaskHandler.getInstance().getHandler();
    }

    @Override
    public Observable<BaseResponse<ServerInfo>> getServerInfo(boolean useCache) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<LogItemInfo>>> uploadLogs(final List<LogItemInfo> logInfoList) {
        ModbusProtocol protocol = serviceConnector.getProtocol();
        if (protocol == null) {
            // Without a protocol nothing is read: the response carries code -1 and the unfiltered
            // input list, and it is emitted at once.
            return Observable.just(new BaseResponse<>(-1, "Not connected.", logInfoList));
        }
        ModbusSignalDriver driver = new ModbusSignalDriver(handler);
        driver.setModbus(protocol);
        // Observable.create defers the id collection and the driver call until subscription. The
        // protocol check and driver setup above run as soon as uploadLogs is called.
        return Observable.create(emitter -> {
            int equipAddress = serviceConnector.getEquipAddress();
            List<Signal> signalValueList = collectSignalIds(logInfoList);
            driver.onError(equipAddress, signalValueList, new LogFilterCallback(this, handler, logInfoList, emitter));
        });
    }

    /**
     * A null or empty list gives an empty map. Otherwise the key is the prefix plus the id, so
     * signal 13023 reading 5 becomes "sig13023" -> 5. A signal with no data is still keyed,
     * through getSigId(), and mapped to null.
     */
    public final Map<String, Integer> toSignalMap(List<Signal> signals) {
        if (signals == null || signals.size() == 0) {
            return new HashMap<>();
        } else {
            Map<String, Integer> map = new HashMap<>();
            signals.forEach(signal -> putSignalEntry(map, signal));
            return map;
        }
    }

    private static void putSignalEntry(Map<String, Integer> map, Signal signal) {
        if (signal.getData() == null) {
            map.put(SIGNAL_KEY_PREFIX + signal.getSigId(), null);
        } else {
            map.put(SIGNAL_KEY_PREFIX + signal.id(), (int) signal.intValue());
        }
    }

    /**
     * Blocks the calling thread on blockingFirst until SignalService is available, then resolves
     * the model name from its data provider.
     */
    public final String getSignalRepoKey() {
        return Ups2000Features.resolveModel(ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(ModbusLogFileService::resolveSource).blockingFirst());
    }

    /**
     * Falls back to a DefaultItemSupplier result when the service has no data provider.
     */
    static Observable<EquipInfo> resolveSource(SignalService service) {
        return Observable.just(Optional.ofNullable(service.getDataProvider())
                .orElseGet(new DefaultItemSupplier()));
    }

    /**
     * Scans each expression for the prefix followed by digits, so "sig12 > 0 && sig345 == 1"
     * yields 12 and 345. A prefix with no digits after it, as in "sigA", is logged and the scan
     * resumes just past it, so the loop always moves forward. Ids go into a HashSet, which
     * collapses duplicates across items; the result follows set order, not text order.
     */
    public final List<Signal> collectSignalIds(List<LogItemInfo> logInfoList) {
        HashSet<Integer> idSet = new HashSet<>();
        for (LogItemInfo logItem : logInfoList) {
            String displayExp = logItem.getDisplayExp();
            if (displayExp == null) {
                continue;
            }
            int index = 0;
            while (true) {
                int start = displayExp.indexOf(SIGNAL_KEY_PREFIX, index);
                if (start == -1) {
                    break;
                }
                start += SIGNAL_KEY_PREFIX.length();
                index = start;
                while (index < displayExp.length() && Character.isDigit(displayExp.charAt(index))) {
                    ++index;
                }
                String s = displayExp.substring(start, index);
                if (s.isEmpty()) {
                    AppLogger.error(LOG_TAG, "Error Display Expression " + displayExp);
                } else {
                    idSet.add(Integer.valueOf(s));
                }
            }
        }
        // Each id is looked up through lookupSignal, filtered by NonNullSignalPredicate and mapped
        // through SignalCopier. Every lookup builds a new SignalRepo and makes a fresh blocking
        // getSignalRepoKey call.
        return idSet.stream()
                .map(id -> lookupSignal(this, id))
                .filter(new NonNullSignalPredicate())
                .map(new SignalCopier())
                .collect(Collectors.toList());
    }

    private static Signal lookupSignal(ModbusLogFileService self, Integer sigId) {
        SignalRepo signalRepo = new SignalRepo(self.getSignalRepoKey());
        return signalRepo.getSignalById(sigId);
    }
}
