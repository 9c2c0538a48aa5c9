package app.monitor.model;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * 文本选择回调: turns off the copy/cut/paste menu of a password or secret field, so its text
 * cannot be copied out or pasted in.
 */
public final class SelectionActionCallback implements ActionMode.Callback {
    public SelectionActionCallback() {
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // false: no selection menu is started
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
