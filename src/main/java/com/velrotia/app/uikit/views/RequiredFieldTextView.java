/*
 * A text view that reserves extra start padding for a red asterisk and draws the asterisk there,
 * vertically centred, while required is true.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.velrotia.app.base.util.DisplayUtils;

public class RequiredFieldTextView extends AppCompatTextView {
    public Paint asteriskPaint;

    public boolean required = true;

    public RequiredFieldTextView(@NonNull Context context) {
        this(context, null);
    }

    public RequiredFieldTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        asteriskPaint = new Paint();
        asteriskPaint.setAntiAlias(true);
        asteriskPaint.setStyle(Paint.Style.FILL);
        asteriskPaint.setColor(Color.RED);
        asteriskPaint.setTextSize(DisplayUtils.dp2px(context, 16f));
        int paddingStart = getPaddingStart();
        int asteriskSizeWidth = (int) asteriskPaint.measureText("*");
        // The asterisk width is added to the existing start padding once, at construction. The
        // space stays reserved even when required is false, so toggling the flag does not move the
        // text.
        setPadding(paddingStart + asteriskSizeWidth, getPaddingTop(), getPaddingEnd(), getPaddingBottom());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (required) {
            Paint.FontMetrics fontMetrics = asteriskPaint.getFontMetrics();
            // Places the centre of the asterisk's text box on the view's vertical centre: baseline
            // = height/2 + (bottom - top)/2 - bottom. With height 100, top -40 and bottom 10, this
            // gives 50 + 25 - 10 = 65.
            float yPos = getMeasuredHeight() / 2f + (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom;
            // The x position puts the glyph just before the start padding edge, inside the
            // reserved space.
            canvas.drawText("*", getPaddingStart() - asteriskPaint.measureText("*"), yPos, asteriskPaint);
        }
    }

    public void setRequired(boolean required) {
        this.required = required;
        // invalidate makes the next draw reflect the new flag.
        invalidate();
    }
}
