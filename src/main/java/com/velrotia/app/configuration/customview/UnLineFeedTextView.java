/*
 * A text view that adds no behaviour of its own. Each of its three constructors passes its
 * arguments straight to AppCompatTextView, so it can be built from code, from layout XML, or with
 * a default style attribute.
 */
package com.velrotia.app.configuration.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The description text of the charging host configuration page (the layout's text view).
 */
public class UnLineFeedTextView extends AppCompatTextView {
    public UnLineFeedTextView(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form, so the XML attributes reach the base class.
     */
    public UnLineFeedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UnLineFeedTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
