/*
 * RxJava Function that, applied to a SignalService, sends a setting update built from five values
 * captured at construction and returns that call's result.
 */
package app.viewmodel;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;
import java.util.List;
import java.util.Map;

public final class SignalSettingQueryFunction implements Function {
    public final int code;
    public final List items;
    public final ICommonSettingData settingData;
    public final String text;
    public final Map extras;

    public SignalSettingQueryFunction(int code, List items, ICommonSettingData settingData, String text, Map extras) {
        this.code = code;
        this.items = items;
        this.settingData = settingData;
        this.text = text;
        this.extras = extras;
    }

    @Override
    public final Object apply(Object obj) {
        // The values are passed in constructor order. The List, the setting data and the Map are
        // held by reference, so changes made to them before apply runs are visible to
        // updateSetting.
        return ((SignalService) obj).updateSetting(this.code, this.items, this.settingData, this.text, this.extras);
    }
}
