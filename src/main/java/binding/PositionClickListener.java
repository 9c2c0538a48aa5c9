/*
 * Turns a click on a view into a callback call that also carries a fixed list position, so one
 * callback can serve many rows and tell them apart.
 */
package binding;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onPositionClick(position, v);
    }

    public interface ClickCallback {
        void onPositionClick(int position, View view);
    }
}
