/*
 * Function that unwraps a BaseResponse and returns its data cast to List.
 */
package app.deregister;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.List;
import java.util.function.Function;

/**
 * 获取BaseResponse reponse中的data对象
 *
 */
public final class BaseResponseDataFunction implements Function {
    public BaseResponseDataFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        // A null data value passes through as null, while non-List data throws ClassCastException.
        return (List) ((BaseResponse) obj).getData();
    }
}
