package app.model;

import java.util.function.Consumer;

/**
 * Consumer form of InfoFillAdapter.markUpdated. The int constructor ignores its argument.
 */
public final class FillItemConsumer implements Consumer<InfoFillItem> {
    public FillItemConsumer() {}

    public FillItemConsumer(int i) {}

    @Override
    public void accept(InfoFillItem item) {
        InfoFillAdapter.markUpdated(item);
    }
}
