/*
 * Long-click listener that returns BaseBottomTabActivity.alwaysAllowFilter's result for the view
 * as the handled flag.
 */
package com.velrotia.app.uikit.base;

import android.view.View;

/**
 * alwaysAllowFilter
 */
public final class BottomTabLongClickListener implements View.OnLongClickListener {
    public BottomTabLongClickListener() {
    }

    @Override
    public final boolean onLongClick(View view) {
        return BaseBottomTabActivity.alwaysAllowFilter(view);
    }
}
