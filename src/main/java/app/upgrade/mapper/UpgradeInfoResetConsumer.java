/*
 * Consumer that unchecks each UpgradeInfoBean it receives by calling setChecked(false).
 */
package app.upgrade.mapper;

import com.velrotia.comp.upgrade.bean.UpgradeInfoBean;

import java.util.function.Consumer;

public final class UpgradeInfoResetConsumer implements Consumer {
    public void accept(Object o) {
        ((UpgradeInfoBean) o).setChecked(false);
    }
}
