package app.alarm.adapter;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a signal response to the operation result code of its first value.
 */
public final class IntResultMapper implements Function {
    public IntResultMapper() {}

    /**
     * Empty or missing response data yields an error response with code -1 instead of throwing.
     */
    @Override
    public final Object apply(Object obj) {
        return UserPasswordService.toIntResult((BaseResponse) obj);
    }
}
