/*
 * BiConsumer that casts a device id and its item list and passes them to
 * ExportListViewModel.logGroupedResults.
 */
package app.viewmodel;

import java.util.List;
import java.util.function.BiConsumer;

public final class StringListConsumer implements BiConsumer {
    public StringListConsumer() {
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object deviceId, Object fileDownloadItems) {
        ExportListViewModel.logGroupedResults((String) deviceId, (List) fileDownloadItems);
    }
}
