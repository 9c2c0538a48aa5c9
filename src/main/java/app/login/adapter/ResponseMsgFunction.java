/*
 * Function that returns getMsg() of a BaseResponse input, with no null or success checks.
 */
package app.login.adapter;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Function;

public final class ResponseMsgFunction implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((BaseResponse) obj).getMsg();
    }

}
