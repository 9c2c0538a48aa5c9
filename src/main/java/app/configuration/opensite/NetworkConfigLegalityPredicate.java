/*
 * Passes a network config item exactly when its own isLegality returns true, so it can be used in
 * stream matching or filtering.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.NetworkConfigItemBean;

import java.util.function.Predicate;

/**
 * 判断网络配置显示值是否合法
 */
public final class NetworkConfigLegalityPredicate implements Predicate<NetworkConfigItemBean> {
    @Override
    public boolean test(NetworkConfigItemBean networkConfigItemBean) {
        return networkConfigItemBean.isLegality();
    }
}
