package com.velrotia.app.uikit.widgets.errortips;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

/**
 * An error-tip frame used around an edit text whose content is read as plain text.
 */
public class DpErrorTipsEditView extends DpErrorTipTextLayout {
    public DpErrorTipsEditView(Context context) {
        super(context);
    }

    public DpErrorTipsEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The input's text, trimmed; "" for none.
     *
     * @param editable the input's content
     * @return its text
     */
    public static String convertEditable(Editable editable) {
        return editable == null ? "" : editable.toString().trim();
    }
}
