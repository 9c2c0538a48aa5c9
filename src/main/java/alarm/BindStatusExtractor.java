package alarm;

import com.velrotia.app.platform.saas.bean.WxSettingBean;

import kj.o_2;

public final class BindStatusExtractor implements o_2 {
    public BindStatusExtractor() {}

    public BindStatusExtractor(int i) {}

    @Override
    public final Object apply(Object obj) {
        // Returns the bind flag of a WxSettingBean, boxed as an Object.
        return ((WxSettingBean) obj).isBind();
    }
}
