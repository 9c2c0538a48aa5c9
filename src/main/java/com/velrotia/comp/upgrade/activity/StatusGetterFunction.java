/*
 * A Function that takes the upgrade-done LiveData out of an UpgradeViewModel through
 * getUpgradeDoneLiveData; its result type matches the input of LiveDataBooleanFunction.
 */
package com.velrotia.comp.upgrade.activity;

import androidx.lifecycle.LiveData;

import java.util.function.Function;

import app.upgrade.mapper.UpgradeViewModel;

public final class StatusGetterFunction implements Function<UpgradeViewModel, LiveData<Boolean>> {
    @Override
    public final LiveData<Boolean> apply(UpgradeViewModel upgradeViewModel) {
        return upgradeViewModel.getUpgradeDoneLiveData();
    }
}
