/*
 * Adapts BaseConfigBean.parseValueRange to a raw Function. Each input is cast to
 * DeviceParamRangesRespBean, and the parsed range is returned as a plain Object.
 */
package app.platform.config;

import com.velrotia.app.platform.cloud.bean.BaseConfigBean;
import com.velrotia.app.platform.cloud.bean.DeviceParamRangesRespBean;

import java.util.function.Function;

public final /* synthetic */ class ConfigBeanMapper implements Function {
    public final Object apply(Object obj) {
        return BaseConfigBean.parseValueRange((DeviceParamRangesRespBean) obj);
    }
}
