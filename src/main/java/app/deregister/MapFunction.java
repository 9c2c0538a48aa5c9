package app.deregister;

import com.velrotia.app.login.ui.deregister.DeregisterActivity;

import java.util.Map;
import java.util.function.Function;

/**
 * Function that casts each element to Map and returns DeregisterActivity.getMessageField for it.
 */
public final class MapFunction implements Function {
    public MapFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return DeregisterActivity.getMessageField((Map) obj);
    }
}
