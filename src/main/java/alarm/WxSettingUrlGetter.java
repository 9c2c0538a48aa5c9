/*
 * RxJava Function mapping a WxSettingBean to its URL; a null input throws NullPointerException on
 * getUrl.
 */
package alarm;

import com.velrotia.app.platform.saas.bean.WxSettingBean;

import io.reactivex.rxjava3.functions.Function;

public final class WxSettingUrlGetter implements Function {
    public WxSettingUrlGetter() {}

    @Override
    public Object apply(Object t) {
        return ((WxSettingBean) t).getUrl();
    }
}
