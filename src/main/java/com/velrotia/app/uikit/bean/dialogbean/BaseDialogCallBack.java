package com.velrotia.app.uikit.bean.dialogbean;

import android.view.View;

/**
 * Told when a bottom dialog's action is clicked, with the item it acts on.
 *
 * @param <T> the dialog's item type
 */
public interface BaseDialogCallBack<T> {
    /**
     * An action of the dialog was clicked.
     *
     * @param view the clicked view
     * @param item the item the action applies to (the selected or edited one)
     */
    void itemClickCallBack(View view, T item);
}
