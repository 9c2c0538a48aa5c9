/*
 * Decorates a RecyclerView with divider bars. getItemOffsets reserves dividerSize pixels below
 * each item in VERTICAL mode, or to its right otherwise, and onDraw paints a rectangle into that
 * gap. The helpers isFirstRow, isLastRow and isLastColumn decide which items get a gap or a bar,
 * using the adapter count and the layout manager position, with grid span handling. Insets are
 * stored in pixels: the dp setters convert through DisplayUtils at call time, while the Px setters
 * store values as given. Drawing reads only paint, so the color setters update both dividerColor
 * and paint.
 */
package app.monitor.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.uikit.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * ListDividerDecoration，分割线装饰器
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * 分割线方向
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DividerOrientation {
    }

    /**
     * 水平
     */
    public static final int HORIZONTAL = 0;
    /**
     * 垂直
     */
    public static final int VERTICAL = 1;
    /**
     * In pixels, and used unconverted for both the offset and the bar thickness.
     */
    public static final int DEFAULT_DIVIDER_SIZE = 2;
    public static final int DEFAULT_COLOR = 0xFFEAEAEA;
    /**
     * A dp value. createDefault passes it to setHorizontalInset, which converts it to pixels.
     */
    public static final int DEFAULT_INSET_DP = 12;

    public Context context;
    /**
     * Only VERTICAL is tested. Any other value takes the horizontal path in both offsets and
     * drawing.
     */
    public int orientation;
    /**
     * When true, drawVertical paints no bar under first-row items, though their offset is still
     * reserved.
     */
    public Boolean showFirstDivider = Boolean.FALSE;
    /**
     * Inset fields are pixels and shorten the bar at each end. Top and bottom apply to horizontal
     * bars, left and right to vertical bars.
     */
    public int topInset;
    public int bottomInset;
    public int leftInset;
    public int rightInset;
    public int dividerColor = DEFAULT_COLOR;
    public int dividerSize = DEFAULT_DIVIDER_SIZE;
    public Paint paint;
    /**
     * Only getItemOffsets reads this. false removes the bottom gap of the last row, while
     * drawVertical skips that row's bar either way.
     */
    public boolean drawLastItem = true;
    /**
     * Despite the name, this is read only in horizontal mode. true removes the right gap of the
     * last column.
     */
    public boolean skipLastRow = false;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param orientation 方向
     */
    public ListDividerDecoration(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
        // Starts with DEFAULT_COLOR until setDividerColorRes or resolveThemeColor replaces it.
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(DEFAULT_COLOR);
    }

    /**
     * 默认产生一个水平分割线，分割线颜色取自主题
     *
     * @param context 上下文
     * @return 水平分割线，分割线颜色取自主题
     */
    public static ListDividerDecoration createDefault(@NonNull Context context) {
        // A 1 px bar under each item, in the theme color, inset DEFAULT_INSET_DP dp at left and
        // right.
        ListDividerDecoration decoration = new ListDividerDecoration(context, ListDividerDecoration.VERTICAL);
        decoration.setDividerSizePx(1);
        decoration.resolveThemeColor();
        decoration.setHorizontalInset(DEFAULT_INSET_DP);
        return decoration;
    }

    /**
     * 当前列是否为最后一列
     *
     * @param parent parent
     * @param view view
     * @return 当前列是否为最后一列
     */
    public final boolean isLastColumn(RecyclerView parent, View view) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Missing adapter or layout manager means no item counts as last, so every item keeps its
        // gap.
        if (adapter == null || layoutManager == null) {
            return false;
        }

        int totalItemCount = adapter.getItemCount();
        if (layoutManager instanceof GridLayoutManager) {
            // With zero or one item, the single position is treated as the last column.
            if (totalItemCount <= 1) {
                // 只有一项
                return true;
            }
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // Columns are counted by position only. With 3 spans, positions 2, 5 and 8 give
            // (p+1)%3 == 0, so they are last.
            return (grid.getPosition(view) + 1) % grid.getSpanCount() == 0;
        } else if (layoutManager instanceof LinearLayoutManager) {
            // In a linear list, only the final adapter position counts as the last column.
            return totalItemCount == ((LinearLayoutManager) layoutManager).getPosition(view) + 1;
        }
        return false;
    }

    /**
     * 是否是最后一行
     *
     * @param parent parent
     * @param view view
     * @return 是否是最后一行
     */
    public final boolean isLastRow(RecyclerView parent, View view) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (adapter == null || layoutManager == null) {
            return false;
        }
        int totalItemCount = adapter.getItemCount();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // Math.max keeps the divisor at 1 or more, guarding the modulo and division below.
            int spanCount = Math.max(grid.getSpanCount(), 1);
            int position = ((GridLayoutManager) layoutManager).getPosition(view);
            int remainder = totalItemCount % spanCount;
            int maxRow = totalItemCount / spanCount;
            if (remainder != 0) {
                // A partial row counts as a row. With 7 items and 3 spans: remainder 1, maxRow 2
                // becomes 3, and positions 6..8 form the last row, so only position 6 exists
                // there. With 6 items: maxRow 2, positions 3..5.
                maxRow++;
            }
            return position <= maxRow * spanCount - 1 && position >= (maxRow - 1) * spanCount;
        } else if (layoutManager instanceof LinearLayoutManager) {
            return totalItemCount == ((LinearLayoutManager) layoutManager).getPosition(view) + 1;
        }
        return false;
    }

    /**
     * 是否是第一行
     *
     * @param parent parent
     * @param view view
     * @return 是否是第一行
     */
    public final boolean isFirstRow(RecyclerView parent, View view) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (adapter == null || layoutManager == null) {
            return false;
        }
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            int spanCount = Math.max(grid.getSpanCount(), 1);
            int position = ((GridLayoutManager) layoutManager).getPosition(view);
            // The first row holds positions 0 through spanCount-1.
            return position < spanCount;
        } else if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getPosition(view) == 0;
        }
        return false;
    }

    /**
     * 绘制水平方向分割线
     *
     * @param canvas canvas
     * @param parent parent
     */
    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // Walks attached child views, not adapter items. Each item not in the last column gets a
        // bar dividerSize wide at its right margin edge.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (!isLastColumn(parent, child)) {
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                if (!(layoutParams instanceof RecyclerView.LayoutParams)) {
                    // Children whose params are not RecyclerView.LayoutParams get no bar, since
                    // margins cannot be read.
                    continue;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                final int dividerLeft = child.getRight() + params.rightMargin;
                final int dividerRight = dividerLeft + dividerSize;
                // addExact and subtractExact throw ArithmeticException on int overflow instead of
                // wrapping.
                top = Math.addExact(top, topInset);
                bottom = Math.subtractExact(bottom, bottomInset);
                canvas.drawRect(dividerLeft, top, dividerRight, bottom, paint);
            }
        }
    }

    /**
     * 绘制垂直方向分割线
     *
     * @param canvas canvas
     * @param parent parent
     */
    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        // Paints a bar dividerSize tall under each attached child's bottom margin, spanning its
        // width minus the left and right insets.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (isLastRow(parent, child)) {
                continue;
            }
            if (isFirstRow(parent, child) && showFirstDivider) {
                continue;
            }
            // Compares with the next attached child. For the last index getChildAt returns null,
            // which counts as a match, so a bar is drawn.
            if (!isSameBackgroundColor(child, parent.getChildAt(i + 1))) {
                continue;
            }
            // Unlike drawHorizontal, the params are cast without an instanceof check.
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int dividerTop = child.getBottom() + params.bottomMargin;
            final int dividerBottom = dividerTop + dividerSize;
            int left = Math.addExact(child.getLeft() - params.leftMargin, leftInset);
            int right = Math.subtractExact(child.getRight() + params.rightMargin, rightInset);
            canvas.drawRect(left, dividerTop, right, dividerBottom, paint);
        }
    }

    /**
     * 判断相同背景颜色
     *
     * @param child child
     * @param nextChild nextChild
     * @return 是否是相同颜色背景
     */
    public final boolean isSameBackgroundColor(View child, View nextChild) {
        // Returns false only when both views have ColorDrawable backgrounds with different colors.
        // A null view or any other background type counts as a match.
        if (child == null) {
            return true;
        }
        if (child.getBackground() instanceof ColorDrawable) {
            int color = ((ColorDrawable) child.getBackground()).getColor();
            // 分割线针对Item的颜色一致才绘制
            if (nextChild != null && nextChild.getBackground() instanceof ColorDrawable) {
                return color == ((ColorDrawable) nextChild.getBackground()).getColor();
            }
        }
        return true;
    }

    /**
     * 设置分割线距离右边的距离
     *
     * @param inset inset
     */
    public void setRightInset(int inset) {
        // dp is converted with the context given at construction. The result replaces any earlier
        // pixel value.
        this.rightInset = DisplayUtils.dp2px(context, inset);
    }

    /**
     * 设置底部间距
     *
     * @param bottomInset bottomInset
     */
    public void setBottomInset(int bottomInset) {
        this.bottomInset = DisplayUtils.dp2px(context, bottomInset);
    }

    /**
     * 设置分割线距离左边的距离
     *
     * @param inset inset
     */
    public void setLeftInset(int inset) {
        this.leftInset = DisplayUtils.dp2px(context, inset);
    }

    /**
     * 设置左右内边距
     *
     * @param inset inset
     */
    public void setHorizontalInset(int inset) {
        // Applies the same dp inset to both ends of vertical-mode bars.
        setLeftInset(inset);
        setRightInset(inset);
    }

    /**
     * 设置分割线距离顶部的距离
     *
     * @param inset inset
     */
    public void setTopInset(int inset) {
        this.topInset = DisplayUtils.dp2px(context, inset);
    }

    /**
     * 设置分割线距离右边的距离
     *
     * @param rightInset rightInset
     */
    public void setRightInsetPx(int rightInset) {
        // Stores a raw pixel value, with no conversion.
        this.rightInset = rightInset;
    }

    /**
     * 设置分割线距离左边的距离
     *
     * @param leftInset leftInset
     */
    public void setLeftInsetPx(int leftInset) {
        this.leftInset = leftInset;
    }

    /**
     * 设置上下缩进
     *
     * @param inset inset
     */
    public void setInsets(int inset) {
        // Applies the same dp inset to both ends of horizontal-mode bars.
        setTopInset(inset);
        setBottomInset(inset);
    }

    /**
     * 设置最后一项分割线是否绘制
     *
     * @param drawLastItem drawLastItem
     */
    public void setDrawLastItem(boolean drawLastItem) {
        this.drawLastItem = drawLastItem;
    }

    /**
     * 设置水平方向最后一列是否不留分割线间距
     *
     * @param showFirstDivider showFirstDivider
     */
    public void setSkipLastRow(boolean showFirstDivider) {
        this.skipLastRow = showFirstDivider;
    }

    /**
     * 设置分割线的大小，单位：dp
     *
     * @param size 分割线的大小，单位：dp
     */
    public void setDividerSizeDp(float size) {
        // Zero or negative sizes are ignored, keeping the previous size.
        if (size <= 0) {
            return;
        }
        this.dividerSize = DisplayUtils.dp2px(context, size);
    }

    /**
     * 设置分割线的大小，单位：px
     *
     * @param size 分割线的大小，单位：px
     */
    public void setDividerSizePx(int size) {
        if (size <= 0) {
            return;
        }
        this.dividerSize = size;
    }

    /**
     * 设置分割线的颜色,颜色资源ID
     *
     * @param colorId colorId
     */
    public void setDividerColorRes(int colorId) {
        // Non-positive IDs are ignored, leaving the current color.
        if (colorId <= 0) {
            return;
        }
        this.dividerColor = ContextCompat.getColor(context, colorId);
        paint.setColor(this.dividerColor);
    }

    /**
     * 从主题中解析分割线颜色
     */
    public void resolveThemeColor() {
        Resources.Theme currentTheme = context.getTheme();
        TypedValue typedValue = new TypedValue();
        // Resolves with reference-following on, so data holds the color value itself. If the
        // attribute is absent, the color comes from the theme_default_list_divider resource.
        if (currentTheme.resolveAttribute(R.attr.themeListDivider, typedValue, true)) {
            this.dividerColor = typedValue.data;
        } else {
            this.dividerColor = currentTheme.getResources().getColor(R.color.theme_default_list_divider, currentTheme);
        }
        paint.setColor(this.dividerColor);
    }

    @Override
    public void getItemOffsets(@io.reactivex.rxjava3.annotations.NonNull Rect outRect, @io.reactivex.rxjava3.annotations.NonNull View view, @io.reactivex.rxjava3.annotations.NonNull RecyclerView parent,
                               @io.reactivex.rxjava3.annotations.NonNull RecyclerView.State state) {
        // super clears outRect, so an item keeps a zero offset unless a branch below sets it.
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == VERTICAL) {
            // Equivalent to "not last row, or drawLastItem". Only a last-row item with
            // drawLastItem false keeps a zero bottom gap.
            if (!isLastRow(parent, view) || isLastRow(parent, view) && drawLastItem) {
                outRect.set(0, 0, 0, dividerSize);
            }
        } else {
            if (isLastColumn(parent, view) && skipLastRow) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, dividerSize, 0);
            }
        }
    }

    @Override
    public void onDraw(@io.reactivex.rxjava3.annotations.NonNull Canvas canvas, RecyclerView parent, @io.reactivex.rxjava3.annotations.NonNull RecyclerView.State state) {
        // Without a layout manager the position helpers cannot run, so nothing is drawn. onDraw
        // paints beneath the item views, and the reserved offsets keep the bars visible.
        if (parent.getLayoutManager() == null) {
            return;
        }
        if (orientation == VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }

    }
}
