/*
 * Handles the device response for MonitorBenchViewModel.requestSampleDevList. It finds the first
 * device that is a sample root, copies that device's children into the view model's sampleDevices
 * field, and turns the outcome into a load state.
 */
package app.functions;

import app.log.AppLogger;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;

import io.reactivex.rxjava3.annotations.NonNull;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class SampleDeviceObserver implements IObserverLoadStateCallBack<List<Device>> {
    /**
     * 是否为带子节点的样板间根节点
     *
     * @param device 设备信息
     * @return 是否为带子节点的样板间根节点
     */
    public static boolean isSampleRoot(Device device) {
        // True only for type id "-10000" with at least one child, so findFirst skips a childless
        // match and can pick a later root.
        if ("-10000".equals(device.getDeviceTypeId()) && CollectionUtil.isNotEmpty(device.getChildren())) {
            return true;
        }
        return false;
    }

    private final MonitorBenchViewModel viewModel;

    public SampleDeviceObserver(MonitorBenchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LoadState handleSucceed(@NonNull BaseResponse<List<Device>> response) {
        // 根据根节点的deviceTypeId 为-10000 查找，获取根节点下的子节点
        List<Device> sampleDevList = Optional.ofNullable(response.getData()).orElseGet(ArrayList::new)
                .stream().filter(SampleDeviceObserver::isSampleRoot).findFirst().map(Device::getChildren).orElseGet(ArrayList::new);
        // Null data or no sample root gives an empty list: sampleDevices becomes an empty copy and
        // EMPTY is returned. A root with 3 children returns SUCCEED.
        viewModel.sampleDevices = new ArrayList<>(sampleDevList);
        AppLogger.info(MonitorBenchViewModel.LOG_TAG, "requestSampleDevList handleSucceed, sampleDevList size = " + sampleDevList.size());
        return sampleDevList.isEmpty() ? LoadState.EMPTY : LoadState.SUCCEED;
    }

    @Override
    public void onFailed(int code, @NonNull String msg) {
        // Failure only logs; sampleDevices keeps its previous value.
        AppLogger.error(MonitorBenchViewModel.LOG_TAG, "requestSampleDevList onFailed, code = ", code, ", msg = " + msg);
    }
}
