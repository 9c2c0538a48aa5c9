/*
 * Click listener that hands the clicked view to ServerConfigActivity.openSelectApp, with no state
 * or checks of its own.
 */
package app.login.adapter;

import android.view.View;

import com.velrotia.app.login.ui.activity.ServerConfigActivity;

public final class ServerConfigClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        ServerConfigActivity.openSelectApp(view);
    }

}
