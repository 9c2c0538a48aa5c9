package binding.listener;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * IndexedTextWatcher - 简化DataBinding相关
 */
public final class IndexedTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
    public final TextChangeHandler listener;

    public final int index;

    /**
     * Instantiates a new Indexed text watcher.
     *
     * @param listener the listener
     * @param i    the i
     */
    public IndexedTextWatcher(TextChangeHandler listener, int i) {
        // Lets one handler serve several bound fields. The index fixed here comes back with every
        // edit, so the handler knows which field changed.
        this.listener = listener;
        this.index = i;
    }

    /**
     * After text changed.
     *
     * @param s the s
     */
    @Override
    public void afterTextChanged(Editable s) {
        listener.onTextChanged(index, s);
    }

    /**
     * The interface Text change handler.
     */
    public interface TextChangeHandler {
        /**
         * On text changed.
         *
         * @param i the i
         * @param s the s
         */
        void onTextChanged(int i, Editable s);
    }
}
