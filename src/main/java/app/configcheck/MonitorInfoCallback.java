/*
 * Splits the monitored device list from LiveService between two TopologyIdentifyViewModel LiveData
 * fields. Devices of the first type become topology groups, and devices of the second type are
 * passed on as plain devices. An empty or failed reply posts only an empty group list and leaves
 * the device list as it was.
 */
package app.configcheck;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.bean.TopologyGroupBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import app.log.AppLogger;
import app.certificate.EmptyLiveDataHelper;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 监控信息回调
 */
public class MonitorInfoCallback implements IObserverCallBack<List<Device>> {
    public final TopologyIdentifyViewModel viewModel;

    public MonitorInfoCallback(TopologyIdentifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * True when the device's type id occurs within the literal, which covers an exact match; a
     * null type id throws.
     */
    public static boolean isFirstDeviceType(Device device) {
        return "45631".contains(device.getDeviceTypeId());
    }

    public static boolean isSecondDeviceType(Device device) {
        return "45633".contains(device.getDeviceTypeId());
    }

    public static TopologyGroupBean createTopologyGroup(Device device) {
        TopologyGroupBean bean = new TopologyGroupBean();
        bean.setDevice(device);
        return bean;
    }

    @Override
    public void onSucceed(BaseResponse<List<Device>> result) {
        List<Device> monitorDevices = result.getData();
        List<TopologyGroupBean> beans;
        if (CollectionUtil.isEmpty(monitorDevices)) {
            EmptyLiveDataHelper.postEmptyList(viewModel.groupListLiveData);
        } else {
            // Example: type ids 45631, 45633 and 12345 give one group and one monitor device, and
            // the third device is dropped. Groups are posted before devices.
            beans = monitorDevices.stream().filter(MonitorInfoCallback::isFirstDeviceType)
                    .map(MonitorInfoCallback::createTopologyGroup).collect(Collectors.toList());
            List<Device> list = monitorDevices.stream().filter(MonitorInfoCallback::isSecondDeviceType)
                    .collect(Collectors.toList());
            viewModel.groupListLiveData.postValue(beans);
            viewModel.monitorDeviceListLiveData.postValue(list);
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        AppLogger.error(TopologyIdentifyViewModel.TAG,
                "getMonitorInfoBySignalType onFailed code= ", errorCode, " msg= ", errorMsg);
        EmptyLiveDataHelper.postEmptyList(viewModel.groupListLiveData);
    }
}
