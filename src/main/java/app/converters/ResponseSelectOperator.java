/*
 * Combines two BaseResponse values by returning the first one unchanged. The second is only cast,
 * so it must be a BaseResponse or null.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.BiFunction;

public final class ResponseSelectOperator implements BiFunction {
    public ResponseSelectOperator() {}

    @Override
    public final Object apply(Object kept, Object other) {
        BaseResponse keptResponse = (BaseResponse) kept;
        BaseResponse otherResponse = (BaseResponse) other;
        return keptResponse;
    }
}
