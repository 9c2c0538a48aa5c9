/*
 * Vertical index strip that draws each entry of a letter array centered in an equal-height slot,
 * and maps a finger's y position back to a slot. A touch that lands on a new letter stores it as
 * currentLetter, redraws so that letter takes the highlight color, and reports it to the
 * registered listener. setCurrentLetter moves the highlight from code without calling the
 * listener.
 */
package com.velrotia.app.uikit.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.uikit.R;

/**
 * A 至 Z 字母索引快速浏览 <br>
 */
public class LetterIndexBar extends View {
    public Paint paint;
    /**
     * Highlighted entry. It is null until a touch or setCurrentLetter picks one, and while null no
     * letter is highlighted.
     */
    public String currentLetter;
    public String[] letters = {
        "A", "B", "C", "D", "E", "F", "G",
        "H", "I", "J", "K", "L", "M", "N",
        "O", "P", "Q", "R", "S", "T",
        "U", "V", "W", "X", "Y", "Z"
    };
    public int highlightColor;
    public int normalColor;
    public LetterIndexBar.OnLetterTouchListener listener;

    public LetterIndexBar(Context context) {
        this(context, null);
    }

    public LetterIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);

        // When the attributes are absent, text falls back to the secondary color and the highlight
        // to the accent color. The TypedArray is recycled once both are read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LetterIndexBar);
        this.paint.setTextSize(DisplayUtils.sp2Px(context, 12.0F));
        this.normalColor = typedArray.getColor(R.styleable.LetterIndexBar_android_textColor,
                context.getColor(R.color.dp_color_secondary));
        this.highlightColor = typedArray.getColor(R.styleable.LetterIndexBar_highlightTextColor,
                context.getColor(R.color.dp_color_accent));
        typedArray.recycle();
    }

    public String[] getLetters() {
        return this.letters;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets getHeight() / letters.length pixels, e.g. 520 pixels over 26 letters
        // gives slots 20 pixels tall.
        float height = (float)this.getHeight() / this.letters.length;
        for (int i = 0; i < this.letters.length; i++) {
            float textWidth = this.paint.measureText(this.letters[i]);
            Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
            // Baseline that centers the glyph box on slot i: the slot center i * height + height /
            // 2, plus half the font height, minus bottom. With 20 pixel slots, letter 0 is
            // centered on y = 10.
            float textHeight = ((fontMetrics.bottom - fontMetrics.top) / 2.0F + ((float)i * height + height / 2.0F) - fontMetrics.bottom);

            if (this.letters[i].equals(this.currentLetter)) {
                this.paint.setColor(this.highlightColor);
            } else {
                this.paint.setColor(this.normalColor);
            }

            canvas.drawText(this.letters[i], ((float)this.getWidth() - textWidth) / 2.0F, textHeight, this.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // ACTION_DOWN and ACTION_MOVE both select, so dragging along the strip updates the
            // letter as the finger moves. Both then fall through to return true.
            case 0:
            case 2:
                float y = event.getY();
                float height = (float)this.getHeight();
                // Slot index by truncation: y = 95 with 20 pixel slots gives 4, which is "E". A y
                // slightly above the top (between -20 and 0) truncates to 0. A y past the bottom
                // gives an index that the range check drops.
                int selectedIndex = (int)(y / (height / (float)this.letters.length));
                if (selectedIndex >= 0 && selectedIndex < this.letters.length) {
                    // Staying inside the same slot skips both the redraw and the callback, so the
                    // listener hears only touches that change the letter.
                    if (this.letters[selectedIndex].equals(this.currentLetter)) {
                        return true;
                    }

                    this.currentLetter = this.letters[selectedIndex];
                    this.invalidate();
                    if (this.listener != null) {
                        this.listener.onLetterTouched(this.currentLetter);
                    }
                }
            // Every event is consumed, so this view keeps receiving the rest of the gesture.
            default:
                return true;
        }
    }

    /**
     * Only a value equal to an entry of letters is accepted. Anything else, including null, leaves
     * the highlight unchanged and does not redraw.
     */
    public void setCurrentLetter(String letter) {
        for (String s : this.letters) {
            if (s.equals(letter)) {
                this.currentLetter = s;
                this.invalidate();
                return;
            }
        }
    }

    /**
     * Replaces the array without invalidate, so the new letters appear on the next draw.
     * currentLetter is kept even if the new array lacks it.
     */
    public void setLetters(String[] letters) {
        this.letters = letters;
    }

    public void setOnLetterTouchListener(LetterIndexBar.OnLetterTouchListener listener) {
        this.listener = listener;
    }

    /**
     * 字母被触摸监听 <br>
     */
    public interface OnLetterTouchListener {
        /**
         * 在字母被触摸时回调 <br>
         *
         * @param letter 字母
         */
        void onLetterTouched(String letter);
    }
}
