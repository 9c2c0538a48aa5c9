package app.viewmodel;

import app.device.DeviceApi;

import com.velrotia.app.platform.common.BaseResponse;

import gj.ApiSingle;

import kj.ThrowingFunction;

/**
 * Queries the online status from the device API
 */
public final class DeviceQueryFunction2 implements ThrowingFunction<DeviceApi,
        ApiSingle<BaseResponse<Boolean>>> {
    /**
     * Takes nothing but the API, so every apply makes the same isOnline call.
     */
    @Override
    public final ApiSingle<BaseResponse<Boolean>> apply(DeviceApi api) {
        return api.isOnline();
    }
}
