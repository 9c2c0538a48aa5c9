/*
 * Wraps a WxSettingVo in a successful BaseResponse through BaseResponse.succeed; input of any
 * other type throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.saas.bean.WxSettingBean;

import io.reactivex.rxjava3.functions.Function;

public final class WxSettingVoResponseWrapper implements Function {
    public WxSettingVoResponseWrapper() {}

    @Override
    public final Object apply(Object obj) {
        return BaseResponse.succeed((WxSettingBean.WxSettingVo) obj);
    }
}
