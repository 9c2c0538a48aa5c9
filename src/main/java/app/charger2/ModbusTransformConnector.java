/*
 * Service connector for a Modbus-attached charger. resetModbusConnect stores the protocol object,
 * turns a map of device type ids to bus addresses into Device records and picks out the charger's
 * address. init then builds a ModbusTransformManager from that protocol and address, and registers
 * one adapter per API interface, several of them given this connector. Order matters because the
 * manager captures modbus and address when it is built: switchToModbusTransform resets first and
 * connects after, and changeCer rebuilds everything only when the certificate copy succeeds.
 */
package app.charger2;

import app.connect.ConnectParam;
import app.connect.SystemType;
import app.connect.ServiceFacade;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.renbedor.api.ChargerApi;
import app.renbedor.api.ChargerCardApi;
import app.renbedor.api.ChargerControlApi;
import app.renbedor.api.ChargerDeviceApi;
import app.renbedor.api.PowerLimitApi;

import app.opensite.ResultSource;

import app.usermanager.api.UserApi;

import app.charge.config.ProximalChargeConfigProvider;

import app.connector2.AbstractServiceConnector;

import app.modbus3.ModbusProtocol;

import app.log.AppLogger;

import app.device.DeviceApi;

import app.modbus.bytes.StringUtils2;

public class ModbusTransformConnector extends AbstractServiceConnector {
    public static final String TAG = "ModbusTransformConnector";
    /**
     * Keyed by the lowercase hex type id built in resetModbusConnect; entries are only added or
     * overwritten, so types from an earlier reset stay when a later map omits them.
     */
    public HashMap<String, Device> devices = new HashMap<>();
    public ModbusProtocol modbus;
    /**
     * Bus address taken from the 0xB209 entry; it keeps its previous value, initially 0, when the
     * map has no such entry.
     */
    public byte address;
    /**
     * Replaced by every init call, so a reference obtained before a certificate change or
     * reconnect points at the old manager.
     */
    public ModbusTransformManager transformManager;

    // Switches the active connector to Modbus transform mode, hands it the device map and connects it.
    public static void switchToModbusTransform(ModbusProtocol modbus, HashMap<Integer, Integer> map) {
        // The cast below throws ClassCastException unless the connector created here is a
        // ModbusTransformConnector.
        ServiceFacade.createConnector(SystemType.MODBUS_TRANSFORM);
        ConnectParam.Builder builder = new ConnectParam.Builder();
        builder.withType("charge_pile");
        ConnectParam connectParam = new ConnectParam(builder);
        ServiceFacade.getConnector().setConnParam(connectParam);
        ((ModbusTransformConnector) ServiceFacade.getConnector()).resetModbusConnect(modbus, map);
        // The returned Observable is not subscribed; connect finishes its work before returning
        // it, so nothing is skipped.
        ServiceFacade.getConnector().connect();
    }

    /**
     * Creates the manager before any adapter, so it is already set when the adapters are
     * constructed; each call builds a fresh manager and a fresh adapter set.
     */
    private void init() {
        this.transformManager = new ModbusTransformManager(this.modbus, this.address);
        addService(ChargerApi.class, new ModbusChargerService(this));
        addService(ChargerCardApi.class, new ChargeCardModbusAdapterService(this));
        addService(ChargerControlApi.class, new ChargerSignalModbusAdapter(this));
        addService(SignalService.class, new ChargerSignalAdapter(this));
        addService(PowerLimitApi.class, new ChargerLimitAdapterService(this));
        addService(DeviceApi.class, new DeviceRepositoryImpl(this));
        addService(ChargerDeviceApi.class, new StubChargerDeviceService());
        addService(ResultSource.class, new ProximalChargeConfigProvider());
        addService(AlarmService.class, new ChargerAlarmAdapter(this));
        addService(UserApi.class, new ChargerUserAdapter());
    }

    @Override // app.connector2.AbstractServiceConnector
    public Observable<BaseResponse<Boolean>> changeCer(String cerPath) {
        // Wrapping the path in just and then flatMap delays the file copy until subscription, and
        // repeats it on each subscription.
        return Observable.just(cerPath).flatMap(this::replaceCer);
    }

    private ObservableSource<BaseResponse<Boolean>> replaceCer(String cerPath) {
        // The response code is 0 either way; success or failure shows only in the Boolean data and
        // the message.
        boolean copy = FileUtils.copy(cerPath, getCerFile());
        String string = BaseApp.getContext().getString(R.string.replace_cer_failed);
        if (copy) {
            // Services and manager are rebuilt only after a successful copy; on failure the
            // current ones stay in place.
            init();
            string = BaseApp.getContext().getString(R.string.replace_cer_succeed);
        }
        return Observable.just(new BaseResponse(0, string, Boolean.valueOf(copy)));
    }

    @Override // app.connector2.AbstractServiceConnector
    public void close() {
    }

    @Override // app.connector2.AbstractServiceConnector
    public Observable<BaseResponse<String>> connect() {
        AppLogger.info(TAG, "connect:start");
        // close does nothing here, so connect only runs init and reports code 0 with Successful
        // without sending anything on the bus.
        close();
        init();
        BaseResponse<String> baseResponse = new BaseResponse<>();
        baseResponse.setCode(0);
        baseResponse.setData("Successful");
        return Observable.just(baseResponse);
    }

    public byte getAddress() {
        return this.address;
    }

    public HashMap<String, Device> getDevices() {
        return this.devices;
    }

    public ModbusProtocol getModbus() {
        return this.modbus;
    }

    public ModbusTransformManager getTransformManager() {
        return this.transformManager;
    }

    public void resetModbusConnect(ModbusProtocol modbus, HashMap<Integer, Integer> map) {
        AppLogger.info(TAG, "resetModbusConnect:modbus is valid:" + (modbus == null));
        this.modbus = modbus;
        // A null map throws NullPointerException here. Each key is a device type id and each value
        // is that device's bus address.
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            int intValue = entry.getKey().intValue();
            Device device = new Device();
            String lowerCase = StringUtils2.intToHexString(intValue).toLowerCase(Locale.ROOT);
            device.setDeviceTypeId(lowerCase);
            // The device id is the value in hex, lowercased: 26 formats as 0X1A and is stored as
            // 0x1a.
            device.setDeviceId(String.format(Locale.ROOT, "0x%X", entry.getValue()).toLowerCase(Locale.ROOT));
            if ("0xb209".equals(lowerCase)) {
                device.setDeviceTypeName(Kits.getString("co_device_type_name_charger"));
            } else {
                device.setDeviceTypeName(Kits.getString("co_device_type_name_charge_gun"));
            }
            // Overwrites any device already stored under the same type id.
            this.devices.put(lowerCase, device);
            // 45577 == 0xB209, the charger device type; its value is the bus address
            if (intValue == 45577) {
                // byteValue keeps only the low 8 bits, so an address of 500 (0x1F4) becomes 0xF4.
                this.address = entry.getValue().byteValue();
            }
        }
    }
}
