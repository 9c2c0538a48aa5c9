/*
 * Adapts View.OnClickListener to a callback that also receives a position fixed when the listener
 * is built, so one callback can tell many rows apart.
 */
package ui.click;

import android.view.View;

/**
 * 将点击事件连同位置转发给回调
 *
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final OnItemClickCallback callback;
    public final int position;

    public IndexedClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface OnItemClickCallback {
        void onItemClick(int position, View v);
    }

}
