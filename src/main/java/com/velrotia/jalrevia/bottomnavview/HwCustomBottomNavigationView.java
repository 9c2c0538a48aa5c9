/*
 * Extends the bar with removal of a single menu entry, done by rebuilding the menu from the
 * remaining items.
 */
package com.velrotia.jalrevia.bottomnavview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.huawei.uikit.hwbottomnavigationview.widget.HwBottomNavigationView;

import java.util.ArrayList;

public class HwCustomBottomNavigationView extends HwBottomNavigationView {
    public HwCustomBottomNavigationView(@NonNull Context context) {
        super(context);
    }

    public HwCustomBottomNavigationView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwCustomBottomNavigationView(@NonNull Context context, AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * removeMenuItemAt
     *
     * @param index index
     */
    public void removeMenuItemAt(int index) {
        // Copies every item except the one at index, clears the menu, then re-adds only each
        // copy's title and icon in the original order. An out-of-range index removes nothing but
        // still rebuilds the menu.
        ArrayList<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < mMenu.size(); i++) {
            if (i != index) {
                items.add(mMenu.getItem(i));
            }
        }
        removeMenuItems();
        items.forEach(item -> addMenu(item.getTitle(), item.getIcon()));
    }
}
