/*
 * Keeps a LinearLayoutManager-backed list able to bring a chosen adapter position to the top edge
 * of the view. scrollToItem picks a strategy from the current first and last visible positions,
 * and when the target lies below the visible range it jumps there and sets pendingScroll. The
 * scroll listener installed by every constructor then runs on the next onScrolled callback,
 * measures the target child's top and scrolls by that amount. targetPosition, pendingScroll and
 * layoutManager are the state shared between the two paths, and layoutManager must be set through
 * setLayoutManager before scrollToItem does anything.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义RecyclerView：支持滑动到指定子项至顶部
 */
public class ScrollTopRecyclerView extends RecyclerView {

    /**
     * 滚动到的目标position
     */
    public int targetPosition;

    /**
     * 滚动结束后是否还需将目标项调整至顶部
     */
    public boolean pendingScroll;

    /**
     * 布局管理器
     */
    public LinearLayoutManager layoutManager;


    public ScrollTopRecyclerView(@NonNull Context context) {
        super(context);
        // Each constructor installs exactly one listener, so every instance gets the
        // pending-scroll correction regardless of how it is inflated.
        initScrollListener();
    }

    public ScrollTopRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public ScrollTopRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollListener();
    }

    /**
     * Started scrolling: Due to the addition of listeners to onscrolled, monitoring changes in scrolling
     * The mechanism of asynchronous scrollToPosition is linked in order to achieve non blocking measurement of whether the return position is completed or not
     */
    private void initScrollListener() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager == null) {
                    return;
                }
                if (getAdapter() == null) {
                    return;
                }
                int itemCount = getAdapter().getItemCount();
                if (pendingScroll) {
                    // The flag is cleared before scrollBy, because scrollBy fires onScrolled again
                    // and would otherwise repeat the correction.
                    pendingScroll = false;
                    // Converts the adapter position into a child index, e.g. target 13 with first
                    // visible 10 gives child 3.
                    int childPosition = targetPosition - layoutManager.findFirstVisibleItemPosition();
                    // The child may still be off screen or beyond the adapter range after the
                    // jump; in that case no correction is made and the flag stays cleared.
                    if (childPosition >= 0 && childPosition < itemCount && childPosition < getChildCount()) {
                        int top = getChildAt(childPosition).getTop();
                        // Scrolling by the child's top offset moves that child's top edge to the
                        // top of the view.
                        scrollBy(0, top);
                    }
                }
            }
        });
    }

    /**
     * Sliding to the specified subentry to the top of the screen
     *
     * @param position sub item
     */
    public void scrollToItem(int position) {
        if (layoutManager == null) {
            return;
        }
        targetPosition = position;
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // A target at or above the first visible row is handed to scrollToPosition with no
        // follow-up correction.
        if (position <= firstVisibleItem) {
            scrollToPosition(position);
        } else if (position <= lastVisibleItem) {
            // A visible target is aligned directly, e.g. first visible 4 and position 6 read child
            // 2 and scroll by its top.
            int top = getChildAt(position - firstVisibleItem).getTop();
            scrollBy(0, top);
        } else {
            scrollToPosition(targetPosition);
            // A target below the visible range first needs its layout pass, so the exact alignment
            // is deferred to onScrolled.
            pendingScroll = true;
        }
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        // The manager is installed before the type check; any non-LinearLayoutManager, including
        // null, then raises IllegalArgumentException, and layoutManager keeps its previous value.
        super.setLayoutManager(layout);
        if (layout instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) layout;
        } else {
            throw new IllegalArgumentException("not support");
        }
    }
}
