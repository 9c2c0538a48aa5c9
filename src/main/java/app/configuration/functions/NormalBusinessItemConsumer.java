/*
 * Opens a NormalBusinessItem's page through BusinessFragment2.startItemActivity, with no null or
 * empty-path checks; scrollToFirstItem104 uses it.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.NormalBusinessItem;

import java.util.function.Consumer;

/**
 * Consumer
 */
public final class NormalBusinessItemConsumer implements Consumer {
    public NormalBusinessItemConsumer() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        BusinessFragment2.startItemActivity((NormalBusinessItem) obj);
    }
}
