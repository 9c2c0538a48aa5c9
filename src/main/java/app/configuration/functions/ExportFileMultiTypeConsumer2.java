/*
 * Runs ExportFileActivity.resetItem on each ExportFileMultiTypeItem it receives, for use in
 * forEach-style calls; other input types fail the cast.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.ExportFileMultiTypeItem;
import com.velrotia.app.configuration.ui.ExportFileActivity;

import java.util.function.Consumer;

/**
 * Consumer
 */
public final class ExportFileMultiTypeConsumer2 implements Consumer {
    public ExportFileMultiTypeConsumer2() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ExportFileActivity.resetItem((ExportFileMultiTypeItem) obj);
    }
}
