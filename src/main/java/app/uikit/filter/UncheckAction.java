/*
 * Raw Consumer that unchecks a CheckBean; any other argument type throws ClassCastException.
 */
package app.uikit.filter;

import com.velrotia.app.uikit.bean.CheckBean;

import java.util.function.Consumer;

public final class UncheckAction implements Consumer {
    public UncheckAction() {}

    @Override
    public final void accept(Object obj) {
        ((CheckBean) obj).setChecked(false);
    }
}
