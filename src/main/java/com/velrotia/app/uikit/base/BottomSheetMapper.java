/*
 * Function for Optional chains that casts its argument to a Window and returns
 * BaseSheetDialogFragment.findBottomSheet for it.
 */
package com.velrotia.app.uikit.base;

import android.view.Window;

import java.util.function.Function;

/**
 * 查找窗口中BottomSheet视图的函数
 */
public final class BottomSheetMapper implements Function {
    public BottomSheetMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return BaseSheetDialogFragment.findBottomSheet((Window) obj);
    }
}
