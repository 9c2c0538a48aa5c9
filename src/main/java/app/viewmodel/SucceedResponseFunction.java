/*
 * Function that wraps a SignalSettingData in BaseResponse.succeed, turning a plain setting item
 * into a response; input of any other type throws ClassCastException at the cast.
 */
package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;

import java.util.function.Function;

/**
 * {@link Function}封装
 */
public final class SucceedResponseFunction implements Function {
    public SucceedResponseFunction() {
    }

    @Override
    public final Object apply(Object _data) {
        return BaseResponse.succeed((SignalSettingData) _data);
    }
}
