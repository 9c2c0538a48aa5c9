/*
 * Builds the whole row in code: a horizontal container with the title and the content area side by
 * side, then a divider below. The content area holds a text view and an input in that order.
 * setTextContent or setEditContent shows one and hides the other; until one of them is called,
 * both are visible.
 */
package com.velrotia.app.uikit.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A settings row: a title on the left and its content on the right, either a text (content child 0)
 * or an input (content child 1), with an optional line under the row.
 */
public class ContentItemView extends LinearLayout {
    public final Binding binding;

    public final TextView titleView;

    public final LinearLayout contentLayout;

    public final TextView textView;

    public final EditText editText;

    public final View bottomLine;

    public ContentItemView(Context context) {
        this(context, null);
    }

    public ContentItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(HORIZONTAL);
        // 16 dp in pixels, cut to an int: at density 2.0 the sides get 32 px and the top and
        // bottom get 16 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        itemContainer.setPadding(padding, padding / 2, padding, padding / 2);
        titleView = new TextView(context);
        // Title and content both get weight 1 with zero width, so each takes half of the row's
        // width after padding.
        itemContainer.addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        contentLayout = new LinearLayout(context);
        textView = new TextView(context);
        editText = new EditText(context);
        // The order matters: getChildViewAt relies on the text being at index 0 and the input at
        // index 1.
        contentLayout.addView(textView);
        contentLayout.addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        itemContainer.addView(contentLayout, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(itemContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.LTGRAY);
        bottomLine.setVisibility(GONE);
        // The divider is one pixel high, not one dp, and stays hidden until
        // setShowBottomLine(true) is called.
        addView(bottomLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // Wraps the inner container, so a listener set through it covers the title and content but
        // not the divider.
        binding = new Binding(itemContainer);
    }

    public ContentItemView setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Returns this so the setters can be chained.
     */
    public ContentItemView setShowBottomLine(boolean isShow) {
        bottomLine.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    /**
     * Shows the content as text; a listener makes the row clickable.
     */
    public void setTextContent(CharSequence hint, CharSequence text, @Nullable OnClickListener listener) {
        textView.setHint(hint);
        textView.setText(text);
        textView.setVisibility(VISIBLE);
        editText.setVisibility(GONE);
        binding.itemContainer.setOnClickListener(listener);
        // setOnClickListener makes the container clickable but never undoes that. Setting
        // clickable from the listener makes sure that passing null after an earlier listener
        // leaves the row not clickable.
        binding.itemContainer.setClickable(listener != null);
    }

    /**
     * Shows the content as an input.
     */
    public void setEditContent(CharSequence hint, CharSequence text) {
        editText.setHint(hint);
        editText.setText(text);
        editText.setVisibility(VISIBLE);
        textView.setVisibility(GONE);
    }

    /**
     * The content's child at the index: 0 the text, 1 the input.
     */
    public View getChildViewAt(int index) {
        return contentLayout.getChildAt(index);
    }

    public Binding getBinding() {
        return binding;
    }

    /**
     * The row's views.
     */
    public static class Binding {
        public final LinearLayout itemContainer;

        public Binding(LinearLayout itemContainer) {
            this.itemContainer = itemContainer;
        }
    }
}
