/*
 * Holds one item and label and reports that pair through onInputChanged to each listener passed
 * in; every argument must be an InfoFillAdapter.InfoFillListener.
 */
package app.model;

import java.util.function.Consumer;

public final class ItemLabelConsumer implements Consumer<Object> {
    public final InfoFillItem item;
    public final String label;

    public ItemLabelConsumer(InfoFillItem item, String label) {
        this.item = item;
        this.label = label;
    }

    @Override
    public void accept(Object listener) {
        ((InfoFillAdapter.InfoFillListener) listener).onInputChanged(item, label);
    }
}
