/*
 * Adds spacing above and to the right of every item, but only when the list uses a
 * GridLayoutManager or a subclass of it. Other layout managers keep the zero offsets set by the
 * base class. Left and bottom offsets always stay zero.
 */
package com.velrotia.app.uikit.views.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向和纵向分割线装饰器
 *
 */
public class GridItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public GridItemSpacingDecoration(int space) {
        spacing = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            outRect.top = spacing;
            outRect.right = spacing;
        }
    }
}
