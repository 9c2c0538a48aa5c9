/*
 * Maps each WxSettingBean to its isBind() result; any other input type throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.saas.bean.WxSettingBean;

import io.reactivex.rxjava3.functions.Function;

public final class BindStatusExtractor implements Function {
    public BindStatusExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return ((WxSettingBean) obj).isBind();
    }
}
