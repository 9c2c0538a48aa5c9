/*
 * RxJava BiFunction that casts both inputs to BaseResponse and returns
 * WifiSettingViewModel.combineWifiResponses for them, keeping the argument order with the Wi-Fi
 * result first.
 */
package app.login.adapter;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.BiFunction;

public final class ResponsePairFunction implements BiFunction {

    @Override
    public final Object apply(Object wifiResultBeanResponse, Object verificationRuleInfoResponse) {
        return WifiSettingViewModel.combineWifiResponses((BaseResponse) wifiResultBeanResponse, (BaseResponse) verificationRuleInfoResponse);
    }

}
