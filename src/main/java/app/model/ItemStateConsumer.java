/*
 * Stateless Consumer that passes each InfoFillItem to the static InfoFillAdapter.expandIfHeaderRef
 * and keeps nothing.
 */
package app.model;

import java.util.function.Consumer;

/**
 * Consumer form of InfoFillAdapter.expandIfHeaderRef.
 */
public final class ItemStateConsumer implements Consumer<InfoFillItem> {
    public ItemStateConsumer() {}

    @Override
    public void accept(InfoFillItem item) {
        InfoFillAdapter.expandIfHeaderRef(item);
    }
}
