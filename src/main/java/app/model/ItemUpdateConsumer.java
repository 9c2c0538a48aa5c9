package app.model;

import java.util.function.Consumer;

/**
 * Consumer form of InfoFillAdapter.expandIfHeaderRef. The int constructor ignores its argument.
 */
public final class ItemUpdateConsumer implements Consumer<InfoFillItem> {
    public ItemUpdateConsumer() {}

    public ItemUpdateConsumer(int i) {}

    @Override
    public void accept(InfoFillItem item) {
        InfoFillAdapter.expandIfHeaderRef(item);
    }
}
