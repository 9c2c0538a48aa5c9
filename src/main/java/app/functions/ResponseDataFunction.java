package app.functions;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * The argument must be a BaseResponse. Any Throwable from MonitorViewModel.extractSignalList
 * propagates out of apply.
 */
public final class ResponseDataFunction implements o_2 {
    public ResponseDataFunction() {
    }

    // The int argument is not used.
    public ResponseDataFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return MonitorViewModel.extractSignalList((BaseResponse) obj);
    }
}
