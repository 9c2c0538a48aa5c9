package app.alarm.adapter;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a signal response to whether its first value is 0.
 */
public final class BoolResultMapper implements Function {
    public BoolResultMapper() {}

    /**
     * True only when the first value reads 0. Empty or missing data gives an error response with
     * -1.
     */
    @Override
    public final Object apply(Object response) {
        return UserPasswordService.toBoolResult((BaseResponse) response);
    }
}
