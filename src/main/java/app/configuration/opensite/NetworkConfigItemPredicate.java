/*
 * Keeps network config items that ParamsConfigFragment.isContentChanged reports as changed, so it
 * can be used directly in stream filters.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.NetworkConfigItemBean;

import java.util.function.Predicate;

public final class NetworkConfigItemPredicate implements Predicate<NetworkConfigItemBean> {
    @Override
    public boolean test(NetworkConfigItemBean itemBean) {
        return ParamsConfigFragment.isContentChanged(itemBean);
    }
}
