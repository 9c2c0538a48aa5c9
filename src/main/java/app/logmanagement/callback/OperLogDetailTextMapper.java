/*
 * Raw Function that casts its argument to a TextView and returns whatever
 * OperLogDetailActivity.setOperResultLabel returns for it.
 */
package app.logmanagement.callback;

import com.velrotia.comp.logmanagement.mvvm.view.OperLogDetailActivity;

public final class OperLogDetailTextMapper implements java.util.function.Function {
    public OperLogDetailTextMapper() {
    }

    @Override
    public final java.lang.Object apply(java.lang.Object arg0) {
        return OperLogDetailActivity.setOperResultLabel(((android.widget.TextView) (arg0)));
    }
}
