/*
 * Wraps a CompoundButton checked-change listener so it also reports a list position. Each binder
 * is built with a callback and a fixed position. Every toggle is forwarded to
 * CheckedChangeCallback.onItemChecked with that position, the button and its new checked state.
 */
package app.configuration.callback;

import android.widget.CompoundButton;

/**
 * 选择框编辑回调
 */
public final class CheckedChangeBinder implements CompoundButton.OnCheckedChangeListener {
    /**
     * Receives every toggle; onCheckedChanged calls it without a null check, so it must be
     * non-null.
     */
    public final CheckedChangeCallback callback;

    /**
     * Fixed at construction, so the binder always reports the position it was created with, even
     * if the button later shows another row.
     */
    public final int position;

    /**
     * 构造函数
     *
     * @param callback          回调
     * @param position          位置
     */
    public CheckedChangeBinder(CheckedChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.callback.onItemChecked(position, compoundButton, checked);
    }

    /**
     * 选择框回调方法
     */
    public interface CheckedChangeCallback {
        /**
         * 选中状态变化时回调
         *
         * @param itemPosition       位置
         * @param compoundButton     选择框
         * @param checked            是否被选择
         */
        void onItemChecked(int itemPosition, CompoundButton compoundButton, boolean checked);
    }
}
