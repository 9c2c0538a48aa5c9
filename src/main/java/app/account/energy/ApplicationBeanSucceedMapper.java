/*
 * Wraps each item as a successful response for RxJava mapping: it casts the input to
 * ApplicationBean and returns BaseResponse.succeed of it, so any other input type throws
 * ClassCastException.
 */
package app.account.energy;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.rennorel.bean.ApplicationBean;
import io.reactivex.rxjava3.functions.Function;

public final class ApplicationBeanSucceedMapper implements Function {
    public ApplicationBeanSucceedMapper() {}

    @Override
    public final Object apply(Object obj) {
        return BaseResponse.succeed((ApplicationBean) obj);
    }
}
