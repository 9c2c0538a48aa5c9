/*
 * Caches one TreeDecorator per tree node so that view state survives repeated lookups of the same
 * node.
 */
package com.velrotia.app.uikit.bean;

import com.velrotia.app.base.bean.ITreeNode;

import java.util.HashMap;
import java.util.Map;

/**
 * TreeDecorator 仓
 *
 */
public class TreeDecoratorStore<T extends ITreeNode<T>> {
    private final Map<T, TreeDecorator<T>> mStore = new HashMap<>();

    public TreeDecoratorStore() {
    }

    /**
     * Returns the cached decorator, or creates, stores and returns a new one; a null node throws
     * when the constructor reads its parent.
     */
    public TreeDecorator<T> getDecorator(T t) {
        if (mStore.containsKey(t)) {
            return mStore.get(t);
        }
        TreeDecorator<T> treeDecorator = new TreeDecorator<>(t);
        mStore.put(t, treeDecorator);
        return treeDecorator;
    }

    public Map<T, TreeDecorator<T>> getStore() {
        return mStore;
    }
}
