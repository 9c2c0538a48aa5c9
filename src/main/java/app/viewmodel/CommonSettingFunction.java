/*
 * An RxJava Function that captures five setting arguments when it is built. When applied, it casts
 * its input to SignalService and returns the result of updateSetting called with those arguments.
 * The same captured values are reused on every apply.
 */
package app.viewmodel;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.signalmanager.SignalService;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final class CommonSettingFunction implements Function {
    public final List settingList;
    public final Map settingParams;
    public final int settingType;
    public final ICommonSettingData settingData;
    public final String settingKey;

    public CommonSettingFunction(int settingType, List settingList, ICommonSettingData settingData, String settingKey,
            Map settingParams) {
        this.settingType = settingType;
        this.settingList = settingList;
        this.settingData = settingData;
        this.settingKey = settingKey;
        this.settingParams = settingParams;
    }

    /**
     * An input that is not a SignalService throws ClassCastException at the cast.
     */
    @Override
    public final Object apply(Object obj) {
        return ((SignalService) obj).updateSetting(settingType, settingList, settingData, settingKey,
                settingParams);
    }
}
