/*
 * Function returning a BaseResponse's data cast to String; data of another type throws
 * ClassCastException, and null passes through.
 */
package app.login.adapter;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Function;

public final class ResponseDataFunction implements Function {

    @Override
    public final Object apply(Object obj) {
        return (String) ((BaseResponse) obj).getData();
    }

}
