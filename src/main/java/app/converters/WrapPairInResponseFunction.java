/*
 * Wraps an android.util.Pair input in a new BaseResponse through its Pair constructor, building a
 * new object on each call.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class WrapPairInResponseFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return new BaseResponse( (android.util.Pair) obj );
    }
}
