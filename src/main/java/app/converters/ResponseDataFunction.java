/*
 * Extracts getData() from a BaseResponse and casts it to List. Data of any other type throws
 * ClassCastException, while null passes through.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;
import java.util.List;

public final class ResponseDataFunction implements Function {
    public ResponseDataFunction() {}

    @Override
    public final Object apply(Object obj) {
        return (List) ((BaseResponse) obj).getData();
    }
}
