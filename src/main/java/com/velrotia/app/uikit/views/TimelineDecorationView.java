/*
 * Item decoration for a RecyclerView that reserves a fixed left gutter on each item and draws a
 * timeline in it. The constructor converts the dp constants to pixels once. getItemOffsets
 * reserves the gutter, and onDraw fills the canvas white, then for each visible child draws a dot
 * a quarter of the way down and vertical segments above and below it. Whether a child gets the
 * upper segment, the lower one or both depends on whether it is the first item, the last item or
 * neither.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;

/**
 * 时间线轴修饰类
 */
public class TimelineDecorationView extends RecyclerView.ItemDecoration {

    /**
     * Gutter width in dp; it is also the space the dot is centred in.
     */
    public static final int TIMELINE_OFFSET_DP = 30;

    public static final int LINE_WIDTH_DP = 1;

    public static final int DOT_RADIUS_DP = 4;

    /**
     * Shared by the dots and the lines. Its stroke width sets the line thickness, and with the
     * default fill style the dots are drawn filled.
     */
    public final Paint linePaint;

    public final Context context;

    public final int timelineOffset;

    public final int dotRadius;

    public TimelineDecorationView(Context context) {
        this.context = context;
        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(R.color.theme_default_app_text_color_disable, null));
        linePaint.setStrokeWidth(DisplayUtils.dp2px(context, (float) LINE_WIDTH_DP));
        timelineOffset = DisplayUtils.dp2px(context, (float) TIMELINE_OFFSET_DP);
        dotRadius = DisplayUtils.dp2px(context, (float) DOT_RADIUS_DP);
    }

    /**
     * 获得对应 ItemView 的偏移量
     *
     * @param outRect 各个方向的偏移量
     * @param view ItemView
     * @param parent parent
     * @param state state
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces whatever the superclass set; only the left inset is reserved, with no top,
        // right or bottom spacing.
        outRect.set(timelineOffset, 0, 0, 0);
    }

    /**
     * 在每个条目左侧绘制时间线的圆点和竖线
     *
     * @param canvas canvas
     * @param parent parent
     * @param state state
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // Runs before the items are drawn, so the whole area behind them, including the gutter,
        // becomes white.
        canvas.drawColor(context.getResources().getColor(R.color.white, null));
        int totalCount = parent.getChildCount();
        for (int i = 0; i < totalCount; i++) {
            View childView = parent.getChildAt(i);
            // x轴坐标，y轴坐标，圆点上沿，圆点下沿，控件底部
            int left = childView.getLeft();
            // Centre of the gutter. Example: with 30dp at density 2, timelineOffset is 60, so a
            // child at left 60 gets x = 30.
            int x = left - timelineOffset / 2;
            int childTop = childView.getTop();
            // The dot sits a quarter of the way down the child; for a 200px-tall child at top 0, y
            // = 50.
            int y = childTop + childView.getHeight() / 4;
            // The upper segment stops at yEnd and the lower one starts at yStart, so the lines
            // meet the dot instead of crossing it.
            float yEnd = Kits.multiAdd(y, -dotRadius);
            float yStart = Kits.multiAdd(y, dotRadius);
            float maxHeight = childView.getBottom();
            // 当前position的ItemView
            int position = parent.getChildAdapterPosition(childView);
            // The first item draws only the lower segment so the timeline starts at its dot; a
            // single-item list also takes this branch.
            if (position == 0) {
                // 最上条目的绘制顺序为先画点，后画下竖线
                canvas.drawCircle(x, y, dotRadius, this.linePaint);
                canvas.drawLine(x, yStart, x, maxHeight, this.linePaint);
            } else if (position == state.getItemCount() - 1) {
                // 最底条目的绘制顺序为先画点，后画上竖线
                canvas.drawCircle(x, y, dotRadius, this.linePaint);
                // The last item draws only the upper segment so the timeline ends at its dot.
                canvas.drawLine(x, childTop, x, yEnd, this.linePaint);
            } else {
                // 除上下外的其他条目绘制顺序为先画点，后画上下竖线
                canvas.drawCircle(x, y, dotRadius, this.linePaint);
                canvas.drawLine(x, childTop, x, yEnd, this.linePaint);
                // Middle items draw both segments, joining the timeline across adjacent children.
                canvas.drawLine(x, yStart, x, maxHeight, this.linePaint);
            }
        }
    }
}
