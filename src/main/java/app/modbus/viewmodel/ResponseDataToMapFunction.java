/*
 * Unwraps a BaseResponse to its data, cast to HashMap, for use in an RxJava mapping step. Data of
 * another type throws ClassCastException, while null data passes through as null.
 */
package app.modbus.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;
import java.util.HashMap;

public final class ResponseDataToMapFunction implements Function {
    public ResponseDataToMapFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((HashMap) ((BaseResponse) obj).getData());
    }
}
