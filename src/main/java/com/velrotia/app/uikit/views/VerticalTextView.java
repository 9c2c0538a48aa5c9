/*
 * Custom view that draws one string turned on its side along a vertical path through the centre:
 * top to bottom when orientation is 0, bottom to top otherwise. Measuring swaps the text's
 * dimensions, so the text width sets the view height and the text height sets the view width.
 * onMeasure refreshes textBounds on every pass, and onDraw uses those bounds to position the path.
 * Setters that can change the size request a layout as well as a redraw.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.velrotia.app.uikit.R;

/**
 * 垂直的文本
 */
public class VerticalTextView extends View {
    /**
     * Used as raw pixels, both in initPaint and as the fallback for the dimension attribute.
     */
    public static final int DEFAULT_TEXT_SIZE = 16;
    public static final int DEFAULT_TEXT_COLOR = Color.BLACK;

    public TextPaint paint;
    public String text = "";
    /**
     * Reused buffer filled by onMeasure; it stays empty until the first measure pass.
     */
    public Rect textBounds = new Rect();
    /**
     * 0 文字从上往下排列，1 文字从下往上排列
     */
    public int orientation;

    public VerticalTextView(Context context) {
        // Goes through the attribute path with null attrs, so every value comes from the defaults.
        this(context, null);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the attributes are read, because they only override values on the paint.
        initPaint();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalTextView);
        CharSequence text = typedArray.getString(R.styleable.VerticalTextView_text);
        if (text != null) {
            this.text = text.toString();
        }
        int textSize = typedArray.getDimensionPixelOffset(R.styleable.VerticalTextView_text_size, DEFAULT_TEXT_SIZE);
        // A size of zero or less keeps the default size.
        if (textSize > 0) {
            paint.setTextSize(textSize);
        }
        int textColor = typedArray.getColor(R.styleable.VerticalTextView_text_color, DEFAULT_TEXT_COLOR);
        paint.setColor(textColor);
        orientation = typedArray.getInt(R.styleable.VerticalTextView_orientation, 0);
        typedArray.recycle();
        requestLayout();
        invalidate();
    }

    public final void initPaint() {
        paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setTextSize(DEFAULT_TEXT_SIZE);
        paint.setColor(DEFAULT_TEXT_COLOR);
        // drawTextOnPath places the text along the path according to this alignment, so centring
        // puts the string in the middle of the vertical line.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Unless the size is EXACTLY, the height is the text width plus the vertical padding, capped
     * by the spec size under AT_MOST. Example: width 120 with padding 8+8 gives 136, or 100 under
     * AT_MOST 100.
     */
    public final int measureHeight(int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        if (specMode != MeasureSpec.EXACTLY) {
            int result = textBounds.width() + getPaddingTop() + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
            return result;
        }
        return specSize;
    }

    /**
     * Mirrors measureHeight using the text height and the horizontal padding.
     */
    public final int measureWidth(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        if (specMode != MeasureSpec.EXACTLY) {
            int result = textBounds.height() + getPaddingLeft() + getPaddingRight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
            return result;
        }
        return specSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 文字沿控件中心的竖直路径绘制
        Path path = new Path();
        int height = getHeight();
        if (orientation == 0) {
            // 从上往下
            int startX = (getWidth() >> 1) - (textBounds.height() >> 1);
            path.moveTo(startX, 0);
            path.lineTo(startX, height);
        } else {
            // 从下往上
            int startX = (getWidth() >> 1) + (textBounds.height() >> 1);
            path.moveTo(startX, height);
            path.lineTo(startX, 0);
        }
        // No extra offsets; the position comes only from the path and the alignment.
        canvas.drawTextOnPath(text, path, 0, 0, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Must run before measuring, because both measure helpers and onDraw read these bounds.
        paint.getTextBounds(text, 0, text.length(), textBounds);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    /**
     * 设置文字
     *
     * @param text 文本
     */
    public void setText(String text) {
        // The size depends on the text bounds, so a new layout pass is needed as well as a redraw.
        this.text = text;
        requestLayout();
        invalidate();
    }

    /**
     * 设置文字颜色
     *
     * @param textColor 文字颜色
     */
    public void setTextColor(@ColorInt int textColor) {
        // A colour change does not affect the size, so a redraw is enough.
        paint.setColor(textColor);
        invalidate();
    }

    /**
     * 设置文字大小
     *
     * @param textSize 字体大小(pix)
     */
    public void setTextSize(int textSize) {
        // A new size changes the text bounds, so the view is measured again.
        paint.setTextSize(textSize);
        requestLayout();
        invalidate();
    }
}
