/*
 * Loads the devices offered for northbound Modbus configuration and publishes them through
 * LiveData. loadDevices chains three asynchronous stages: requestDeviceList fetches the device
 * list, keeps the full result in allDeviceList and narrows it to three type ids; queryCommFaults
 * keeps devices whose communication-failure signal is not "1"; querySupportAll keeps devices
 * reporting support for capability function 1. A failing stage yields an empty list, and a failing
 * capability request counts as unsupported. getDevicePath reads allDeviceList, so a path includes
 * a parent name only after a device list response has arrived.
 */
package app.modbus.viewmodel;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import app.startup.OptionalListUtil;

import app.connect.ServiceFacade;

import app.log.AppLogger;

import app.charge.signal.SignalInfoHelper;

import app.device.DeviceApi;

import app.signal.model.SignalDefinition;

import app.viewmodel.ChargeHostCommonViewModel;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.bean.BinMultiLevelDeviceCapabilityBean;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 北向modbus配置viewModel
 *
 */
public class ModbusConfigViewModel extends ChargeHostCommonViewModel {
    public static final String TAG = "ModbusConfigViewModel";

    /**
     * Signal value meaning a communication failure is present; hasCommFault treats any other value
     * as working.
     */
    public static final String ONE_STATUS = "1";

    /**
     * Filled only by loadDevices through postValue, which accepts calls from any thread;
     * getDeviceList exposes this same instance.
     */
    public final MutableLiveData<List<Device>> deviceListLiveData = new MutableLiveData<>();
    /**
     * Every device from the last response, before type filtering; starts empty, is replaced on
     * each response, and getDevicePath searches it for parents.
     */
    public List<Device> allDeviceList = Collections.emptyList();

    public MutableLiveData<List<Device>> getDeviceList() {
        return this.deviceListLiveData;
    }

    public String getDevicePath(Device currentDevice) {
        // 设置树状结构路径
        String parentDevicePath = "";
        // Takes the first device whose id equals this device's father id; with no match, or before
        // any response has filled allDeviceList, the path is just the device name.
        Device parentDevice = this.allDeviceList.stream().filter(e -> e.getDeviceId().equals(currentDevice.getDeviceFatherId())).findFirst().orElse(null);
        if (parentDevice != null) {
            parentDevicePath = parentDevice.getDeviceName();
        }
        String path = currentDevice.getDeviceName();
        // Example: a parent named Host and a device named Gun1 give Host/Gun1; a parent with an
        // empty name gives Gun1.
        if (!Kits.isEmptySting(parentDevicePath)) {
            path = parentDevicePath + "/" + path;
        }
        return path;
    }

    /**
     * 取出功能号为1的能力项
     */
    public static BinMultiLevelDeviceCapabilityBean getCapabilityBean(HashMap map) {
        // The key is the Integer 1, matching the function id requested in requestCerSupport; a
        // missing entry returns null, which the Optional chain there turns into false.
        return (BinMultiLevelDeviceCapabilityBean) map.get(1);
    }

    public static Boolean isSupportedBean(BinMultiLevelDeviceCapabilityBean bean) {
        // True only when isSupport equals 1; any other value, such as 0 or 2, counts as
        // unsupported.
        return 1 == bean.isSupport;
    }

    /**
     * Logs and returns an empty list so a failed request lets the stream continue instead of
     * ending in error.
     */
    public static List onDeviceListError(Throwable throwable) throws Throwable {
        AppLogger.error(TAG, "request device list fail , throwable: " + throwable);
        return Collections.emptyList();
    }

    /**
     * 加载交互设备
     */
    @SuppressLint({"CheckResult"})
    public void loadDevices() {
        // These three type ids are the same keys buildCommFaultSignals maps to signals, so every
        // device passing the type filter gets a communication check.
        requestDeviceList(Arrays.asList("0xb20d", "0xb2e6", "0xb243")).flatMap(devices -> {
            return queryCommFaults(devices);
        }).flatMap(device -> {
            return querySupportAll(device);
        }).onErrorReturn(throwable -> {
            return Collections.emptyList();
        }).subscribeOn(Schedulers.io()).subscribe(devices -> deviceListLiveData.postValue(devices));
    }

