/*
 * Exposes ParamsConfigFragment.toIpSettingInfo as a raw java.util.function.Function for mapping
 * configuration items.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.NetworkConfigItemBean;

import java.util.function.Function;

/**
 * Function forwarding to ParamsConfigFragment.toIpSettingInfo. Input must be a
 * NetworkConfigItemBean.
 */
public final class ConfigItemToIpSettingFunction implements Function {
    public ConfigItemToIpSettingFunction() {}

    @Override
    public final Object apply(Object obj) {
        // The result is returned as Object because the Function is raw, so callers must cast it.
        return ParamsConfigFragment.toIpSettingInfo((NetworkConfigItemBean) obj);
    }
}
