package com.velrotia.app.uikit.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The app's text input. Copying out of it is allowed unless a binding turns the selection menu off
 * (AppBindingAdapter.bindNoCopy), as the password inputs do.
 */
public class CopyableEditText extends TextInputEditText {
    public CopyableEditText(Context context) {
        super(context);
    }

    public CopyableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CopyableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
