package alarm;

import com.velrotia.app.platform.saas.bean.WxSettingBean;

import kj.o_2;

/**
 * Unwraps the nested WxSettingVo from a WxSettingBean without adding any response wrapper.
 */
public final class WxSettingVoExtractor implements o_2 {
    public WxSettingVoExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return ((WxSettingBean) obj).getWxSettingVo();
    }

    public WxSettingVoExtractor(int i) {}
}
