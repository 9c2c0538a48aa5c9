/*
 * Forwards a SingleChoicePopup selection to OpenSiteChargingHostActivity.startTargetActivity,
 * passing the selected item cast to String and its index.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.opensitecharginghost.OpenSiteChargingHostActivity;

import app.monitor.model.SingleChoicePopup;

public final class OpenSiteHostActionListener implements SingleChoicePopup.SelectionListener {
    public OpenSiteHostActionListener() {
    }

    @Override
    public final void onItemSelected(Object obj, int i) {
        OpenSiteChargingHostActivity.startTargetActivity((String) obj, i);
    }
}
