/*
 * Function that passes each element, uncast, to DeregisterActivity.asMapValue and returns its
 * result.
 */
package app.deregister;

import com.velrotia.app.login.ui.deregister.DeregisterActivity;

import java.util.function.Function;

public final class DeregisterStatusFunction implements Function {
    public DeregisterStatusFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return DeregisterActivity.asMapValue(obj);
    }
}
