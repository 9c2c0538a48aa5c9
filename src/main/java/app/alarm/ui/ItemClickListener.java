package app.alarm.ui;

import android.view.View;

// Forwards a click to the adapter together with the bound position
public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final CommonSettingAdapter owner;

    public ItemClickListener(CommonSettingAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

  @Override
  public final void onClick(View view) {
      // Passes the position fixed at construction, not the holder's current adapter position.
      owner.onItemClick(view,position);
  }
}
