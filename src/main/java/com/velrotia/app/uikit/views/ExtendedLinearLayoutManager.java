/*
 * Caps the height a vertical RecyclerView measures to. setMeasuredDimension combines the pixel cap
 * maxHeight with the height of the first maxLines attached children, keeps the smaller of the two,
 * and turns the incoming height spec into an AT_MOST spec of that size before the normal measuring
 * runs.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical LinearLayoutManager whose list is no taller than maxHeight (pixels) and shows at most
 * maxLines items at once; 0 means no limit. The list scrolls past the limit.
 */
public class ExtendedLinearLayoutManager extends LinearLayoutManager {
    public int maxHeight;

    private int maxLines;

    public ExtendedLinearLayoutManager(Context context) {
        super(context);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int widthSpec, int heightSpec) {
        int limit = maxHeight;
        // Rows are counted only when more children are attached than maxLines. Decorated heights
        // plus top and bottom padding are summed: maxLines 3 with 40 px rows and 8 px padding each
        // side gives 136, and a maxHeight of 100 then limits the list to 100.
        if (maxLines > 0 && getChildCount() > maxLines) {
            int linesHeight = getPaddingTop() + getPaddingBottom();
            for (int i = 0; i < maxLines; i++) {
                linesHeight += getDecoratedMeasuredHeight(getChildAt(i));
            }
            limit = limit > 0 ? Math.min(limit, linesHeight) : linesHeight;
        }
        if (limit > 0) {
            int specSize = View.MeasureSpec.getSize(heightSpec);
            int mode = View.MeasureSpec.getMode(heightSpec);
            // An UNSPECIFIED parent gives no size, so the limit alone applies; otherwise the
            // smaller of the parent's size and the limit is used. AT_MOST lets a shorter list stay
            // shorter.
            int size = mode == View.MeasureSpec.UNSPECIFIED ? limit : Math.min(specSize, limit);
            heightSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST);
        }
        super.setMeasuredDimension(childrenBounds, widthSpec, heightSpec);
    }
}
