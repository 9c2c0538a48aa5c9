/*
 * Extracts the WxSettingVo nested in a WxSettingBean, as an RxJava mapping step.
 */
package alarm;

import com.velrotia.app.platform.saas.bean.WxSettingBean;

import io.reactivex.rxjava3.functions.Function;

public final class WxSettingVoExtractor implements Function {
    public WxSettingVoExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return ((WxSettingBean) obj).getWxSettingVo();
    }
}
