/*
 * Click listener that fixes a position at construction and passes it, together with the clicked
 * view, to the callback on every click.
 */
package listeners;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

    public IndexedClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
