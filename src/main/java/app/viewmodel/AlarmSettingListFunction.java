package app.viewmodel;

import app.opensite.OpenSiteService;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Queries the alarm settings of the stored device and alarm code from the open-site service that
 * it is given (AlarmSettingViewModel.querySettingList).
 */
public final class AlarmSettingListFunction
        implements Function<OpenSiteService, ObservableSource<BaseResponse<List<AlarmSettingItem>>>> {
    public final String deviceId;
    public final String alarmCode;

    public AlarmSettingListFunction(String deviceId, String alarmCode) {
        this.deviceId = deviceId;
        this.alarmCode = alarmCode;
    }

    @Override
    public ObservableSource<BaseResponse<List<AlarmSettingItem>>> apply(OpenSiteService service) {
        return AlarmSettingViewModel.querySettingList(deviceId, alarmCode, service);
    }
}
