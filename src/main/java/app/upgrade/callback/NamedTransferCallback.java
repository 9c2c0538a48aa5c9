/*
 * Listener for a transfer with three parts: a start signal, progress with current and total counts
 * plus a cell type, and a final report with a status.
 */
package app.upgrade.callback;

public interface NamedTransferCallback {
    void onStart();

    void onNamedProgress(final String deviceId, final int current, final int total, final int cellType);

    void onNamedTransferred(final String currentValue, final String totalValue, final int deviceName,
        final int transferStatus);
}
