package app.viewmodel;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * Takes a key and its list, as from Map.forEach, and hands both to handleDeviceGroup.
 */
public final class StringListConsumer implements BiConsumer {
    public StringListConsumer() {
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        ExportListViewModel.logGroupedResults((String) obj, (List) obj2);
    }

    public StringListConsumer(int i) {
    }
}
