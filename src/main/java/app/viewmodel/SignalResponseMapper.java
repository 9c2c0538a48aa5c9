package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

// 方法引用
public final class SignalResponseMapper implements ThrowingFunction {
    /**
     * Unwraps a BaseResponse to its data. Any other input type fails the cast.
     */
    @Override
    public final Object apply(Object response) {
        return ((BaseResponse)response).getData();
    }
}
