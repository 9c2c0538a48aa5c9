package app.functions;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * The argument must be a BaseResponse. Any Throwable from MonitorViewModel.extractSignalList
 * propagates out of apply.
 */
public final class ResponseDataFunction implements Function {
    public ResponseDataFunction() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return MonitorViewModel.extractSignalList((BaseResponse) obj);
    }
}
