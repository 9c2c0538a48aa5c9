/*
 * Attaches a text watcher to one or more custom edit fields. After every change the watcher clears
 * the field's error once the text is non-empty and then runs a shared callback. The watcher
 * registers itself in its constructor, so callers keep no reference to it.
 */
package app.site.hm;

import android.text.Editable;

import com.velrotia.app.base.def.DefaultTextWatcher;
import com.velrotia.app.base.util.Kits;
import com.velrotia.jalrevia.edittext.DPEditText;

import java.util.List;

public class ErrorClearBinder {

    /**
     * 在EditText输入完成后清除之前的异常
     * <p>
     * 如：
     * <pre>
     *     ErrorClearBinder.bindErrorClear(this::checkEnableState, binding.editMobile);
     * </pre>
     *
     * @param listener 输入完成的回调
     * @param editText 要绑定的EditText
     */
    public static void bindErrorClear(ChangeCallback listener, DPEditText editText) {
        // The new watcher adds itself as a listener; binding the same field twice adds two
        // watchers and runs the callback twice per change.
        new ClearErrorWatcher(editText, listener);
    }

    /**
     * 将回调绑定至多个EditText中
     * <p>
     * 如：
     * <pre>
     *     ErrorClearBinder.bindAll(List.of(binding.editMobile, binding.editPassword),
     *          this::checkEnableState);
     * </pre>
     *
     * @param listener 输入完成的回调
     * @param editTexts 要绑定的EditText
     */
    public static void bindAll(List<DPEditText> editTexts, ChangeCallback listener) {
        // A null or empty list binds nothing.
        if (editTexts == null || editTexts.isEmpty()) {
            return;
        }
        editTexts.forEach(editText -> new ClearErrorWatcher(editText, listener));
    }

    public interface ChangeCallback {
        /**
         * 回调
         */
        void onChanged();
    }

    private static class ClearErrorWatcher extends DefaultTextWatcher {
        private final DPEditText editText;
        private ChangeCallback listener;

        ClearErrorWatcher(DPEditText editText, ChangeCallback listener) {
            this.editText = editText;
            this.listener = listener;
            editText.getEditText().addTextChangedListener(this);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!Kits.isEmptySting(s.toString())) {
                editText.setError("");
            }
            if (listener != null) {
                listener.onChanged();
            }
        }
    }
}
