package app.configsync;

import com.velrotia.app.platform.common.BaseResponse;

import kj.ThrowingFunction;

/**
 * Throwing function that turns a BaseResponse into settings via SyncSettingViewModel.getSettings.
 */
public final class BaseResponseMapper implements ThrowingFunction {
    public BaseResponseMapper() {}

    @Override
    public final Object apply(Object obj) {
        return SyncSettingViewModel.getSettings((BaseResponse) obj);
    }

    public BaseResponseMapper(int i) {}
}
