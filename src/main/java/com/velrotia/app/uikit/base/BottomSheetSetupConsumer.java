/*
 * Consumer for Optional chains that casts its argument to a View and passes it to
 * BaseSheetDialogFragment.configureBottomSheet.
 */
package com.velrotia.app.uikit.base;

import android.view.View;

import java.util.function.Consumer;

/**
 * configureBottomSheet
 */
public final class BottomSheetSetupConsumer implements Consumer {
    public BottomSheetSetupConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        BaseSheetDialogFragment.configureBottomSheet((View) obj);
    }
}
