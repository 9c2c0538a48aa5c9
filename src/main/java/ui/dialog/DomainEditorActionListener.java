/*
 * Forwards editor actions to DomainNameDialog.handleEditorAction and returns its result, which
 * tells the TextView whether the action was handled.
 */
package ui.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

public final class DomainEditorActionListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return DomainNameDialog.handleEditorAction(v, actionId, event);
    }
}
