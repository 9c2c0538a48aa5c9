/*
 * Wraps a ResourceCheckBean with BaseResponse.succeed rather than the plain constructor used by
 * the other wrappers; other input types throw ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.saas.bean.ResourceCheckBean;

import io.reactivex.rxjava3.functions.Function;

/**
 * Resource check wrapper
 */
public final class ResourceCheckWrapper implements Function {
    public ResourceCheckWrapper() {}

    @Override
    public Object apply(Object resourceCheckBean) {
        return BaseResponse.succeed((ResourceCheckBean) resourceCheckBean);
    }
}
