package app.listener;

import android.widget.CompoundButton;

/**
 * 实现了CompoundButton.OnCheckedChangeListener接口
 */
public final class PositionCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Binds a fixed row position to the listener so one callback can serve every row. The position
     * is final and does not follow the row if it moves.
     */
    public final CheckedCallback callback;
    public final int position;

    public PositionCheckListener(CheckedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.onItemChecked(position, buttonView, isChecked);
    }

    /**
     * The interface Checked callback.
     */
    public interface CheckedCallback {
        /**
         * On item checked.
         *
         * @param position     the position
         * @param checkBox     the check box
         * @param isSelectable the checked state
         */
        void onItemChecked(int position, CompoundButton checkBox, boolean isSelectable);
    }
}
