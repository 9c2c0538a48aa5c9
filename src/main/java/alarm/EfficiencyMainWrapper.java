/*
 * Wraps an EfficiencyMainNewBean in a new BaseResponse through its data constructor, for use as an
 * RxJava mapping step.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.saas.bean.EfficiencyMainNewBean;

import io.reactivex.rxjava3.functions.Function;

public final class EfficiencyMainWrapper implements Function {
    public EfficiencyMainWrapper() {}

    @Override
    public final Object apply(Object obj) {
        return new BaseResponse((EfficiencyMainNewBean) obj);
    }
}
