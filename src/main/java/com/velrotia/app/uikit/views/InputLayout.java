package com.velrotia.app.uikit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The app's input frame: an edit text with its hint, end icon and error line.
 */
public class InputLayout extends TextInputLayout {
    public InputLayout(Context context) {
        super(context);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Empties the edit text (a null one is left alone).
     *
     * @param editText the input to clear
     */
    public static void clearText(EditText editText) {
        if (editText != null) {
            editText.setText("");
        }
    }
}
