/*
 * Toolbar menu listener that forwards each clicked item to
 * TopologyManagementActivity.onSubmitMenuClick and returns its handled flag unchanged.
 */
package app.configcheck;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.velrotia.app.configuration.opensitecoreccontroller.TopologyManagementActivity;

public final class ResultSplitter implements Toolbar.OnMenuItemClickListener {
    public ResultSplitter() {
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return TopologyManagementActivity.onSubmitMenuClick(menuItem);
    }
}
