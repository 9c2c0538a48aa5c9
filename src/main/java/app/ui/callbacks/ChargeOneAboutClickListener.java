/*
 * Click listener that passes the clicked view to ChargeOneAboutActivity.openInquireCase whenever
 * the view is tapped.
 */
package app.ui.callbacks;

import android.view.View;

import com.velrotia.app.profile.ui.ChargeOneAboutActivity;

public final class ChargeOneAboutClickListener implements View.OnClickListener {
    public ChargeOneAboutClickListener() {}

    @Override
    public final void onClick(View view) {
        ChargeOneAboutActivity.openInquireCase(view);
    }
}
