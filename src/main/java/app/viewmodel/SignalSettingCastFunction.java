/*
 * Function that narrows a common setting item to SignalSettingData for stream map steps; an item
 * of another ICommonSettingData type throws ClassCastException, and null passes through unchanged.
 */
package app.viewmodel;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import java.util.function.Function;

/**
 * {@link Function}封装
 */
public final class SignalSettingCastFunction implements Function {
    public SignalSettingCastFunction() {
    }

    @Override
    public final Object apply(Object _data) {
        return (SignalSettingData) (ICommonSettingData) _data;
    }
}
