package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.saas.bean.EfficiencyMainNewBean;

import kj.o_2;

/**
 * Wraps the bean with the BaseResponse constructor rather than BaseResponse.succeed.
 */
public final class EfficiencyMainWrapper implements o_2 {
    public EfficiencyMainWrapper() {}

    @Override
    public final Object apply(Object obj) {
        return new BaseResponse((EfficiencyMainNewBean) obj);
    }

    public EfficiencyMainWrapper(int i) {}
}
