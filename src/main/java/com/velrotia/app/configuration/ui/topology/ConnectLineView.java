/*
 * Draws dashed straight links across the view, from its left edge to its right edge, each link
 * given as a pair of start and end y-coordinates in dp. Blue links are drawn first and red ones
 * over them. When a highlight value is set, links whose start y equals it are drawn thicker and
 * all others are faded; with no highlight every link is drawn at normal width and full opacity.
 * The setters keep the passed lists as they are and request a redraw, so onDraw always works from
 * the latest lists.
 */
package com.velrotia.app.configuration.ui.topology;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;

import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;

/**
 * 拓扑图连接线
 */
public class ConnectLineView extends View {
    public static final String TAG = "ConnectLineView";
    // 正常线宽
    public static final int NORMAL_WIDTH = 2;

    // 高亮线宽
    public static final int HIGH_LIGHT_WIDTH = 4;

    // 透明度
    public static final int LOW_LIGHT_ALPHA = 255 * 2 / 5;

    /**
     * Dash 5 and gap 10, in pixels, starting at phase 0.
     */
    public static final float[] DASH_INTERVALS = {5f, 10f};

    public final Context context;

    public List<Pair<Integer, Integer>> blueLines = new ArrayList<>();

    public List<Pair<Integer, Integer>> redLines = new ArrayList<>();

    /**
     * Holds a start y in dp, not a list index; -1 or any other negative value means no highlight.
     */
    public int highLightItem = -1;

    public ConnectLineView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 绘制线条
     *
     * @param canvas 画布对象
     * @param item 线条起止高度
     * @param colorId 线条颜色
     */
    public final void drawLine(Canvas canvas, Pair<Integer, Integer> item, int colorId) {
        // Negative endpoints are logged and the link is skipped.
        if (item.first < 0 || item.second < 0) {
            AppLogger.error(TAG, "Height less than zero");
            return;
        }

        LineState state = getLineState(item);
        Paint paint = createPaint(state);
        paint.setColor(Kits.getColor(colorId));
        // Alpha is set after the color because setColor also replaces the alpha.
        if (state == LineState.LOW_LIGHT) {
            paint.setAlpha(LOW_LIGHT_ALPHA);
        }
        Path path = new Path();
        // Endpoints are converted from dp to pixels, and x runs from 0 to the measured width, so
        // the view must be laid out for links to span it.
        path.moveTo(0, DisplayUtils.dp2px(context, item.first));
        path.lineTo(getMeasuredWidth(), DisplayUtils.dp2px(context, item.second));
        path.close();
        canvas.drawPath(path, paint);
    }

    public final Paint createPaint(LineState state) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(state == LineState.HIGH_LIGHT ? HIGH_LIGHT_WIDTH : NORMAL_WIDTH);
        paint.setPathEffect(new DashPathEffect(DASH_INTERVALS, 0));
        return paint;
    }

    public final LineState getLineState(Pair<Integer, Integer> pair) {
        if (highLightItem < 0) {
            return ConnectLineView.LineState.NORMAL;
        }
        // Matching uses the start y only, so every link leaving the same y is highlighted
        // together; e.g. highlight 58 makes (58, 94) thick and (22, 130) faded.
        return pair.first == highLightItem ? ConnectLineView.LineState.HIGH_LIGHT : ConnectLineView.LineState.LOW_LIGHT;
    }

    public final void drawBlueLine(Canvas canvas, Pair<Integer, Integer> item) {
        drawLine(canvas, item, R.color.dp_color_accent);
    }

    public final void drawRedLine(Canvas canvas, Pair<Integer, Integer> item) {
        drawLine(canvas, item, R.color.dp_color_semantic_urgent);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        blueLines.forEach(item -> drawBlueLine(canvas, item));
        redLines.forEach(item -> drawRedLine(canvas, item));
    }

    /**
     * 设置蓝色线条起始和结束，
     *
     * @param blueLines Pair<int,int>集合，
     *                  first = startHeight ,为起始点y坐标，单位dp
     *                  second = endHeight ，为结束点y坐标，单位dp
     */
    public void setBlueLines(List<Pair<Integer, Integer>> blueLines) {
        this.blueLines = blueLines;
        invalidate();
    }

    public void setHighLightItemHigh(int highLightItem) {
        this.highLightItem = highLightItem;
        invalidate();
    }

    /**
     * 设置红色线条起始和结束
     *
     * @param redLines Pair<int,int>集合，
     *                 first = startHeight ,为起始点y坐标，单位dp
     *                 second = endHeight ，为结束点y坐标，单位dp
     */
    public void setRedLines(List<Pair<Integer, Integer>> redLines) {
        this.redLines = redLines;
        invalidate();
    }

    public ConnectLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public enum LineState {
        NORMAL,
        HIGH_LIGHT,
        LOW_LIGHT
    }
}
