/*
 * Turns the server list from the service-management request into setting rows for the view model.
 * On success each server becomes one SignalSettingData holding its localized name, a shared tip
 * string and its status as text, and the collected list is posted to settingInfoData. An empty
 * list posts a successful empty response and reports EMPTY, while a failure posts a fail response
 * with the no-data message.
 */
package servicemanage;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.renbedor.bean.ChargeOneOmServerInfoBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;

import app.configuration.support.SignalNameUtils;

import app.log.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The Common Setting Observer
 *
 */
public class BinCommonSettingObserver implements
        IObserverLoadStateCallBack<List<ChargeOneOmServerInfoBean>> {
    /**
     * Every outcome is written to this view model's settingInfoData, so the observer must be built
     * with the view model the screen reads.
     */
    private final ServiceManageViewModel viewModel;

    public BinCommonSettingObserver(ServiceManageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * map函数对应的方法
     */
    public static Stream mapServerInfo(ChargeOneOmServerInfoBean serverInfo) {
        // Same result as toSignalSettingStream.
        return toSignalSettingStream(serverInfo);
    }

    public static Stream toSignalSettingStream(ChargeOneOmServerInfoBean serverInfo) {
        // A null bean gives a null stream, which Stream.flatMap treats as empty, so null entries
        // are dropped from the result.
        if (serverInfo == null) {
            return null;
        }
        SignalSettingData signalSettingData = new SignalSettingData();
        signalSettingData.setName(SignalNameUtils.getLocalizedName(serverInfo.getName()));
        signalSettingData.setItemTip(Kits.getString(R.string.cfg_north_network_service_tips));
        // Concatenation turns the status into text, so a status of 1 becomes "1".
        signalSettingData.setValue("" + serverInfo.getStatus());
        return Stream.of(signalSettingData);
    }

    @Override
    public LoadState handleSucceed(BaseResponse<List<ChargeOneOmServerInfoBean>> response) {
        List<ChargeOneOmServerInfoBean> serverInfoBeanList = response.getData();
        if (CollectionUtil.isEmpty(serverInfoBeanList)) {
            AppLogger.error(ServiceManageViewModel.TAG, "getBinCommonSettingInfo list is empty");
            // The code from the server is kept and paired with the success message and an empty
            // list, so the screen shows an empty state and not an error.
            viewModel.settingInfoData.setValue(new BaseResponse<>(response.getCode(),
                Kits.getString(R.string.uikit_operation_succeeded), new ArrayList<>()));
            return LoadState.EMPTY;
        }
        AppLogger.info(ServiceManageViewModel.TAG, "getBinCommonSettingInfo list size: " + serverInfoBeanList.size());
        // ServerInfoToSettingMapper is an untyped Function, so the collected result is held as a
        // raw List before it is wrapped in the response.
        List streamHolder = (List) serverInfoBeanList.stream()
                .flatMap(new ServerInfoToSettingMapper())
                .collect(Collectors.toList());
        viewModel.settingInfoData.setValue(new BaseResponse<>(response.getCode(),
                Kits.getString(R.string.uikit_operation_succeeded), streamHolder));
        return LoadState.SUCCEED;
    }

    @Override
    public void onFailed(int code, String msg) {
        AppLogger.error(ServiceManageViewModel.TAG, "getBinCommonSettingInfo fail code: " + code + " msg: " + msg);
        // Code and message are only logged; the screen gets the generic no-data text.
        viewModel.settingInfoData.setValue(BaseResponse.fail(Kits.getString(R.string.uikit_no_data)));
    }
}
