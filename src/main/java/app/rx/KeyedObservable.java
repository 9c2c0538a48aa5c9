/*
 * An Observable2 that carries a key of type K, fixed at construction and returned by getKey.
 */
package app.rx;

import annotations.Inject;

import core.Observable2;

public abstract class KeyedObservable<K, T> extends Observable2<T> {
    public final K key;

    public KeyedObservable(@Inject K key) {
        this.key = key;
    }

    @Inject
    public K getKey() {
        return key;
    }
}
