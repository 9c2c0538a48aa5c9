package app.configuration.opensite;

import com.velrotia.app.configuration.bean.NetworkConfigItemBean;

import java.util.function.Function;

/**
 * Function forwarding to ParamsConfigFragment.toConfigItemValue. Input must be a
 * NetworkConfigItemBean.
 */
public final class k3_2 implements Function {
    public k3_2() {}

    @Override
    public final Object apply(Object obj) {
        return ParamsConfigFragment.toIpSettingInfo((NetworkConfigItemBean) obj);
    }
}
