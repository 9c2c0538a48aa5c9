package app.account.energy;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.rennorel.bean.ApplicationBean;

import java.util.function.Function;

public final class ApplicationBeanSucceedFunction implements Function {
    public ApplicationBeanSucceedFunction() {}

    /**
     * Same wrapping as ApplicationBeanSucceedMapper, but exposed through
     * java.util.function.Function instead of io.reactivex.rxjava3.functions.Function.
     */
    @Override
    public final Object apply(Object obj) {
        return BaseResponse.succeed((ApplicationBean) obj);
    }
}
