/*
 * Click listener that sends any click, whatever view was tapped, to the held activity's
 * onBackPressed.
 */
package app.monitor.model;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final FragmentActivity activity;

    public BackPressClickListener(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
