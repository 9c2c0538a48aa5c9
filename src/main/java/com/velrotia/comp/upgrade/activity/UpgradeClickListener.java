/*
 * Click listener that passes each clicked view to UpgradeActivity.onCoverClick.
 */
package com.velrotia.comp.upgrade.activity;

import android.view.View;

public final class UpgradeClickListener implements View.OnClickListener {
    public UpgradeClickListener() {}

    @Override
    public final void onClick(View view) {
        UpgradeActivity.onCoverClick(view);
    }
}
