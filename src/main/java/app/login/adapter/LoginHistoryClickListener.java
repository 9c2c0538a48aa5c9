/*
 * Click listener that passes the clicked view to ServerConfigActivity.openLoginHistory and does
 * nothing else.
 */
package app.login.adapter;

import android.view.View;

import com.velrotia.app.login.ui.activity.ServerConfigActivity;

public final class LoginHistoryClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        ServerConfigActivity.openLoginHistory(view);
    }

}
