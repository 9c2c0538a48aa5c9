/*
 * Each of the three callbacks has an empty body here, and the class is abstract, so it is used
 * only through a subclass.
 */
package com.velrotia.app.base.def;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 空实现的TextWatcher，子类只覆写需要的回调
 */
public abstract class DefaultTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
