/*
 * LiveData Observer that calls UpgradeManagementActivity.start with each emitted UpgradePageParam,
 * so start runs once for every value delivered to onChanged.
 */
package app.configuration.functions;

import androidx.lifecycle.Observer;

import com.velrotia.app.configuration.ui.UpgradeManagementActivity;
import com.velrotia.comp.houp.entity.UpgradePageParam;

public final class UpgradePageObserver implements Observer {
    public UpgradePageObserver() {}

    @Override
    public final void onChanged(Object param) {
        UpgradeManagementActivity.start((UpgradePageParam) param);
    }
}
