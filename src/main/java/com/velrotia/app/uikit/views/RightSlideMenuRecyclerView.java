/*
 * A RecyclerView whose rows are ViewGroups with two children; a left drag on a row scrolls it to
 * reveal its second child as a menu. ACTION_DOWN picks the row under the finger and records its
 * position. Once a horizontal move passes the touch slop, onInterceptTouchEvent takes over the
 * gesture and onTouchEvent scrolls the row, capped at the menu width. On release,
 * settleMenuPosition animates the row fully open or closed through the Scroller, and computeScroll
 * applies each step. Only one row is tracked at a time: touching another row snaps the previous
 * one shut, and removing adapter items closes the open row.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.Kits;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.function.Supplier;

import app.log.AppLogger;

/**
 * RecyclerView listItem 右滑，出现菜单
 *
 */
public class RightSlideMenuRecyclerView extends RecyclerView {
    public static final String TAG = "RightSlideMenuRecyclerView";

    public static final int INVALID_POSITION = -1;
    public static final int ACTION_MOVE_VALUE = 2;
    public ViewGroup currentMenuView;
    /**
     * Width of the touched row's second child, or INVALID_POSITION (-1) when the row does not have
     * exactly two children, which makes onTouchEvent refuse to slide it.
     */
    public int maxScrollDistance;

    public Scroller scroller;
    public int lastX;
    public int downX;
    public int downY;
    public int touchSlop;
    public boolean isDragging;
    /**
     * Keyed by adapter position; a true value blocks sliding for that row, and positions never set
     * allow it.
     */
    public final LinkedHashMap<Integer, Boolean> positionSlideableMap = new LinkedHashMap<>();
    /**
     * When false, both touch handlers behave like a plain RecyclerView.
     */
    public boolean canMove = true;
    public Supplier<Boolean> slideCondition;
    /**
     * Adapter position of the touched row, computed as the first visible position plus the child
     * index, or INVALID_POSITION when the touch hit no ViewGroup child.
     */
    public int currentPosition;

    public RightSlideMenuRecyclerView(Context context) {
        this(context, null);
    }

