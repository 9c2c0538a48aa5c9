package com.velrotia.app.uikit.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.monitor.model.LooseTextWidthFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line text whose characters are spread evenly over the view's width (a name that should
 * fill its place). Text set through setText is drawn as usual; setLooseText spreads it.
 */
public class LooseTextView extends AppCompatTextView {
    private final List<TextItem> items = new ArrayList<>();

    public LooseTextView(Context context) {
        super(context);
    }

    public LooseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LooseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the text spread over the width.
     *
     * @param text the text, null for none
     */
    public void setLooseText(String text) {
        items.clear();
        String value = text == null ? "" : text;
        for (int i = 0; i < value.length(); ) {
            int end = value.offsetByCodePoints(i, 1);
            String part = value.substring(i, end);
            items.add(new TextItem(part, (int) Math.ceil(getPaint().measureText(part))));
            i = end;
        }
        setText(value);
    }

    /**
     * The drawn width of one character.
     *
     * @param item the character
     * @return its width in pixels
     */
    public static int getItemWidth(TextItem item) {
        return item.width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty() || !getText().toString().equals(joined())) {
            super.onDraw(canvas);
            return;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int total = items.stream().mapToInt(new LooseTextWidthFunction()).sum();
        float gap = items.size() > 1 && total < available ? (available - total) / (float) (items.size() - 1) : 0F;
        getPaint().setColor(getCurrentTextColor());
        float x = getPaddingLeft();
        for (TextItem item : items) {
            canvas.drawText(item.text, x, getBaseline(), getPaint());
            x += item.width + gap;
        }
    }

    private String joined() {
        StringBuilder builder = new StringBuilder();
        items.forEach(item -> builder.append(item.text));
        return builder.toString();
    }

    /**
     * One character of the text and its drawn width.
     */
    public static class TextItem {
        final String text;

        final int width;

        TextItem(String text, int width) {
            this.text = text;
            this.width = width;
        }
    }
}
