/*
 * Stream Consumer that empties each ArrayList it receives in place; the input must be an
 * ArrayList.
 */
package app.configsync;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ListClearer implements Consumer {
    public ListClearer() {}

    @Override
    public final void accept(Object obj) {
        ((ArrayList) obj).clear();
    }
}
