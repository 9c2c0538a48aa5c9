/*
 * Stateless Consumer that hands each InfoFillItem it receives straight to the static
 * InfoFillAdapter.markUpdated.
 */
package app.model;

import java.util.function.Consumer;

/**
 * Consumer form of InfoFillAdapter.markUpdated.
 */
public final class FillItemConsumer implements Consumer<InfoFillItem> {
    public FillItemConsumer() {}

    @Override
    public void accept(InfoFillItem item) {
        InfoFillAdapter.markUpdated(item);
    }
}
