/*
 * Replaces an EditText's text-selection action-mode callback with a new SelectionActionCallback;
 * both auth-code dialogs call it on their input field.
 */
package app.configuration.functions;

import android.widget.EditText;

import app.monitor.model.SelectionActionCallback;

public final class SelectionMenuHelper {
    /**
     * 为指定 EditText 设置自定义的文本选择回调
     * @param editText 需要控制的 EditText
     */
    public static void disableSelectionMenu(EditText editText) {
        editText.setCustomSelectionActionModeCallback(new SelectionActionCallback());
    }
}
