/*
 * Draws a 288-degree gauge track with a value label and a caption under it. On top of the track it
 * draws colored segments whose length follows the numeric value of the center text. The
 * constructor reads text, colors, sizes and bottom margins from the ArcProgress styleable
 * attributes into fields, then builds the paints through initPaints; setters later update the
 * field, and the paint where one holds the value, before calling invalidate. onDraw works out
 * every position again from the current width and height and draws the track and the texts. It
 * then parses the center text: below 1.4 gives a blue segment only, 1.4 up to 1.8 adds a
 * color_ffbb33 segment, and 1.8 or more adds a red segment capped at value 3.
 */
package com.velrotia.app.uikit.views.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.uikit.R;

/**
 * @ClassName : ArcProgressView
 * @Description : 此类作用: 弧形进度条和文字
 */
public class ArcProgressView extends View {
    /**
     * Angles run clockwise from 3 o'clock, so a 288-degree sweep from 126 ends at 414, which is 54
     * degrees. That leaves a 72-degree gap centered on the bottom of the view.
     */
    public static final float ARC_SWEEP_ANGLE = 288F;
    public static final String TAG = "ArcProgressView";
    /**
     * This string is shown instead of the value when the center text is empty or equals it, and in
     * that case no colored segment is drawn.
     */
    public final String naText = "N/A";

    public final float defaultTextSize = 20;
    public final String defaultBottomText = "PUE";

    public final float defaultValueSize = 20;
    /**
     * Field initializers run after the View super constructor, so getResources() is already usable
     * here. These colors only serve as fallbacks for the styled attributes.
     */
    public final int defaultCenterColor = getResources().getColor(R.color.black);
    public final int defaultBottomColor = getResources().getColor(R.color.black);
    /**
     * Set in the constructor from 50 sp and 10 sp, and used only as getDimension fallbacks when
     * the layout gives no bottom margins.
     */
    public final float defaultCenterMarginBottom;
    public final float defaultBottomMarginBottom;
    public int centerTextColor;
    public int bottomTextColor;
    /**
     * These initial strings are always replaced in the constructor, either by the attribute value
     * or by naText or defaultBottomText.
     */
    public String centerText = "1.25";
    public String bottomText = "1.25";
    public float centerTextMarginBottom;
    public float bottomTextMarginBottom;
    public TextPaint centerTextPaint;
    public TextPaint bottomTextPaint;
    public float topTextSize;
    public float centerTextSize;
    public float bottomTextSize;

    /**
     * 圆弧的画笔
     */
    public Paint arcPaint;

    /**
     * 圆弧总进度
     */
    public int max = 100;

    /**
     * 圆弧当前进度
     */
    public float currentProgress = 50;

    public ArcProgressView(Context context) {
        this(context, null);
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Computed before the attributes are read because they serve as defaults below. With
        // scaledDensity 3, 50 sp becomes 150 px.
        defaultCenterMarginBottom = spToPx(getResources(), 50);
        defaultBottomMarginBottom = spToPx(getResources(), 10);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArcProgress, defStyleAttr, 0);
        // An absent or empty attribute falls back to naText, so a view declared without text shows
        // N/A and draws no colored segment until setCenterText is called.
        centerText = TextUtils.isEmpty(ta.getString(R.styleable.ArcProgress_defaultCenterText))
                ? naText : ta.getString(R.styleable.ArcProgress_defaultCenterText);
        // getDimension defaults are raw pixel values, so the fallback 20 here means 20 px, not 20
        // sp.
        centerTextSize = ta.getDimension(R.styleable.ArcProgress_defaultCenterTextSize, defaultTextSize);
        centerTextMarginBottom = ta.getDimension(R.styleable.ArcProgress_defaultCenterTextMarginBottom,
                defaultCenterMarginBottom);
        centerTextColor = ta.getColor(R.styleable.ArcProgress_defaultCenterTextColor, defaultCenterColor);

