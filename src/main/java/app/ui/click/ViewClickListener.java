package app.ui.click;

import android.view.View;

/**
 * 视图点击监听器
 * <p>
 * 支持为每个视图设置位置下标，便于识别点击位置
 */
public final class ViewClickListener implements View.OnClickListener {

    /**
     * The listener keeps no state beyond these two fields, so a single instance can be shared by
     * several views with the same position.
     */
    public final ClickCallback callback;
    /**
     * Fixed at construction, so a view moved to another position needs a new listener to report
     * the new index.
     */
    public final int position;

    /**
     * 创建视图点击监听器
     * <p>
     * 通过回调接口处理点击事件，并可设置位置下标
     *
     * @param callback 点击回调接口
     * @param position 视图的位置下标
     */
    public ViewClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    /**
     * 点击回调接口
     * <p>
     * 定义点击事件的处理方法，包含下标和视图参数
     */
    public interface ClickCallback {
        /**
         * 处理点击事件
         *
         * @param position 点击位置下标
         * @param view     被点击的视图
         */
        void onItemClick(int position, View view);
    }

    @Override
    public void onClick(View view) {
        // If the callback is null, this throws NullPointerException on the click.
        this.callback.onItemClick(this.position, view);
    }
}
