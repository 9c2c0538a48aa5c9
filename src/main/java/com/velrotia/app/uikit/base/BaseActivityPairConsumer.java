package com.velrotia.app.uikit.base;

import android.util.Pair;

import java.util.function.Consumer;

/**
 * Pair consumer
 */
public final class BaseActivityPairConsumer implements Consumer {
    /**
     * 方法accept
     *
     * @param obj obj
     */
    @Override
    public final void accept(Object obj) {
        //  调用BaseActivity的静态方法restartActivityFromPair
        BaseActivity.restartActivityFromPair((Pair) obj);
    }
}
