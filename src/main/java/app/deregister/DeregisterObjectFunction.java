/*
 * Function that returns whatever DeregisterActivity.asStringValue gives for each element, which it
 * passes uncast.
 */
package app.deregister;

import com.velrotia.app.login.ui.deregister.DeregisterActivity;

import java.util.function.Function;

public final class DeregisterObjectFunction implements Function {
    public DeregisterObjectFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        // Forwards each element to DeregisterActivity.asStringObject.
        return DeregisterActivity.asStringValue(obj);
    }
}
