package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.BiFunction;

public final class ResponseSelectOperator implements BiFunction {
    public ResponseSelectOperator() {}

    @Override
    public final Object apply(Object obj, Object obj2) {
        BaseResponse baseResponse = (BaseResponse) obj;
        // The second response is discarded, but a non-BaseResponse still throws
        // ClassCastException.
        BaseResponse baseResponse2 = (BaseResponse) obj2;
        return baseResponse;
    }

    public ResponseSelectOperator(int i) {}
}
