/*
 * Click listener that forwards each click to the adapter's onItemClick with the position fixed at
 * construction, which onItemClick bounds-checks.
 */
package app.commonsetting.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final CommonSettingAdapter adapter;
    public final int position;

    public PositionClickListener(CommonSettingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.onItemClick(v, position);
    }
}
