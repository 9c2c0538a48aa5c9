package com.velrotia.comp.upgrade.activity;

import com.velrotia.comp.upgrade.bean.UpgradeInfoBean;

import java.util.function.Consumer;

/**
 * Delegates to UpgradeActivity.clearUpgradeFlagsOn; holds no logic of its own.
 */
public final class UpgradeInfoConsumer implements Consumer<UpgradeInfoBean> {
    @Override
    public final void accept(UpgradeInfoBean upgradeInfoBean) {
        UpgradeActivity.clearUpgradeFlagsOn(upgradeInfoBean);
    }
}