        bottomText = TextUtils.isEmpty(ta.getString(R.styleable.ArcProgress_defaultBottomText))
                ? defaultBottomText : ta.getString(R.styleable.ArcProgress_defaultBottomText);
        bottomTextSize = ta.getDimension(R.styleable.ArcProgress_defaultBottomTextSize, defaultValueSize);
        bottomTextMarginBottom = ta.getDimension(R.styleable.ArcProgress_defaultBottomTextMarginBottom,
                defaultBottomMarginBottom);
        bottomTextColor = ta.getColor(R.styleable.ArcProgress_defaultBottomTextColor, defaultBottomColor);
        ta.recycle();
        // This must run after the fields above are set, because the paints copy color and size
        // from them. The setters also rely on these paints already existing.
        initPaints();
    }

    /**
     * dp转换为px
     *
     * @param resources Resources
     * @param dp
     * @return 转换结果
     */
    public static float dpToPx(Resources resources, float dp) {
        // Multiplies by density and adds 0.5, and the result stays a float: with density 2, 10 dp
        // returns 20.5.
        return dp * resources.getDisplayMetrics().density + 0.5f;
    }

    /**
     * sp转换为 px
     *
     * @param resources Resources
     * @param sp
     * @return 转换结果
     */
    public static float spToPx(Resources resources, float sp) {
        // Uses scaledDensity, so the result also follows the user's font scale: with scaledDensity
        // 2.5, 8 sp is 20 px.
        return sp * resources.getDisplayMetrics().scaledDensity;
    }

    private String getBottomText() {
        return this.bottomText;
    }

    private int getMax() {
        return this.max;
    }

    public final void initPaints() {
        centerTextPaint = new TextPaint();
        centerTextPaint.setColor(getCenterTextColor());
        centerTextPaint.setTextSize(centerTextSize);
        centerTextPaint.setAntiAlias(true);

        bottomTextPaint = new TextPaint();
        bottomTextPaint.setColor(getBottomTextColor());
        bottomTextPaint.setTextSize(bottomTextSize);
        bottomTextPaint.setAntiAlias(true);

        arcPaint = new Paint();
        arcPaint.setColor(getResources().getColor(R.color.gray));
        arcPaint.setAntiAlias(true);
        // The stroke width is given in sp, so it grows with the font setting. ROUND caps give each
        // arc rounded ends that reach slightly past its sweep.
        arcPaint.setStrokeWidth(spToPx(getResources(), 8));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getBottomTextColor() {
        return bottomTextColor;
    }

    public String getCenterText() {
        return centerText;
    }

    public int getCenterTextColor() {
        return centerTextColor;
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    public float getTopTextSize() {
        return topTextSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas white first, so any background drawable set on the view is
        // painted over.
        canvas.drawColor(getResources().getColor(R.color.white));

        // A fixed 15 px inset on every side; the oval follows the view's aspect ratio, so a view
        // that is not square draws an elliptical arc.
        RectF rectArc = new RectF(15, 15, getWidth() - 15, getHeight() - 15);
        // The full-length track is drawn first. The value segments are later drawn over it from
        // the same start angle.
        arcPaint.setColor(getResources().getColor(R.color.theme_default_color_control_normal));
        canvas.drawArc(rectArc, 126, ARC_SWEEP_ANGLE, false, arcPaint);
        // Kits.multiAddFloat adds its arguments, so this is the height minus half of (descent +
        // ascent) of the center paint. Both text baselines are then raised from this point by
        // their own bottom margins.
        float centerY = getHeight() - Kits.multiAddFloat(centerTextPaint.descent(), centerTextPaint.ascent()) / 2;

        if (!TextUtils.isEmpty(bottomText)) {
            // Centers the caption horizontally at (width minus text width) / 2. For example, a 300
            // px wide view with 60 px of text starts the text at x = 120.
            float bottomTextOffsetX = Kits.multiAddFloat(getWidth(), -bottomTextPaint.measureText(getBottomText())) / 2f;
            canvas.drawText(getBottomText(), bottomTextOffsetX, Kits.multiAddFloat(centerY, -bottomTextMarginBottom),
                    bottomTextPaint);
        }
        // Null, empty or the literal N/A all draw naText and return before parsing, so only the
        // track and labels appear.
        if (TextUtils.isEmpty(centerText) || TextUtils.equals(centerText, naText)) {
            canvas.drawText(naText, Kits.multiAddFloat(getWidth(), -centerTextPaint.measureText(naText)) / 2f,
                    centerY - centerTextMarginBottom, centerTextPaint);
            return;
        }
        float centerTextOffsetX = Kits.multiAddFloat(getWidth(), -centerTextPaint.measureText(getCenterText())) / 2f;
        canvas.drawText(getCenterText(), centerTextOffsetX, Kits.multiAddFloat(centerY, -centerTextMarginBottom),
                centerTextPaint);

        // Any other center text that does not parse as a float draws no progress.
        // Negative values match no branch below and draw no progress.
        float pue;
        try {
            pue = Float.parseFloat(centerText);
        } catch (NumberFormatException e) {
            return;
        }
        // With max 100, a value v sweeps v / 300 * 100 * 288 degrees, which is 96 degrees per
        // unit, so 1.0 gives about 96 degrees.
        if (pue >= 0 && pue < 1.4f) {
            arcPaint.setColor(getResources().getColor(R.color.blue));
            canvas.drawArc(rectArc, 126, (float) (Kits.divide(pue, 300.0, 4) * getMax() * ARC_SWEEP_ANGLE), false,
                    arcPaint);
        } else if (pue >= 1.4f && pue < 1.8f) {
            // The first segment is fixed at the 1.4 boundary: 1.4 / 300 * 100 * 288 is about 134.4
            // degrees.
            float angleLevel1 = (float) (Kits.divide(1.4f, 300.0, 4) * getMax() * ARC_SWEEP_ANGLE);
            // 绘制第一个颜色的圆弧
            arcPaint.setColor(getResources().getColor(R.color.blue));
            canvas.drawArc(rectArc, 126, angleLevel1, false, arcPaint);
            // 绘制第二个颜色的圆弧
            float angleLevel2 = (float) (Kits.divide(Math.abs(pue - 1.4f), 300.0, 4) * getMax() * ARC_SWEEP_ANGLE);
            // The second segment starts where the first ends, at 126 plus angleLevel1, and covers
            // pue minus 1.4. For 1.6 that is about 19.2 degrees.
            arcPaint.setColor(getResources().getColor(R.color.color_ffbb33));
            canvas.drawArc(rectArc, Kits.multiAddFloat(126, angleLevel1), angleLevel2, false, arcPaint);
        } else if (pue >= 1.8f) {
            // From 1.8 upward the first two segments are drawn at full length, about 134.4 and
            // 38.4 degrees for the 1.4 and 0.4 spans.
            float angleLevel1 = (float) (Kits.divide(1.4f, 300.0, 4) * getMax() * ARC_SWEEP_ANGLE);
            // 绘制第一个颜色的圆弧

            arcPaint.setColor(getResources().getColor(R.color.blue));
            canvas.drawArc(rectArc, 126, angleLevel1, false, arcPaint);

            // 绘制第二个颜色的圆弧
            float angleLevel2 = (float) (Kits.divide(0.4f, 300.0, 4) * getMax() * ARC_SWEEP_ANGLE);

            arcPaint.setColor(getResources().getColor(R.color.color_ffbb33));
            canvas.drawArc(rectArc, Kits.multiAddFloat(126, angleLevel1), angleLevel2, false, arcPaint);

            // Capping at 3 keeps the total inside the track: 1.4 + 0.4 + 1.2 = 3.0, which maps to
            // exactly 288 degrees with max 100.
            pue = pue > 3 ? 3 : pue;
            // 绘制第三个颜色的圆弧
            float angleLevel3 = (float) (Kits.divide(Math.abs(Kits.multiAddFloat(pue,-1.8f)), 300.0, 4) * getMax() * ARC_SWEEP_ANGLE);
            // The red segment starts after both earlier ones. For 2.5 it covers 0.7 of a unit,
            // about 67.2 degrees.
            arcPaint.setColor(getResources().getColor(R.color.red));
            canvas.drawArc(rectArc, Kits.multiAddFloat(126, angleLevel1, angleLevel2), angleLevel3, false, arcPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    public void setBottomTextColor(int bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
        bottomTextPaint.setColor(bottomTextColor);
        invalidate();
    }

    public void setBottomTextMarginBottom(float bottomTextMarginBottomVal) {
        // The argument is taken in dp and converted here, while the margins from attributes arrive
        // already in pixels.
        this.bottomTextMarginBottom = dpToPx(getResources(), bottomTextMarginBottomVal);
        invalidate();
    }

    /**
     * The int is applied as pixels to both the field and the paint, with no unit conversion.
     */
    public void setBottomTextSize(int bottomTextSize) {
        this.bottomTextSize = bottomTextSize;
        bottomTextPaint.setTextSize(bottomTextSize);
        invalidate();
    }

    /**
     * Drawing follows this text: a numeric string sets the colored segments, and anything else
     * shows only the track and labels.
     */
    public void setCenterText(String centerText) {
        this.centerText = centerText;
        invalidate();
    }

    public void setCenterTextColor(@ColorInt int centerTextColor) {
        this.centerTextColor = centerTextColor;
        centerTextPaint.setColor(centerTextColor);
        invalidate();
    }

    public void setCenterTextMarginBottom(float centerTextMarginBottomVal) {
        this.centerTextMarginBottom = dpToPx(getResources(), centerTextMarginBottomVal);
        invalidate();
    }

    public void setCenterTextSize(int centerTextSize) {
        this.centerTextSize = centerTextSize;
        centerTextPaint.setTextSize(centerTextSize);
        invalidate();
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    public void setTopTextSize(float topTextSize) {
        this.topTextSize = topTextSize;
        invalidate();
    }
}
