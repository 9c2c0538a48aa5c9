/*
 * Rejects edits to an EditText that fail the subclass check by putting back the text seen before
 * the change. beforeTextChanged records the old text, onTextChanged records where the edit
 * started, and afterTextChanged uses both.
 */
package com.velrotia.app.uikit.bean;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class VerifyEditTextWatcher implements TextWatcher {
    private final EditText mHandleEditText;
    private int mCursorIndex;
    private String mBeforeText;

    public VerifyEditTextWatcher(EditText editText) {
        mHandleEditText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mBeforeText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mCursorIndex = start;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is always accepted, so clearing the field never runs the check.
        if (TextUtils.isEmpty(s.toString())) {
            return;
        }
        if (!isValidityStr(s.toString())) {
            // Saved before setText because, if this watcher is attached to the same field, setText
            // runs onTextChanged again and overwrites mCursorIndex.
            int index = mCursorIndex;
            mHandleEditText.setText(mBeforeText);
            mHandleEditText.setSelection(index);
        }
    }

    /**
     * 校验字符串是否合法
     *
     * @param str 源字符串
     * @return 是否合法
     */
    public abstract boolean isValidityStr(String str);
}
