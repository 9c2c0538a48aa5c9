/*
 * Raw Consumer that casts its argument to LoadingDialogFragment and passes it to
 * UpgradeActivity.disableKeyCancel.
 */
package com.velrotia.comp.upgrade.activity;

import app.monitor.model.LoadingDialogFragment;

import java.util.function.Consumer;

public final class UpgradeResultConsumer implements Consumer {
    public UpgradeResultConsumer() {}

    @Override
    public final void accept(Object obj) {
        UpgradeActivity.disableKeyCancel((LoadingDialogFragment) obj);
    }
}
