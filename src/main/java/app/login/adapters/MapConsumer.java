/*
 * java.util.function Consumer that casts each item to a raw Map and passes it to
 * LoginActivity.openUpgradeCheckFromMap.
 */
package app.login.adapters;

import com.velrotia.app.login.ui.login.LoginActivity;

import java.util.Map;
import java.util.function.Consumer;

public final class MapConsumer implements Consumer {
    public MapConsumer() {}

    @Override
    public final void accept(Object obj) {
        LoginActivity.openUpgradeCheckFromMap((Map) obj);
    }
}
