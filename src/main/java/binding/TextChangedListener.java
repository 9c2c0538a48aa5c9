/*
 * Forwards a data binding after-text-changed event to a callback along with a fixed position, so
 * one callback can tell apart edits made in different list rows.
 */
package binding;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangedListener implements TextViewBindingAdapter.AfterTextChanged {
    public final TextChangeCallback callback;
    public final int position;

    public TextChangedListener(TextChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable s) {
        callback.onTextChanged(position, s);
    }

    public interface TextChangeCallback {
        void onTextChanged(int position, Editable s);
    }
}
