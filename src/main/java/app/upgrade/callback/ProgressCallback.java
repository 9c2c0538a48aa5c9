/*
 * Single-method listener told of each step with a ZoneInfo and a cell type.
 */
package app.upgrade.callback;

import app.region.model.ZoneInfo;

public interface ProgressCallback {
    void onStep(final ZoneInfo last, final int cellType);
}
