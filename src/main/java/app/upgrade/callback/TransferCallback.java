/*
 * Transfer listener that reports progress, completion with long counts, and failure with a status.
 * onStart has an empty default, so implementers may skip it.
 */
package app.upgrade.callback;

import app.region.model.ZoneInfo;

public interface TransferCallback {
    default void onStart() {
    }

    void onProgress(final ZoneInfo last, final int current, final int total, final int cellType);

    void onTransferred(final ZoneInfo last, final long current, final long total);

    void onFailure(final ZoneInfo fileZone, final int status);
}
