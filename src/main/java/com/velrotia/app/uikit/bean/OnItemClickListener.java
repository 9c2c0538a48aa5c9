package com.velrotia.app.uikit.bean;

import android.view.View;

/**
 * Click on an item of a list: by its position and view, or by its data.
 *
 * @param <T> the item type
 */
public interface OnItemClickListener<T> {
    /**
     * The item at this position was clicked.
     *
     * @param position the adapter position
     * @param view     the clicked view
     */
    void itemClick(int position, View view);

    /**
     * This item was clicked.
     *
     * @param data the item
     */
    void itemClick(T data);
}
