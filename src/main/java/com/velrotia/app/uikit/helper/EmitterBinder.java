/*
 * Hands each subscriber's emitter to AntiJitterHelper by writing its package-visible field, so the
 * helper's sendData can push values into that stream.
 */
package com.velrotia.app.uikit.helper;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * 订阅时将发射器交给 {@link AntiJitterHelper}
 */
public final class EmitterBinder<T> implements ObservableOnSubscribe<T> {
    private final AntiJitterHelper<T> helper;

    public EmitterBinder(AntiJitterHelper<T> helper) {
        this.helper = helper;
    }

    @Override
    public final void subscribe(ObservableEmitter<T> emitter) {
        helper.emitter = emitter;
    }
}
