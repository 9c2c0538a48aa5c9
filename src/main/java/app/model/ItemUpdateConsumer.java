/*
 * Stateless Consumer passing each InfoFillItem to InfoFillAdapter.expandIfHeaderRef, the same call
 * ItemStateConsumer makes.
 */
package app.model;

import java.util.function.Consumer;

/**
 * Consumer form of InfoFillAdapter.expandIfHeaderRef.
 */
public final class ItemUpdateConsumer implements Consumer<InfoFillItem> {
    public ItemUpdateConsumer() {}

    @Override
    public void accept(InfoFillItem item) {
        InfoFillAdapter.expandIfHeaderRef(item);
    }
}
