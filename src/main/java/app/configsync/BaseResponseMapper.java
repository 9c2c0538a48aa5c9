/*
 * RxJava Function that passes a BaseResponse to SyncSettingViewModel.getSettings; input of any
 * other type throws ClassCastException.
 */
package app.configsync;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BaseResponseMapper implements Function {
    public BaseResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        return SyncSettingViewModel.getSettings((BaseResponse) obj);
    }
}
