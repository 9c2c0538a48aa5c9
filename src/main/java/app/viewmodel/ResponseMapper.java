/*
 * RxJava Function that passes a BaseResponse to ElabelBinViewModel.extractKpiGroupValue and
 * returns the result; any Throwable from that call becomes an onError signal in the stream.
 */
package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * {@link Function}封装
 */
public final class ResponseMapper implements Function {
    public ResponseMapper() {
    }

    @Override
    public final Object apply(Object _data) throws Throwable {
        return ElabelBinViewModel.extractKpiGroupValue((BaseResponse) _data);
    }
}
