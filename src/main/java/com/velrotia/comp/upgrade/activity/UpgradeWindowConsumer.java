package com.velrotia.comp.upgrade.activity;

import android.view.Window;

import java.util.function.Consumer;

/**
 * Delegates to UpgradeActivity.keepScreenOn; holds no logic of its own.
 */
public final class UpgradeWindowConsumer implements Consumer<Window> {
    @Override
    public final void accept(Window window) {
        UpgradeActivity.keepScreenOn(window);
    }
}
