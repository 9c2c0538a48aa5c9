package com.velrotia.app.uikit.widgets.errortips;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrotia.app.uikit.R;

/**
 * A vertical frame for an input that shows an error line under its content. An empty error hides
 * the line.
 */
public class DpErrorTipTextLayout extends LinearLayout {
    private final TextView errorView;

    public DpErrorTipTextLayout(Context context) {
        this(context, null);
    }

    public DpErrorTipTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        errorView = new TextView(context);
        errorView.setTextColor(context.getColor(R.color.color_red));
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // Content added later (the input) goes above the error line.
        if (errorView != null && child != errorView && (index < 0 || index > getChildCount() - 1)) {
            index = getChildCount() - 1;
        }
        super.addView(child, index, params);
    }

    /**
     * Shows the error under the content; null or "" hides it.
     *
     * @param error the error text
     */
    public void setError(CharSequence error) {
        errorView.setText(error);
        errorView.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }

    /**
     * The error shown, "" when there is none.
     *
     * @return error text
     */
    public CharSequence getError() {
        return errorView.getText();
    }
}