    public RightSlideMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightSlideMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller(context);
    }

    public static void closeMenuForView(RightSlideMenuRecyclerView view) {
        view.closeMenu();
    }

    @Override
    public void computeScroll() {
        // While the animation started by settleMenuPosition runs, each frame moves the row and
        // invalidates to request the next frame.
        if (scroller.computeScrollOffset()) {
            if (currentMenuView != null) {
                currentMenuView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
                invalidate();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int downUpValue = 0;
        final int currX = (int) event.getX();
        if (event.getAction() == ACTION_MOVE_VALUE) {
            // downUpValue is zero or positive when the finger is at or to the left of where it
            // went down.
            downUpValue = Math.subtractExact(downX, currX);
        }
        // The parent is kept from taking the gesture during a leftward or still move, and for any
        // event while a menu is open; && binds before ||. For example, a touch down at x 300
        // followed by a move at x 250 gives 50, so the parent is blocked.
        getParent().requestDisallowInterceptTouchEvent(
                event.getAction() == ACTION_MOVE_VALUE && downUpValue >= 0 || isMenuOpen());
        return super.dispatchTouchEvent(event);
    }

    public final void settleMenuPosition() {
        if (currentMenuView == null) {
            return;
        }

        final int currentScrollX = currentMenuView.getScrollX();
        // Snaps to the nearer end: at or beyond half the menu width the row opens fully, otherwise
        // it closes, taking one millisecond per pixel. With width 200 and scroll 120, it scrolls
        // 80 px over 80 ms; with scroll 60, it scrolls -60 px over 60 ms.
        if (currentScrollX >= maxScrollDistance / 2) {
            scroller.startScroll(currentScrollX, 0, maxScrollDistance - currentScrollX, 0,
                    Math.abs(maxScrollDistance - currentScrollX));
        } else {
            scroller.startScroll(currentScrollX, 0, -currentScrollX, 0, Math.abs(currentScrollX));
        }
        invalidate();
        isDragging = false;
    }

    public final ViewGroup findTouchedChild() {
        LayoutManager layoutManager = getLayoutManager();
        // Requires a LinearLayoutManager: a missing one throws NullPointerException and any other
        // type throws ClassCastException.
        int firstPosition = ((LinearLayoutManager) Objects.requireNonNull(layoutManager)).findFirstVisibleItemPosition();
        AppLogger.info(TAG, "calculateChildViewPositionByCoordinate firstPosition = " + firstPosition);
        int childCount = getChildCount();
        Rect rect = new Rect();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView == null || childView.getVisibility() == GONE) {
                continue;
            }
            // 计算子视图的点击区域
            childView.getHitRect(rect);
            // Hit rects are in this view's coordinates, the same space as downX and downY.
            if (rect.contains(downX, downY)) {
                if (childView instanceof ViewGroup) {
                    currentPosition = firstPosition + i;
                    return (ViewGroup) childView;
                }
            }
        }
        currentPosition = INVALID_POSITION;
        return null;
    }

    /**
     * 设置 list item 条目的滑动状态，值为 true 时该条目不可滑动
     *
     * @param position 条目位置
     * @param slideable 为 true 时禁止该条目滑动
     */
    public void setPositionSlideable(int position, boolean slideable) {
        positionSlideableMap.put(position , slideable);
    }

    /**
     * When the touch hits no row, currentMenuView keeps pointing at the previous row and
     * maxScrollDistance is left unchanged.
     */
    public final void updateTouchedMenu() {
        isDragging = false;
        ViewGroup view = findTouchedChild();
        if (view != null) {
            if (currentMenuView != null && !currentMenuView.equals(view)) {
                // 点击另外一行，关闭前一行的菜单
                if (currentMenuView.getScrollX() != 0) {
                    // scrollTo closes the old row at once, without animation.
                    currentMenuView.scrollTo(0, 0);
                }
            }
            currentMenuView = view;
            currentMenuView.setClickable(true);
            maxScrollDistance = currentMenuView.getChildCount() == 2
                    ? currentMenuView.getChildAt(1).getWidth()
                    : INVALID_POSITION;
        }
    }

    public final void initScroller(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public final boolean shouldStartSlide(int currentX, int currentY) {
        if (currentPosition == INVALID_POSITION) {
            return false;
        }
        // A slide starts only over a known row, and only when horizontal travel exceeds vertical
        // travel and reaches the touch slop. subtractExact throws ArithmeticException on int
        // overflow instead of wrapping.
        int dx = Math.abs(Math.subtractExact(currentX, downX));
        int dy = Math.abs(Math.subtractExact(currentY, downY));
        if (dx > dy && dx >= touchSlop) {
            if (slideCondition != null) {
                // 使用传递过来的 Supplier 执行操作
                slideCondition.get();
            }
            isDragging = true;
            return true;
        }
        return false;
    }

    /**
     * menu 菜单是否处于展开状态
     *
     * @return true-展开，false-未展开
     */
    public boolean isMenuOpen() {
        return currentMenuView != null && currentMenuView.getScrollX() != 0;
    }

    public void clearMenu() {
        // Unlike closeMenu, this also drops the row reference, so the next touch cannot treat that
        // row as the previous one.
        closeMenu();
        currentMenuView = null;
    }

    public final void closeMenu() {
        // Closes instantly with scrollTo; only settleMenuPosition animates.
        if (currentMenuView != null && currentMenuView.getScrollX() != 0) {
            currentMenuView.scrollTo(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canMove) {
            return super.onInterceptTouchEvent(event);
        }
        int action = event.getAction();
        int currentX = (int) event.getX();
        int currentY = (int) event.getY();
        switch (action) {
            // Records where the gesture began and selects the touched row before any move is
            // judged.
            case MotionEvent.ACTION_DOWN:
                lastX = currentX;
                downX = currentX;
                downY = currentY;
                updateTouchedMenu();
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the rest of the gesture from the child views, so the
                // following events go to onTouchEvent.
                if (shouldStartSlide(currentX, currentY)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canMove) {
            return super.onTouchEvent(event);
        }
        // Boolean.TRUE.equals treats a missing entry as false, so positions never set can slide.
        boolean canSlide = Boolean.TRUE.equals(positionSlideableMap.get(currentPosition));
        // The four checks are combined by Kits.multiOrLogical; when this branch runs, the menu
        // closes at once and the event is handled as normal list scrolling.
        if (Kits.multiOrLogical(!isDragging, maxScrollDistance == INVALID_POSITION, currentMenuView == null,
                canSlide)) {
            closeMenu();
            return super.onTouchEvent(event);
        }
        int currentX = (int) event.getX();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                moveMenu(currentX);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                settleMenuPosition();
                break;
            default:
                break;
        }
        return true;
    }

    public final void moveMenu(int currentX) {
        if (currentMenuView == null) {
            return;
        }
        // deltaX is positive when the finger moves left, which scrolls the content left to show
        // the menu. A step that would end past the menu width, or at 0 or below, is skipped
        // entirely: with width 200 and scroll 180, a 30 px step would reach 210 and is not
        // applied.
        final int deltaX = Math.subtractExact(lastX, currentX);
        int newScrollX = deltaX + currentMenuView.getScrollX();
        if (newScrollX <= maxScrollDistance && newScrollX > 0) {
            currentMenuView.scrollBy(deltaX, 0);
        }
        // lastX advances even when a step was skipped, so that movement is never applied later.
        lastX = currentX;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter == null) {
            return;
        }
        // A new observer is registered on each non-null adapter passed in.
        adapter.registerAdapterDataObserver(new AdapterObserver(this));
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    /**
     * 设置 Supplier
     *
     * @param supplier Supplier 对象
     */
    public void setSupplier(Supplier<Boolean> supplier) {
        slideCondition = supplier;
    }

    public static class AdapterObserver extends AdapterDataObserver {
        public final RightSlideMenuRecyclerView recyclerView;

        public AdapterObserver(RightSlideMenuRecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /**
         * Any removal closes the open menu, because rows after the removed range change position.
         */
        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            if (recyclerView != null) {
                closeMenuForView(recyclerView);
            }
        }
    }
}
