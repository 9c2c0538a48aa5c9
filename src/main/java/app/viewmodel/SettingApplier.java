/*
 * RxJava function that captures a code, a request list, setting data, raw setting bytes and a
 * located-signals map, then, given a SignalService, passes all five in that order to
 * updateSettingBytes and returns the result. The constructor stores references, not copies, so
 * changes made to the array or collections before apply runs are seen by the call.
 */
package app.viewmodel;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.signalmanager.SignalService;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final class SettingApplier implements Function {
    public final int code;
    public final List requestList;
    public final ICommonSettingData newSettingData;
    public final byte[] settingBytes;
    public final Map locatedSignalsMap;

    public SettingApplier(int i, List list, ICommonSettingData iCommonSettingData, byte[] bArr, Map map) {
        this.code = i;
        this.requestList = list;
        this.newSettingData = iCommonSettingData;
        this.settingBytes = bArr;
        this.locatedSignalsMap = map;
    }

    @Override
    public final Object apply(Object obj) {
        return ((SignalService) obj).updateSettingBytes(code, requestList, newSettingData, settingBytes,
                locatedSignalsMap);
    }
}
