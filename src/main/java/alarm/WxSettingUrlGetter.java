package alarm;

import com.velrotia.app.platform.saas.bean.WxSettingBean;

import kj.o_2;

public final class WxSettingUrlGetter implements o_2 {
    public WxSettingUrlGetter() {}

    /**
     * Extracts only the URL from the setting bean. Input must be a WxSettingBean.
     */
    @Override
    public Object apply(Object t) {
        return ((WxSettingBean) t).getUrl();
    }

    public WxSettingUrlGetter(int i) {}
}
