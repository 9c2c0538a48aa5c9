/*
 * RxJava function that captures the arguments of one setting update. Applied to a SignalService,
 * it returns updateSetting's result. The five fields are final and set once in the constructor, so
 * one instance always sends the same request.
 */
package app.communication.network;

import io.reactivex.rxjava3.functions.Function;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.signalmanager.SignalService;

import java.util.List;
import java.util.Map;

/**
 * 信号下发函数
 */
public final class SettingApplyFunction implements Function {
    public final List items;
    public final ICommonSettingData setting;
    public final Map params;
    public final String value;
    public final int mode;

    public SettingApplyFunction(int mode, List items, ICommonSettingData setting, String value, Map params) {
        this.mode = mode;
        this.items = items;
        this.setting = setting;
        this.value = value;
        this.params = params;
    }

    @Override
    public Object apply(Object service) {
        // Arguments are passed in the order mode, items, setting, value, params; any
        // non-SignalService input fails the cast.
        return ((SignalService) service).updateSetting(mode, items, setting, value, params);
    }
}
