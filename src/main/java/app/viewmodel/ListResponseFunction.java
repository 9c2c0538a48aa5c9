package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

import java.util.List;

/**
 * {@link ThrowingFunction}封装
 */
public final class ListResponseFunction implements ThrowingFunction {
    public ListResponseFunction() {
    }

    @Override
    public final Object apply(Object _data) {
        return new BaseResponse<>((List) _data);
    }
}