    /**
     * 请求设备列表
     *
     * @param deviceTypeIds 需要配置的充电设备类型
     * @return 异步获取到的设备列表
     */
    public final Observable<List<Device>> requestDeviceList(List<String> deviceTypeIds) {
        AppLogger.info(TAG, "start request device list");
        // The server call passes the literal type id "0"; narrowing to deviceTypeIds happens
        // locally in the map step below.
        return ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(deviceApi -> deviceApi.getDevicesByTypeId("0"))
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // A null data field becomes an empty list; the whole result is stored before
                    // filtering so getDevicePath can find parents of any type.
                    this.allDeviceList = Optional.ofNullable(response.getData())
                            .orElse(Collections.emptyList());
                    List<Device> filterDeviceList = filterByDeviceIds(allDeviceList, deviceTypeIds);
                    // 请求数据成功
                    AppLogger.info(TAG, "request device list success, device list size : " + filterDeviceList.size());
                    filterDeviceList.forEach(ModbusConfigViewModel::logDeviceId);
                    return filterDeviceList;
                })
                .onErrorReturn(throwable -> {
                    return onDeviceListError(throwable);
                });
    }

    public static void logDeviceId(Device device) {
        AppLogger.debug(TAG, "device id = " + device.getDeviceId());
    }

    public final List<Device> filterByDeviceIds(List<Device> allDeviceList, List<String> deviceTypeIds) {
        // Keeps the order of allDeviceList; an empty type id list keeps nothing.
        return allDeviceList.stream().filter(device -> hasDeviceType(device, deviceTypeIds)).collect(Collectors.toList());
    }

    /**
     * 解析上传设备通信状态
     *
     * @param devices 设备列表
     * @return 异步解析后想要返回的数据
     */
    public final Observable<List<Device>> queryCommFaults(final List<Device> devices) {
        // Because of observeOn, the map step runs on the main thread; a null data field yields an
        // empty signal list, which drops every device.
        return getSignalInfoListByInfos(buildCommFaultSignals(devices)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(response -> {
            final List<ChargeHostSignalInfo> finalSignInfos = OptionalListUtil.orElseEmptyList(Optional.ofNullable(response.getData()));
            // 筛选出设备通信状态为工作状态的设备
            return devices.stream().filter(device -> {
                // Keeps a device only when some signal for it carries a value other than
                // ONE_STATUS; devices that got no signal are dropped.
                return hasCommFaultInList(finalSignInfos, device);
            }).collect(Collectors.toList());
        });
    }

    /**
     * 构建用于检查设备通讯状态的信号
     *
     * @param devices 设备列表
     * @return 返回构建出的信号
     */
    public final List<ChargeHostSignalInfo> buildCommFaultSignals(List<Device> devices) {
        // Only these three type ids get a signal; a device of any other type is skipped here, and
        // queryCommFaults then drops it.
        HashMap<String, SignalDefinition> supportSignalMap = new HashMap<>();
        supportSignalMap.put("0xb20d",
                SignalDefinition.DC_GUN_COMM_FAILURE_STATUS);
        supportSignalMap.put("0xb2e6",
                SignalDefinition.SPC_T_COMM_FAILURE_STATUS);
        supportSignalMap.put("0xb243",
                SignalDefinition.CHARGING_CONTROLLER_COMM_FAILURE_STATUS);

        List<ChargeHostSignalInfo> signalInfos = new ArrayList<>();
        devices.forEach(device -> {
            Optional.ofNullable(supportSignalMap.get(device.getDeviceTypeId()))
                    .ifPresent(signalDefinition -> {
                        ChargeHostSignalInfo signalInfo = SignalInfoHelper.createSignalInfo(signalDefinition);
                        // Attaching the device lets hasCommFault match each returned signal back
                        // to it by device id.
                        signalInfo.setDevice(device);
                        signalInfos.add(signalInfo);
                    });
        });
        return signalInfos;
    }

    public final boolean hasCommFault(Device currentDevice, List<ChargeHostSignalInfo> signalInfos) {
        // anyMatch stops at the first signal returning true. Example: for device A, a signal value
        // of "1" gives false and "0" gives true; signals for other devices never count.
        return signalInfos.stream().anyMatch(signalInfo -> {
            if (signalInfo.getDevice().getDeviceId().equals(currentDevice.getDeviceId())) {
                boolean hasCommFault = ONE_STATUS.equals(signalInfo.getSignalInfo().getSigValue());
                AppLogger.info(TAG, "device : " + currentDevice.getDeviceId() + " comm fault : " + hasCommFault);
                return !hasCommFault;
            } else {
                // Signals belonging to other devices log here and count as no match.
                AppLogger.error(TAG, "not find device comm fault status, devId : " + currentDevice.getDeviceId());
                return false;
            }
        });
    }

    /**
     * Adapter with the argument order reversed and a raw list, delegating unchanged to
     * hasCommFault.
     */
    public final boolean hasCommFaultInList(List signalInfos, Device currentDevice) {
        return hasCommFault(currentDevice, signalInfos);
    }

    /**
     * 判断设备类型是否为需要的类型
     *
     * @param device 待判断设备
     * @return true 是有效设备 false 不是
     */
    public final boolean hasDeviceType(Device device, List<String> supportTypeIds) {
        // equals is called on the supported id, so a device with a null type id gives false, and
        // an empty supported list also gives false.
        return supportTypeIds.stream().anyMatch(e -> {
            return e.equals(device.getDeviceTypeId());
        });
    }

    /**
     * 检查设备支持：替换证书下发的功能
     *
     * @param devices 筛选后的设备列表
     * @return 返回需要显示的设备列表
     */
    @SuppressLint("CheckResult")
    public final Observable<List<Device>> querySupportAll(final List<Device> devices) {
        // This early return is needed because Observable.zip over no sources completes without
        // emitting, which would leave loadDevices posting nothing.
        if (Kits.isEmpty(devices)) {
            AppLogger.info(TAG, "request cer support async, but device list is empty");
            return Observable.just(Collections.emptyList());
        } else {
            List<Observable<CerSupportState>> observableList = new ArrayList<>();
            devices.forEach(device -> {
                // Each request recovers from its own errors, so one failing device yields false
                // instead of failing the whole zip.
                observableList.add(requestCerSupport(device));
            });
            // zip waits for one state from every request, then keeps devices in their original
            // order; each device's state is found by device id, not by position, and it must
            // report replaceCer.
            return Observable.zip(observableList, objects -> {
                return devices.stream().filter(device -> {
                    for (Object state : objects) {
                        if (state instanceof CerSupportState) {
                            CerSupportState cerSupportState = (CerSupportState) state;
                            if (device.getDeviceId().equals(cerSupportState.getDeviceId()) && cerSupportState.isReplaceCer()) {
                                return true;
                            }
                        }
                    }
                    return false;
                }).collect(Collectors.toList());
            });
        }
    }

    /**
     * Adapter with the argument order reversed, delegating unchanged to hasDeviceType.
     */
    public final boolean hasDeviceTypeInList(List<String> supportTypeIds, Device device) {
        return hasDeviceType(device, supportTypeIds);
    }

    public final Observable<CerSupportState> requestCerSupport(Device device) {
        String deviceId = device.getDeviceId();
        CerSupportState cerSupportState = new CerSupportState();
        cerSupportState.setDeviceId(deviceId);
        BinMultiLevelDeviceCapabilityBean cerCapabilityBean = new BinMultiLevelDeviceCapabilityBean();
        // Capability function 1 is the one queried; getCapabilityBean reads the reply map back at
        // the same key.
        int REPLACE_CER_FUNCTION_ID = 1;
        cerCapabilityBean.funId = REPLACE_CER_FUNCTION_ID;
        List<BinMultiLevelDeviceCapabilityBean> requestList = Collections.singletonList(cerCapabilityBean);
        return ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(deviceApi -> {
            return deviceApi.getMultiLevelCapability(deviceId, requestList);
        }).map(response -> response.getData()).map(beanMap -> {
            boolean replaceCer = Optional.ofNullable(beanMap)
                    .map(ModbusConfigViewModel::getCapabilityBean)
                    .map(ModbusConfigViewModel::isSupportedBean).orElse(false);
            AppLogger.info(TAG, "request device cer support async, deviceId : " + deviceId + " isSupport replace cer : " + replaceCer);
            cerSupportState.setReplaceCer(replaceCer);
            return cerSupportState;
        }).onErrorReturn(e -> {
            AppLogger.error(TAG, "request device isSupport replace cer async error, throwable : " + e);
            // Each call owns its CerSupportState, set to false here so zip still receives one
            // state for this device.
            cerSupportState.setReplaceCer(false);
            return cerSupportState;
        });
    }

    /**
     * 设备是否支持替换证书的查询结果
     */
    public static class CerSupportState {
        /**
         * Device id copied from the request, used by querySupportAll to match this result to its
         * device.
         */
        public String deviceId;
        /**
         * Stays false unless the capability reply shows isSupport equal to 1.
         */
        public boolean replaceCer;

        public String getDeviceId() {
            return this.deviceId;
        }

        public boolean isReplaceCer() {
            return this.replaceCer;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setReplaceCer(boolean replaceCer) {
            this.replaceCer = replaceCer;
        }
    }
}
