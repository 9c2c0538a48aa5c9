package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

/**
 * {@link ThrowingFunction}封装
 */
public final class ResponseMapper implements ThrowingFunction {
    public ResponseMapper() {
    }

    @Override
    public final Object apply(Object _data) throws Throwable {
        return ElabelBinViewModel.extractKpiGroupValue((BaseResponse) _data);
    }
}
