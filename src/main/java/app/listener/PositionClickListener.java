package app.listener;

import android.view.View;

/**
 * 为视图添加点击事件处理逻辑
 */
public final class PositionClickListener implements View.OnClickListener {
    /**
     * Forwards clicks with the position captured at construction. A row that moves keeps the old
     * position until a new listener is set.
     */
    public final ClickCallback callback;
    public final int position;

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    /**
     * The interface Click callback.
     */
    public interface ClickCallback {
        /**
         * On item click.
         *
         * @param position the position
         * @param view     the clicked view
         */
        void onItemClick(int position, View view);
    }
}
