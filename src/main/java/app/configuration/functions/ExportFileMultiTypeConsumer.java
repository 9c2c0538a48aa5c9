/*
 * Raw Consumer that casts each input to ExportFileMultiTypeItem and hands it to
 * ExportFileActivity.resetItem; it returns nothing, so its only effect is whatever resetItem does.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.ExportFileMultiTypeItem;
import com.velrotia.app.configuration.ui.ExportFileActivity;

import java.util.function.Consumer;

/**
 * Calls resetItem on each ExportFileMultiTypeItem it receives.
 */
public final class ExportFileMultiTypeConsumer implements Consumer {
    public ExportFileMultiTypeConsumer() {
    }

    @Override
    public void accept(Object it) {
        ExportFileActivity.resetItem((ExportFileMultiTypeItem) it);
    }
}
