package app.login.adapter;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Combines two BaseResponse values through WifiSettingViewModel.combineWifiResponses; other
 * argument types fail the cast.
 */
public final class ResponsePairFunction implements BiFunction {

    @Override
    public final Object apply(Object obj, Object obj2) {
        return WifiSettingViewModel.combineWifiResponses((BaseResponse) obj, (BaseResponse) obj2);
    }

}
