package app.configuration.callback;

import android.view.View;

/**
 * 点击事件的回调类
 */
public final class ClickBinder implements View.OnClickListener {
    /**
     * Must be non-null: onClick calls it without a check.
     */
    public final ClickCallback callback;

    /**
     * Fixed when the binder is built, so a reused row needs a new binder.
     */
    public final int position;

    /**
     * 构造函数
     *
     * @param callback          回调
     * @param position          位置
     */
    public ClickBinder(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClicked(position, view);
    }

    /**
     * 点击回调方法
     */
    public interface ClickCallback {
        /**
         * 点击时回调
         *
         * @param position 位置
         * @param v        点击view
         */
        void onItemClicked(int position, View v);
    }
}
