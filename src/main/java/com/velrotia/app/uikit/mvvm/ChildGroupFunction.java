/*
 * Lets Optional.map take a ViewGroup's first child when that child is a ViewGroup; otherwise null
 * empties the Optional.
 */
package com.velrotia.app.uikit.mvvm;

import android.view.ViewGroup;

import java.util.function.Function;

final class ChildGroupFunction implements Function<ViewGroup, ViewGroup> {
    ChildGroupFunction() {
    }

    @Override
    public ViewGroup apply(ViewGroup viewGroup) {
        return MVVMLoadingActivity.firstChildGroupOf(viewGroup);
    }
}
